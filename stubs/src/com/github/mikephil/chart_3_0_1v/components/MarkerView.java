// Stand-in for the chart library com.github.mikephil.chart_3_0_1v, which is not available: own code, written from the app's calls.
package com.github.mikephil.chart_3_0_1v.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;

/**
 * Stand-in for the unavailable chart library: a small view (the given layout) that the chart
 * draws over the point the user touches, after refreshContent(entry, highlight) filled it in.
 */
public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    /** Fills the marker in for this point; subclasses override it. */
    public void refreshContent(Entry e, Highlight highlight) {
    }
}
