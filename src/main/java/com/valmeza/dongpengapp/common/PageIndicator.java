/*
 * Contract for an indicator bound to a LazyViewPager. It also receives that pager's page-change
 * events and accepts another listener for them.
 */
package com.valmeza.dongpengapp.common;

public interface PageIndicator extends LazyViewPager.OnPageChangeListener {

    void setViewPager(LazyViewPager view);

    void setViewPager(LazyViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(LazyViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
