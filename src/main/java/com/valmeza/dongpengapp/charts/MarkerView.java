package com.valmeza.dongpengapp.charts;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.valmeza.dongpengapp.R;

/**
 * Marker shown over the touched point of a line chart. It writes the point's value into the text
 * view tvContent of its layout and then tells the CallBack the point's x value and that text, so
 * the caller can write its own text instead.
 */
public class MarkerView extends com.github.mikephil.chart_3_0_1v.components.MarkerView {

    public interface CallBack {
        void onCallBack(float xValue, String content);
    }

    private final TextView tvContent;
    private CallBack callBack;

    public MarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String content = String.valueOf(e.getY());
        tvContent.setText(content);
        if (callBack != null) {
            callBack.onCallBack(e.getX(), content);
        }
        super.refreshContent(e, highlight);
    }
}
