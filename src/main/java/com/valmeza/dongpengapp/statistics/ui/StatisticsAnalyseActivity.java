/*
 * Two-tab analysis screen, trend and subordinate ranking, built on StatisticsTabPagerActivity. The
 * launch extra parameter decides whether one tab or two are shown. initTabTitles must run before
 * initFragments, since it sets the showAnalysis and title fields that initFragments and initBar
 * read. A later intent carrying a role choice from RoleRankActivity is passed on to the ranking
 * fragment.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.common.StatisticsTabPagerActivity;
import com.valmeza.dongpengapp.common.TabPageCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StatisticsAnalyseActivity extends StatisticsTabPagerActivity<StatisticsAnalyseFragment> {

    public static final String EXTRA_CURRENTPAGE = "currentPage";
    String code;
    int currentPage = 0;
    StatisticsAnalyseFragment rankFragment, trendFragment;
    /**
     * Static, so the last user rule read in onCreate stays in place across instances and is passed
     * to every fragment built here.
     */
    private static int role = -1;
    private String[] titles;

    private List<StatisticsAnalyseFragment> fragments = new ArrayList<>();
    Map<String, Object> parameter;
    String title = "";
    String showAnalysis="";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the extras that RoleRankActivity puts on its intent; index falls back to 1 when
        // absent.
        String roleCode = intent.getStringExtra("roleCode");
        String text = intent.getStringExtra("text");
        int index = intent.getIntExtra("index", 1);
        // rankFragment exists only in the both mode, where initFragments builds it.
        rankFragment.choose(roleCode, index, text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so role and code are already in place if the base class
        // builds fragments during its own onCreate.
        role = DpApplication.getInstance().getAppUser().getRule();
        if (DpApplication.getInstance().getAppUser().getRule() != 0 && DpApplication.getInstance().getAppUser().getRule() != 2) {
            code = DpApplication.getInstance().getUserGroup().getCode();
        }
        super.onCreate(savedInstanceState);
        initBar();
        // The page callback does nothing, so switching tabs triggers no extra work here.
        indicatorViewpager.setTabPageCallBack(new TabPageCallBack() {
            @Override
            public void callBack(int position) {

            }
        });
    }

    private void initBar() {
        setActionBarVisible(true, true, false);
        setActionbarTitle(title + "分析");
    }

    @Override
    @NonNull
    public IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public String[] initTabTitles() {
        // parameter must be a serializable Map holding String values under title and showAnalysis.
        parameter = (Map<String, Object>) getIntent().getExtras().getSerializable("parameter");
        title = (String) parameter.get("title");
        showAnalysis=(String) parameter.get("showAnalysis");
        // trend gives one tab and both gives two; any other value leaves titles unset.
        if (showAnalysis.equals("trend")){
            titles = new String[]{"历史趋势"};
        }
        if (showAnalysis.equals("both")){
            titles = new String[]{"历史趋势", "下级排名"};
        }

        return titles;
    }

    @Override
    public List<StatisticsAnalyseFragment> initFragments() {
        // Fragment order must match the titles from initTabTitles; the trend fragment gets 3 and
        // the rank fragment 4.
        if (showAnalysis.equals("trend")){
            trendFragment = new StatisticsAnalyseFragment(role, 3, parameter);
            fragments.add(trendFragment);
        }
        if (showAnalysis.equals("both")) {
            trendFragment = new StatisticsAnalyseFragment(role, 3, parameter);
            rankFragment = new StatisticsAnalyseFragment(role, 4, parameter);
            fragments.add(trendFragment);
            fragments.add(rankFragment);
        }
        return fragments;
    }

    @Override
    public List<List<Drawable>> initIcons() {
        // Each inner list is one highlight state: the first pairs a colored trend icon with a gray
        // ranking icon, and the second does the reverse.
        List<List<Drawable>> tabIcons = new ArrayList<>();
        List<Drawable> tabIcon1 = new ArrayList<>();
        Drawable trendIcon = getResources().getDrawable(R.mipmap.trend);
        // A Drawable has empty bounds until set, so each icon is sized to its minimum width and
        // height before use.
        trendIcon.setBounds(0, 0, trendIcon.getMinimumWidth(), trendIcon.getMinimumHeight());
        Drawable rankingGrayIcon = getResources().getDrawable(R.mipmap.ranking_gray);
        rankingGrayIcon.setBounds(0, 0, rankingGrayIcon.getMinimumWidth(), rankingGrayIcon.getMinimumHeight());
        tabIcon1.add(trendIcon);
        tabIcon1.add(rankingGrayIcon);
        tabIcons.add(tabIcon1);

        List<Drawable> tabIcon2 = new ArrayList<>();
        Drawable trendGrayIcon = getResources().getDrawable(R.mipmap.trend_gray);
        trendGrayIcon.setBounds(0, 0, trendGrayIcon.getMinimumWidth(), trendGrayIcon.getMinimumHeight());
        Drawable rankingIcon = getResources().getDrawable(R.mipmap.ranking);
        rankingIcon.setBounds(0, 0, rankingIcon.getMinimumWidth(), rankingIcon.getMinimumHeight());
        tabIcon2.add(trendGrayIcon);
        tabIcon2.add(rankingIcon);
        tabIcons.add(tabIcon2);

        return tabIcons;
    }
}
