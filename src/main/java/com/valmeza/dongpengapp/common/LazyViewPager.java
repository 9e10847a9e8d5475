/*
 * Adds no behaviour to ViewPager. It has the two usual constructors, the second used when inflated
 * from XML, plus a listener type that is the same as ViewPager's.
 */
package com.valmeza.dongpengapp.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 页签界面的 ViewPager，由 {@link PageIndicator} 跟随。
 */
public class LazyViewPager extends ViewPager {

    /**
     * 翻页监听（与 ViewPager 的相同），PageIndicator 实现它
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
