/*
 * A TextView whose collapsed or expanded state is only its maximum line count, switched by
 * setExpand.
 */
package com.valmeza.dongpengapp.widget.dpShowView;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 晒图正文：展开时显示全部行，收起时最多 COLLAPSED_LINES 行；正文里的链接可点击
 */
public class ExpandTextView extends TextView {

    private static final int COLLAPSED_LINES = 4;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets URL spans in the text, such as those made by UrlUtils, respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setExpand(boolean expand) {
        // Integer.MAX_VALUE lifts the line limit.
        setMaxLines(expand ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
