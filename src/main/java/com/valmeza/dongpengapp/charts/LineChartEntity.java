/*
 * Builds one LineDataSet per entry list and puts them all into a single LineData that is set on
 * the chart. It keeps both, so later calls can restyle every set or the shared data. Each setter
 * changes the sets, the legend, the axes or the marker, then calls chart.invalidate() so the
 * change is drawn without any further call. The constructor does all the set and data creation
 * that every other method depends on.
 */
package com.valmeza.dongpengapp.charts;

import android.graphics.drawable.Drawable;

import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;
import com.github.mikephil.chart_3_0_1v.formatter.IValueFormatter;

import java.util.List;

/**
 * Fills a LineChart with one line per entry list (label and colour at the same index) and sets
 * up its look: circles, line mode, legend, axis and value formatters, marker and filled area.
 */
public class LineChartEntity {
    private final LineChart chart;
    /**
     * One set per entry list, in the same order as the data array; each styling method loops over
     * all of them.
     */
    private final LineDataSet[] dataSets;
    /**
     * Shared by all sets, so setDataValueFormatter changes the formatter once here instead of on
     * each set.
     */
    private final LineData lineData;

    public LineChartEntity(LineChart chart, List<Entry>[] data, String[] labels, int[] colors, int valueColor, float textSize) {
        this.chart = chart;
        dataSets = new LineDataSet[data.length];
        for (int i = 0; i < data.length; i++) {
            // A null or short labels array gives the set an empty label; for example, three lists
            // with two labels leave the third set labelled "".
            LineDataSet set = new LineDataSet(data[i], labels != null && i < labels.length ? labels[i] : "");
            // Sets past the end of colors keep the library's default line and circle colour.
            if (colors != null && i < colors.length) {
                set.setColor(colors[i]);
                set.setCircleColor(colors[i]);
            }
            set.setValueTextColor(valueColor);
            set.setValueTextSize(textSize);
            dataSets[i] = set;
        }
        lineData = new LineData(dataSets);
        chart.setData(lineData);
        chart.invalidate();
    }

    public void drawCircle(boolean drawCircle) {
        for (LineDataSet set : dataSets) {
            set.setDrawCircles(drawCircle);
        }
        chart.invalidate();
    }

    public void setLineMode(LineDataSet.Mode mode) {
        for (LineDataSet set : dataSets) {
            set.setMode(mode);
        }
        chart.invalidate();
    }

    public void initLegend(Legend.LegendForm form, float formSize, int textColor) {
        Legend legend = chart.getLegend();
        legend.setForm(form);
        legend.setFormSize(formSize);
        legend.setTextColor(textColor);
        chart.invalidate();
    }

    public void updateLegendOrientation(Legend.LegendVerticalAlignment vertical, Legend.LegendHorizontalAlignment horizontal,
                                        Legend.LegendOrientation orientation) {
        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(vertical);
        legend.setHorizontalAlignment(horizontal);
        legend.setOrientation(orientation);
        chart.invalidate();
    }

    public void setAxisFormatter(IAxisValueFormatter xFormatter, IAxisValueFormatter yFormatter) {
        chart.getXAxis().setValueFormatter(xFormatter);
        // Only the left Y axis gets yFormatter; the right axis keeps whatever formatter it already
        // has.
        chart.getAxisLeft().setValueFormatter(yFormatter);
        chart.invalidate();
    }

    public void setDataValueFormatter(IValueFormatter formatter) {
        lineData.setValueFormatter(formatter);
        chart.invalidate();
    }

    public void setMarkView(MarkerView markerView) {
        chart.setMarker(markerView);
        chart.invalidate();
    }

    /**
     * Fills the area under each line with drawables[i] when given, else with colors[i], and turns
     * the filling on or off.
     */
    public void toggleFilled(Drawable[] drawables, int[] colors, boolean filled) {
        for (int i = 0; i < dataSets.length; i++) {
            LineDataSet set = dataSets[i];
            // An index beyond both arrays keeps that set's earlier fill, but filled is still
            // applied, so passing null for both arrays only switches filling on or off.
            if (drawables != null && i < drawables.length) {
                set.setFillDrawable(drawables[i]);
            } else if (colors != null && i < colors.length) {
                set.setFillColor(colors[i]);
            }
            set.setDrawFilled(filled);
        }
        chart.invalidate();
    }
}
