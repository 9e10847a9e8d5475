/*
 * onDraw works from three values: progress, the background ring colour and the progress colour.
 * setProgress clamps and stores, setCricleProgressColor stores, and both call postInvalidate, so
 * they can be called off the UI thread and the ring repaints later. The ring is sized from the
 * smaller side of the view and centred in it.
 */
package com.valmeza.dongpengapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a percentage: a grey full circle with an arc of progress/100 of it, clockwise from
 * the top, in the progress colour.
 */
public class RoundProgressBar extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cricleColor = Color.parseColor("#E5E5E5");
    private int cricleProgressColor = Color.parseColor("#D21E32");
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke style draws outlines only, so the circle and arc come out as rings; round caps
        // round off the ends of the arc.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Percentage 0..100; values outside are held at the nearer end.
     */
    public synchronized void setProgress(int progress) {
        // E.g. 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // There is nothing to draw until layout gives the view a size.
        if (size <= 0) {
            return;
        }
        // Ring thickness is a twelfth of the smaller side, at least 2 px. The radius is pulled in
        // by half the stroke so the stroke stays inside the view, e.g. size 120 gives stroke 10
        // and radius 55.
        float stroke = Math.max(2f, size / 12f);
        float radius = size / 2f - stroke / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(stroke);
        paint.setColor(cricleColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(cricleProgressColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at -90°, the top, and sweeps clockwise 3.6° per percent, e.g. 25 gives 90°.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
