// Stand-in for the chart library com.github.mikephil.chart_3_0_1v, which is not available: own code, written from the app's calls.
package com.github.mikephil.chart_3_0_1v.components;

/**
 * Stand-in for the unavailable chart library: the horizontal axis, labelled below the lines.
 */
public class XAxis extends AxisBase {
}
