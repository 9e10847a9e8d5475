/*
 * Indicator dots are plain Views in a horizontal LinearLayout, each with a fresh oval
 * GradientDrawable as background. initView rebuilds the row for a page count. setCurrent recolours
 * only the previously lit dot and the new one, and remembers the lit index in current.
 */
package com.valmeza.dongpengapp.widget.RollViewPager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.valmeza.dongpengapp.widget.RollViewPager.HintView;

/**
 * Row of round dots, one per page: the current page's dot in focusColor, the others in
 * normalColor.
 */
public class ColorPointHintView extends LinearLayout implements HintView {
    private final int focusColor;
    private final int normalColor;
    /**
     * Index of the lit dot, or -1 when none is lit, as right after initView.
     */
    private int current = -1;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        setOrientation(HORIZONTAL);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);
    }

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        // The old index no longer refers to a lit dot once the children are replaced.
        current = -1;
        setGravity(gravity);
        // Each dot is 8 dp square with 4 dp on each side, so neighbouring dots sit 8 dp apart.
        int size = dp(8);
        for (int i = 0; i < length; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = dp(4);
            params.rightMargin = dp(4);
            dot.setBackground(dot(normalColor));
            addView(dot, params);
        }
    }

    @Override
    public void setCurrent(int position) {
        // Out-of-range positions are ignored, including any call when there are no dots.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        if (current >= 0 && current < getChildCount()) {
            getChildAt(current).setBackground(dot(normalColor));
        }
        getChildAt(position).setBackground(dot(focusColor));
        current = position;
    }

    private GradientDrawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    private int dp(int value) {
        // Adds 0.5 before truncating, so the result rounds to the nearest pixel, e.g. 3 dp at
        // density 1.5 gives (int) 5.0 = 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
