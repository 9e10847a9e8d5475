// Stand-in for the chart library com.github.mikephil.chart_3_0_1v, which is not available: own code, written from the app's calls.
package com.github.mikephil.chart_3_0_1v.components;

import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;

/**
 * Stand-in for the unavailable chart library: an axis of the chart and the formatter that
 * writes its labels.
 */
public class AxisBase {
    private IAxisValueFormatter mFormatter;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    /** The label of this value: the formatter's text, else the number. */
    public String getFormattedLabel(float value) {
        return mFormatter != null ? mFormatter.getFormattedValue(value, this) : String.valueOf(value);
    }
}
