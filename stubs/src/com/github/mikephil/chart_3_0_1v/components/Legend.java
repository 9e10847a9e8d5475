// Stand-in for the chart library com.github.mikephil.chart_3_0_1v, which is not available: own code, written from the app's calls.
package com.github.mikephil.chart_3_0_1v.components;

import android.graphics.Color;

/**
 * Stand-in for the unavailable chart library: the legend (one mark and label per line) and
 * where the chart draws it.
 */
public class Legend {

    public enum LegendForm {
        NONE, SQUARE, CIRCLE, LINE
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private LegendForm mForm = LegendForm.SQUARE;
    private float mFormSize = 8f;
    private int mTextColor = Color.DKGRAY;
    private LegendVerticalAlignment mVertical = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontal = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    /** Size of the mark in dp. */
    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVertical = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVertical;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontal = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontal;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    /** HORIZONTAL: the lines' labels side by side; VERTICAL: one under the other. */
    public LegendOrientation getOrientation() {
        return mOrientation;
    }
}
