/*
 * Hosts clue statistics in three tabbed fragments, by month, quarter and year, and passes filter
 * choices to them. The filter button opens StatisticsSelectActivity with the current page, code
 * and store id. When an intent with a page number reaches onNewIntent, the pager moves to that
 * page and its fragment receives the new code and store id. The user's role code decides whether
 * the action bar shows the filter button.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.clue.presenter.ClueListPresenter;
import com.valmeza.dongpengapp.common.StatisticsTabPagerActivity;
import com.valmeza.dongpengapp.common.TabPageCallBack;

import java.util.ArrayList;
import java.util.List;

public class StatisticsClueActivity extends StatisticsTabPagerActivity<StatisticsClueFragment>{

    StatisticsClueFragment monthFragment,quarterFragment,yearFragment;
    private String[] titles = {"按月计","按季度计","按年计"};
    public static final String EXTRA_CURRENTPAGE = "currentPage";

    int currentPage = 0;
    String screen = "筛选",title = "留资线索统计";
    boolean isClear = true;
    String code;
    String storeId = "";
    private List<StatisticsClueFragment> fragments = new ArrayList<>();
    private String roleCode;
    /**
     * Static value read by initFragments to build each fragment; onCreate sets it from the current
     * user's rule.
     */
    private static int role = -1;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This local page index shadows the field; -1 means no page was sent, and nothing changes.
        int currentPage = intent.getIntExtra(EXTRA_CURRENTPAGE,-1);

        isClear = intent.getBooleanExtra("isClear",true);
        code = intent.getStringExtra("code");
        storeId = intent.getStringExtra("storeId");
        if (currentPage != -1) {
            pagerViewpager.setCurrentItem(currentPage);
            StatisticsClueFragment fragment = null;
            // Indices 0, 1 and 2 map to month, quarter and year, in the same order initFragments
            // builds them.
            if (2 == currentPage) {
                fragment = yearFragment;
            } else if (1 == currentPage) {
                fragment = quarterFragment;
            } else if (currentPage == 0) {
                fragment = monthFragment;
            }
            fragment.btnChoose(code,storeId);

        }
    }

    @Override
    @NonNull
    public ClueListPresenter createPresenter() {
        return null;
    }

    public StatisticsClueActivity(){
        // roleCode is read when the activity is constructed, so the app user must already be
        // available at that point.
        roleCode =  DpApplication.getInstance().getAppUser().getRoleCode();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // role is set before super.onCreate so that fragments built from it use this user's rule.
        role =DpApplication.getInstance().getAppUser().getRule();

        super.onCreate(savedInstanceState);
        // Users whose rule is neither 0 nor 2 are fixed to their user group's code.
        if (DpApplication.getInstance().getAppUser().getRule() != 0 &&  DpApplication.getInstance().getAppUser().getRule() != 2)
            code = DpApplication.getInstance().getUserGroup().getCode();
        initBar();
        indicatorViewpager.setTabPageCallBack(new TabPageCallBack() {
            @Override
            public void callBack(int position) {
                // Each tab change records the page for the filter screen and reapplies the bar for
                // the current role.
                currentPage = position;
                if (roleCode.equals("clerk")||roleCode.equals("manager")){
                    setActionBarVisible(true,true,false);
                }else {
                    setActionBarVisible(true,true,true);
                    setActionbarRightImage(R.mipmap.screening_statistics);
                    setActionbarRightBtn(screen);
                }
                setActionbarTitle(title);
            }
        });

    }

    private void initBar(){
        // clerk and manager get no right-hand button, and every other role gets the filter icon
        // and text.
        if (roleCode.equals("clerk")||roleCode.equals("manager")){
            setActionBarVisible(true,true,false);
        }else {
            setActionBarVisible(true,true,true);
            setActionbarRightImage(R.mipmap.screening_statistics);
            setActionbarRightBtn(screen);
        }
        setActionbarTitle(title);
    }

    @Override
    protected void onclickActionbarRightBtn() {
        super.onclickActionbarRightBtn();
        Intent intent = new Intent(this, StatisticsSelectActivity.class);
        // The extras carry the current page, filter state and this activity's name to the filter
        // screen.
        intent.putExtra("currentPage",currentPage);
        intent.putExtra("isClear",isClear);
        intent.putExtra("code",code);
        intent.putExtra("storeId",storeId);
        intent.putExtra("activityName","StatisticsClueActivity");
        startActivity(intent);
    }

    @Override
    public String[] initTabTitles() {
        return titles;
    }

    @Override
    public List<StatisticsClueFragment> initFragments() {
        // The second argument is the tab index 0, 1 or 2 for month, quarter or year, matching the
        // order of titles.
        monthFragment = new StatisticsClueFragment(role,0);
        quarterFragment = new StatisticsClueFragment(role,1);
        yearFragment = new StatisticsClueFragment(role,2);
        fragments.add(monthFragment);
        fragments.add(quarterFragment);
        fragments.add(yearFragment);
        return fragments;
    }

    @Override
    public List<List<Drawable>> initIcons() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fragment's filter values are static, so they are cleared here to keep them from
        // carrying into the next visit.
        StatisticsClueFragment.storeId = "";
        StatisticsClueFragment.code = "";
    }
}
