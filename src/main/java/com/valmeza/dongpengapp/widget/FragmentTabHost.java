package com.valmeza.dongpengapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab host whose tabs are fragments (setup, addTab(spec, fragment class, args)), as the support
 * library's FragmentTabHost.
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
