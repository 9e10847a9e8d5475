/*
 * Abstract statistics tab screen. onCreate sets the layout, binds the views, and asks the subclass
 * for titles, fragments and icons. It then gives fragments and titles to a pager adapter and the
 * icons to the tab indicator. The three abstract methods run inside onCreate after binding, so
 * subclasses must have their data ready by then.
 */
package com.valmeza.dongpengapp.common;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;

import java.util.List;

/**
 * 统计的页签界面：标题栏 + 页签栏（可带随选中页变化的图标）+ 翻页的 Fragment。
 */
public abstract class StatisticsTabPagerActivity<F extends Fragment> extends BaseMVPActivity {

    @BindView(R.id.pager_viewpager)
    protected LazyViewPager pagerViewpager;
    @BindView(R.id.indicator_viewpager)
    protected TabPageIndicator indicatorViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_tab_pager);
        ButterKnife.bind(this);
        String[] titles = initTabTitles();
        List<F> fragments = initFragments();
        pagerViewpager.setAdapter(new TabPagerActivity.TabFragmentAdapter<F>(getSupportFragmentManager(), fragments, titles));
        // Icons are set before setViewPager because setViewPager builds the tabs and applies the
        // icon group for the current page right away.
        indicatorViewpager.setIcons(initIcons());
        indicatorViewpager.setViewPager(pagerViewpager);
    }

    /**
     * 页签标题
     */
    public abstract String[] initTabTitles();

    /**
     * 各页的 Fragment，与标题一一对应
     */
    public abstract List<F> initFragments();

    /**
     * 页签图标：第 i 组是选中第 i 页时各页签的图标（已设好 bounds）；null 表示没有图标
     */
    public abstract List<List<Drawable>> initIcons();
}
