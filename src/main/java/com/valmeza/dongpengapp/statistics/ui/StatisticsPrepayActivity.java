/*
 * Shows deposit statistics in three period tabs, month, quarter and year, at indexes 0, 1 and 2.
 * Users whose role code is neither clerk nor manager get a filter button that opens
 * StatisticsSelectActivity with the current page, isClear, code, storeId and this class's name. A
 * later intent brings the result back through onNewIntent, which switches the pager and calls
 * btnChoose on the fragment for that page. The shared role, the tab callback and the static
 * fragment fields cleared on destroy follow the same pattern as the order statistics screen.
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

public class StatisticsPrepayActivity extends StatisticsTabPagerActivity<StatisticsPrepayFragment> {

    public static final String EXTRA_CURRENTPAGE = "currentPage";
    /**
     * Static and shared. It is set from the user's rule before super.onCreate so the fragments are
     * built with the current value.
     */
    private static int role = -1;
    private String[] titles = {"按月计", "按季度计", "按年计"};

    StatisticsPrepayFragment yearFragment;
    StatisticsPrepayFragment quarterFragment;
    StatisticsPrepayFragment monthFragment;
    String screen ="筛选";
    String title = "特权订金统计";
    boolean isClear = true;
    String code ;
    String storeId = "";
    int currentPage = 0;
    private List<StatisticsPrepayFragment> fragments = new ArrayList<StatisticsPrepayFragment>();
    private String roleCode =  DpApplication.getInstance().getAppUser().getRoleCode();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This local hides the field, and -1 means no page was given, so the pager and fragment
        // stay as they are.
        int currentPage = intent.getIntExtra(EXTRA_CURRENTPAGE, -1);
        isClear = intent.getBooleanExtra("isClear",true);
        code = intent.getStringExtra("code");
        storeId = intent.getStringExtra("storeId");
        if (currentPage != -1) {
            pagerViewpager.setCurrentItem(currentPage);
            StatisticsPrepayFragment fragment = null;
            // Index 2 is year, 1 is quarter and 0 is month, the same order initFragments adds
            // them.
            if (2 == currentPage) {
                fragment = yearFragment;
            }
            else if (1 == currentPage) {
                fragment = quarterFragment;
            }
            else if (0 == currentPage) {
                fragment = monthFragment;
            }
            fragment.btnChoose(code,storeId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        role = DpApplication.getInstance().getAppUser().getRule();
        // The default code is chosen by the numeric rule, where any value other than 0 or 2 takes
        // the group code, and not by roleCode as in initBar. It is also set before super.onCreate,
        // unlike the order screen.
        if((DpApplication.getInstance().getAppUser().getRule()!=0)&&(DpApplication.getInstance().getAppUser().getRule()!=2)){
            code = DpApplication.getInstance().getUserGroup().getCode();
        }
        super.onCreate(savedInstanceState);
        initBar();
        // On each tab change the position is saved for the filter button, and the action bar is
        // rebuilt with the same role rule as initBar.
        indicatorViewpager.setTabPageCallBack(new TabPageCallBack() {
            @Override
            public void callBack(int position) {
                currentPage = position;
                if(!roleCode.equals("clerk")&&!roleCode.equals("manager")){
                    setActionBarVisible(true, true, true);
                    setActionbarRightImage(R.mipmap.screening_statistics);
                    setActionbarRightBtn(screen);
                }
                else {
                    setActionBarVisible(true, true, false);
                }
                setActionbarTitle(title);
            }

        });
    }
    /**
     * Clerks and managers get no right-hand button, while other roles get the filter icon and
     * label.
     */
    private void initBar(){
        if(roleCode.equals("clerk")||roleCode.equals("manager")){
            setActionBarVisible(true, true, false);
        }
        else {
            setActionBarVisible(true, true, true);
            setActionbarRightImage(R.mipmap.screening_statistics);
            setActionbarRightBtn(screen);
        }
        setActionbarTitle(title);
    }

    @Override
    protected void onclickActionbarRightBtn(){
        super.onclickActionbarRightBtn();
        // Sends the current page and filter state along with this class's simple name as
        // "activityName".
        Intent intent = new Intent(this, StatisticsSelectActivity.class);
        intent.putExtra("currentPage",currentPage);
        intent.putExtra("isClear",isClear);
        intent.putExtra("code",code);
        intent.putExtra("storeId",storeId);
        intent.putExtra("activityName","StatisticsPrepayActivity");
        startActivity(intent);
    }

    @NonNull
    @Override
    public ClueListPresenter createPresenter() {
        return  null;
    }

    @Override
    public String[] initTabTitles() {
        return titles;
    }

    @Override
    public List<StatisticsPrepayFragment> initFragments() {
        // Created in index order month, quarter, year, which matches the titles and the
        // onNewIntent mapping.
        monthFragment = new StatisticsPrepayFragment(role,0);
        quarterFragment = new StatisticsPrepayFragment(role,1);
        yearFragment = new StatisticsPrepayFragment(role,2);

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
        // The fragment's storeId and code are static, so they are cleared here so that a later
        // instance does not start with this session's filter.
        StatisticsPrepayFragment.storeId = "";
        StatisticsPrepayFragment.code = "";
    }



}
