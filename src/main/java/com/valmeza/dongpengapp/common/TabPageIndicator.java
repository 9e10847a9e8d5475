/*
 * A horizontal row of equal-width text tabs that follows a LazyViewPager. setViewPager registers
 * this row as the pager's page listener and builds one tab per adapter page. Tapping a tab moves
 * the pager, and each page selection restyles all tabs, fires the TabPageCallBack and passes the
 * event on to an optional outer listener. Badge counts and icon groups are read from arrays the
 * caller keeps, and changes to them show only after notifyDataSetChanged or a page change. setMsgs
 * and setIcons must come before setViewPager for the first build to use them.
 */
package com.valmeza.dongpengapp.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeza.dongpengapp.R;

import java.util.List;

/**
 * 页签栏：每页一个页签，标题取自适配器的 getPageTitle，标题后带角标数字（大于 0 时显示），
 * 点击页签翻到该页；翻页后回调 {@link TabPageCallBack}。
 */
public class TabPageIndicator extends LinearLayout implements PageIndicator {

    private LazyViewPager mViewPager;
    private LazyViewPager.OnPageChangeListener mListener;
    private TabPageCallBack mTabPageCallBack;
    /**
     * 各页角标，-1 表示没有；调用方原地修改后调用 notifyDataSetChanged
     */
    private int[] mMsgs;
    /**
     * 第 i 组是选中第 i 页时各页签的图标
     */
    private List<List<Drawable>> mIcons;
    /**
     * Index of the tab drawn as selected; it decides both the highlighted tab and which icon group
     * applies.
     */
    private int mSelectedTabIndex;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tabs are laid out left to right, each given weight 1 in notifyDataSetChanged.
        setOrientation(HORIZONTAL);
    }

    public void setTabPageCallBack(TabPageCallBack tabPageCallBack) {
        mTabPageCallBack = tabPageCallBack;
    }

    public void setMsgs(int[] msgs) {
        mMsgs = msgs;
    }

    public void setIcons(List<List<Drawable>> icons) {
        mIcons = icons;
    }

    @Override
    public void setViewPager(LazyViewPager view) {
        // Binding the same pager again returns early, so this row is never added as its listener
        // twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // Detaches from the old pager first, so its page changes no longer reach this row.
            mViewPager.removeOnPageChangeListener(this);
        }
        // A pager without an adapter is rejected, since notifyDataSetChanged reads the page count
        // from it.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(LazyViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        // The index is stored before the pager moves, and the updateTabs call at the end restyles
        // even if the pager sends no selection event.
        mSelectedTabIndex = item;
        mViewPager.setCurrentItem(item);
        updateTabs();
    }

    @Override
    public void setOnPageChangeListener(LazyViewPager.OnPageChangeListener listener) {
        // Only one outer listener is kept; each call replaces the previous one.
        mListener = listener;
    }

    /**
     * 重建页签（页数、标题、角标）
     */
    @Override
    public void notifyDataSetChanged() {
        // All tabs are removed and rebuilt, so any per-tab state set elsewhere is lost.
        removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Copied into a final local so each click handler keeps its own page index.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only moves the pager; restyling and callbacks follow through
                    // onPageSelected.
                    mViewPager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 splits the row equally; for example, four tabs each get a
            // quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The selection is read back from the pager, so a rebuild keeps the current page
        // highlighted.
        mSelectedTabIndex = mViewPager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            CharSequence title = adapter.getPageTitle(i);
            String text = title == null ? "" : title.toString();
            // Only counts above 0 add a badge, so -1 and 0 both show the bare title; for example,
            // title Pending with count 3 becomes Pending(3).
            if (mMsgs != null && i < mMsgs.length && mMsgs[i] > 0) {
                text = text + "(" + mMsgs[i] + ")";
            }
            tab.setText(text);
            boolean selected = i == mSelectedTabIndex;
            tab.setSelected(selected);
            tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.tab_text_selected : R.color.tab_text_normal));
            tab.setBackgroundResource(selected ? R.drawable.tab_indicator_selected : R.drawable.tab_indicator_normal);
            Drawable icon = null;
            // Icons come from the selected page's group, so every tab's icon can change when the
            // selection moves; a missing or short group leaves those tabs without an icon.
            if (mIcons != null && mSelectedTabIndex < mIcons.size() && i < mIcons.get(mSelectedTabIndex).size()) {
                icon = mIcons.get(mSelectedTabIndex).get(i);
            }
            // setCompoundDrawables uses each drawable's existing bounds, which is why the icons
            // must have bounds set before they arrive.
            tab.setCompoundDrawables(icon, null, null, null);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll events are only passed on; the tabs do not follow partial swipes.
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the stored index in step with swipes as well as taps before restyling.
        mSelectedTabIndex = position;
        updateTabs();
        // The tab callback fires before the outer listener hears of the selection.
        if (mTabPageCallBack != null) {
            mTabPageCallBack.callBack(position);
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
