/*
 * Abstract tab-list screen. onCreate sets the layout and binds the views, then asks the subclass
 * for titles, badge counts and fragments. It puts the fragments and titles into a
 * TabFragmentAdapter and gives the badge array and the pager to the indicator. The badge array is
 * handed over by reference, so counts the subclass changes in that same array appear when the tabs
 * are rebuilt.
 */
package com.valmeza.dongpengapp.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;

import java.util.List;

/**
 * 带页签的列表界面：标题栏 + 页签栏（标题带角标）+ 翻页的 Fragment。
 * 子类在 super.onCreate 之前准备好角色等数据，页签标题、角标数组和 Fragment 由下列方法给出。
 */
public abstract class TabPagerActivity<F extends Fragment> extends BaseMVPActivity {

    @BindView(R.id.pager_viewpager)
    protected LazyViewPager pagerViewpager;
    @BindView(R.id.indicator_viewpager)
    protected TabPageIndicator indicatorViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        // Binding comes after setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        String[] titles = initTabTitles();
        int[] msgs = initMsgs();
        List<F> fragments = initFragments();
        pagerViewpager.setAdapter(new TabFragmentAdapter<F>(getSupportFragmentManager(), fragments, titles));
        // Counts are set before setViewPager, whose first tab build reads them into the titles.
        indicatorViewpager.setMsgs(msgs);
        indicatorViewpager.setViewPager(pagerViewpager);
    }

    /**
     * 页签标题
     */
    public abstract String[] initTabTitles();

    /**
     * 页签角标，与标题一一对应，-1 表示不显示；改动后调用 indicatorViewpager.notifyDataSetChanged()
     */
    protected abstract int[] initMsgs();

    /**
     * 各页的 Fragment，与标题一一对应
     */
    public abstract List<F> initFragments();

    /**
     * 页签界面共用的 Fragment 适配器
     */
    static class TabFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {
        /**
         * Kept by reference; getCount follows this list's current size.
         */
        private final List<F> fragments;
        private final String[] titles;

        TabFragmentAdapter(FragmentManager fm, List<F> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null titles array or a position past its end gives an empty title; for example,
            // three fragments with two titles leave the third tab blank.
            return titles != null && position < titles.length ? titles[position] : "";
        }
    }
}
