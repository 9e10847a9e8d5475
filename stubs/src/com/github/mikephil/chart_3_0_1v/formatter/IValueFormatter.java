// Stand-in for the chart library com.github.mikephil.chart_3_0_1v, which is not available: own code, written from the app's calls.
package com.github.mikephil.chart_3_0_1v.formatter;

import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;

/**
 * Stand-in for the unavailable chart library: turns a point's value into the text drawn at it.
 */
public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
