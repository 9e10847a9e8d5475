// Stand-in for SmartRefreshLayout 1.0.x, which is not available: own code, written from the app's calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for the unavailable SmartRefreshLayout 1.0.x: the header shown above the list while
 * it is pulled down; a line of text telling the refresh state.
 */
public class ClassicsHeader extends TextView {
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setTextColor(Color.GRAY);
        setText("下拉可以刷新");
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }
}
