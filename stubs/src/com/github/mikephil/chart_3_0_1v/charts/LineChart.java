// Stand-in for the chart library com.github.mikephil.chart_3_0_1v, which is not available: own code, written from the app's calls.
package com.github.mikephil.chart_3_0_1v.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;

import java.util.List;

/**
 * Stand-in for the unavailable chart library (MPAndroidChart repackaged as chart_3_0_1v): a View
 * that draws the lines of its LineData (straight or smooth, points, fill, value texts) over a
 * grid with x labels below and y labels left, both from the axes' formatters, and a legend. A
 * touch picks the nearest point of the first line and shows the marker there. It does not
 * zoom.
 */
public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPort = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private MarkerView mMarker;
    private Entry mHighlighted;
    private float mMinX;
    private float mMaxX;
    private float mMinY;
    private float mMaxY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Accepted; the stand-in does not zoom. */
    public void setScaleMinima(float scaleX, float scaleY) {
    }

    /** Accepted; the stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    private boolean computeRange() {
        boolean any = false;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                if (!any) {
                    mMinX = mMaxX = e.getX();
                    mMinY = mMaxY = e.getY();
                    any = true;
                }
                mMinX = Math.min(mMinX, e.getX());
                mMaxX = Math.max(mMaxX, e.getX());
                mMinY = Math.min(mMinY, e.getY());
                mMaxY = Math.max(mMaxY, e.getY());
            }
        }
        // The y range always reaches down to 0 and gets 10% headroom on top only, so values 20 to
        // 80 give 0 to 88; MPAndroidChart's default y axis does not force 0 and leaves 10% space
        // at both ends.
        mMinY = Math.min(0, mMinY);
        mMaxY = mMaxY <= mMinY ? mMinY + 1 : mMaxY + (mMaxY - mMinY) * 0.1f;
        if (mMaxX <= mMinX) {
            mMaxX = mMinX + 1;
        }
        return any;
    }

    private float px(float x) {
        RectF r = mViewPort.getContentRect();
        return r.left + (x - mMinX) / (mMaxX - mMinX) * r.width();
    }

    private float py(float y) {
        RectF r = mViewPort.getContentRect();
        return r.bottom - (y - mMinY) / (mMaxY - mMinY) * r.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data this fixed text is drawn; MPAndroidChart draws its settable no-data text
        // instead.
        if (mData == null || !computeRange()) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextSize(sp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        RectF content = mViewPort.getContentRect();
        // Only a left y axis is drawn and the x labels go below the content; MPAndroidChart by
        // default also draws a right y axis and puts the x labels on top.
        content.set(getPaddingLeft() + dp(48), getPaddingTop() + dp(24),
                getWidth() - getPaddingRight() - dp(16), getHeight() - getPaddingBottom() - dp(24));
        drawAxes(canvas, content);
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            drawLine(canvas, content, mData.getDataSets().get(i), i);
        }
        drawLegend(canvas);
        if (mMarker != null && mHighlighted != null) {
            mMarker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mMarker.layout(0, 0, mMarker.getMeasuredWidth(), mMarker.getMeasuredHeight());
            float left = Math.max(0, Math.min(px(mHighlighted.getX()) - mMarker.getWidth() / 2f,
                    getWidth() - mMarker.getWidth()));
            float top = Math.max(0, py(mHighlighted.getY()) - mMarker.getHeight() - dp(4));
            canvas.save();
            canvas.translate(left, top);
            mMarker.draw(canvas);
            canvas.restore();
        }
    }

    private void drawAxes(Canvas canvas, RectF content) {
        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(sp(10));
        // Always five evenly spaced y labels, where MPAndroidChart defaults to six labels rounded
        // to readable steps.
        int yLabels = 5;
        for (int i = 0; i < yLabels; i++) {
            float value = mMinY + (mMaxY - mMinY) * i / (yLabels - 1);
            float y = py(value);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.LTGRAY);
            canvas.drawLine(content.left, y, content.right, y, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mAxisLeft.getFormattedLabel(value), content.left - dp(4), y + dp(4), mPaint);
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        float step = Math.max(1f, (mMaxX - mMinX) / 6f);
        for (float x = mMinX; x <= mMaxX + step / 1000f; x += step) {
            canvas.drawText(mXAxis.getFormattedLabel(x), px(x), content.bottom + dp(16), mPaint);
        }
    }

    private void drawLine(Canvas canvas, RectF content, LineDataSet set, int index) {
        List<Entry> values = set.getValues();
        int count = values.size();
        if (count == 0) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = values.get(i);
            if (i == 0) {
                path.moveTo(px(e.getX()), py(e.getY()));
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                Entry prev = values.get(i - 1);
                float midX = (px(prev.getX()) + px(e.getX())) / 2;
                path.cubicTo(midX, py(prev.getY()), midX, py(e.getY()), px(e.getX()), py(e.getY()));
            } else {
                path.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px(values.get(count - 1).getX()), content.bottom);
            fill.lineTo(px(values.get(0).getX()), content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(1));
        canvas.drawPath(path, mPaint);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            Entry e = values.get(i);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(3), mPaint);
            }
            if (mData.isDrawValuesEnabled()) {
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, index, mViewPort)
                        : String.valueOf(e.getY());
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(sp(set.getValueTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, px(e.getX()), py(e.getY()) - dp(6), mPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(sp(10));
        mPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(mLegend.getFormSize());
        float lineHeight = Math.max(form, mPaint.getTextSize()) + dp(4);
        float width = 0;
        for (LineDataSet set : mData.getDataSets()) {
            float one = form + dp(4) + mPaint.measureText(set.getLabel() == null ? "" : set.getLabel()) + dp(12);
            width = vertical ? Math.max(width, one) : width + one;
        }
        float height = vertical ? lineHeight * mData.getDataSets().size() : lineHeight;
        float left = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - width
                : mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? (getWidth() - width) / 2
                : dp(8);
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? lineHeight
                : mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER ? (getHeight() - height) / 2 + lineHeight
                : getHeight() - height + lineHeight - dp(4);
        float x = left;
        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, y - form / 2, form / 2, mPaint);
            } else if (mLegend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, y - form / 2 - dp(1), x + form, y - form / 2 + dp(1), mPaint);
            } else {
                canvas.drawRect(x, y - form, x + form, y, mPaint);
            }
            String label = set.getLabel() == null ? "" : set.getLabel();
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x + form + dp(4), y, mPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += form + dp(4) + mPaint.measureText(label) + dp(12);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getDataSets().isEmpty() || mData.getDataSets().get(0).getValues().isEmpty()) {
            return super.onTouchEvent(event);
        }
        computeRange();
        Entry nearest = null;
        // Only the first data set is searched and no highlight lines are drawn, while
        // MPAndroidChart looks across all data sets and draws highlight indicators by default.
        for (Entry e : mData.getDataSets().get(0).getValues()) {
            if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                nearest = e;
            }
        }
        if (nearest != mHighlighted && mMarker != null) {
            mMarker.refreshContent(nearest, new Highlight(nearest.getX(), nearest.getY(), 0));
        }
        mHighlighted = nearest;
        invalidate();
        return true;
    }
}
