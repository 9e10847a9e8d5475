/*
 * Adjusts the chart's touch handling so a horizontal drag on a scaled chart is kept away from the
 * parent view. The down position is stored in a field. Each later move compares its x against that
 * position, and then the event goes on to the chart's own handler.
 */
package com.valmeza.dongpengapp.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.chart_3_0_1v.charts.LineChart;

/***
 * 折线图的触碰判断有些需要修改的地方，所以对方法做了重写
 */
public class LineChartInView extends LineChart {
    /**
     * Where the latest ACTION_DOWN landed; one instance is reused, so a move is always measured
     * from the most recent down.
     */
    PointF downPoint = new PointF();

    public LineChartInView(Context context) {
        super(context);
    }

    public LineChartInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartInView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = event.getX();
                downPoint.y = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Only above a scale of 1; at a scale of 1 or less nothing is requested and the
                // parent may intercept as usual.
                if (getScaleX() > 1) {
                    float moveDistance = Math.abs(event.getX() - downPoint.x);
                    // Only x counts, against a 5 px threshold: a down at x=100 and a move to x=106
                    // gives 6, which blocks interception, while any vertical movement is ignored.
                    if (moveDistance > 5) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
        }
        // Every action, including down and move, still reaches the base class so its own gesture
        // handling runs.
        return super.onTouchEvent(event);
    }
}
