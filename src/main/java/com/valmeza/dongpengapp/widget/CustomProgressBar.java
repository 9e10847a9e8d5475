/*
 * Custom view that draws up to three rounded bars in its padded area: a full-width grey track, the
 * second progress, and the current progress on top. The setters store their values and call
 * invalidate. onDraw turns each value into a fraction of maxProgress through fraction, and drawBar
 * then paints it from the left edge.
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
 * Horizontal rounded bar of two layers over a grey track, both measured against maxProgress: the
 * second progress in a light colour and the current progress in front of it.
 */
public class CustomProgressBar extends View {
    /**
     * The paint and rectangle are reused on every draw instead of being allocated inside onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int maxProgress = 100;
    private int curProgress;
    private int secondProgress;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * Sets both values together and triggers a single redraw.
     */
    public void setCurProgress(int curProgress, int secondProgress) {
        this.curProgress = curProgress;
        this.secondProgress = secondProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn until layout gives the view a size, or when the padding takes up all of
        // it.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Later bars cover earlier ones, so the current progress stays visible on top whether it
        // is shorter or longer than the second progress.
        drawBar(canvas, width, height, 1f, Color.parseColor("#EEEEEE"));
        drawBar(canvas, width, height, fraction(secondProgress), Color.parseColor("#F5A3AB"));
        drawBar(canvas, width, height, fraction(curProgress), Color.parseColor("#D21E32"));
    }

    private float fraction(int progress) {
        // A max or progress of zero or less gives 0, which drawBar skips. Values above max are
        // capped at 1, and progress 30 of 120 gives 0.25, a quarter of the width.
        if (maxProgress <= 0 || progress <= 0) {
            return 0f;
        }
        return Math.min(1f, (float) progress / maxProgress);
    }

    private void drawBar(Canvas canvas, float width, float height, float fraction, int color) {
        if (fraction <= 0f) {
            return;
        }
        paint.setColor(color);
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width * fraction, getPaddingTop() + height);
        // The corner radius is half the bar's height, so both ends of the bar are rounded into
        // semicircles.
        canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
    }
}
