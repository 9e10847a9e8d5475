/*
 * Shows three statistics tabs in a pager, at indexes 0, 1 and 2 in the order initFragments adds
 * them, and each fragment is built with the user's rule value and its own index. Before the
 * fragments are created, initFragments seeds the application-wide "code" and "storeId" params from
 * the user group and the app user. When a new intent carries a page index, the pager moves to that
 * page, the selection extras are copied into the application params and CacheValue, and the
 * matching fragment's btnChoose reloads with them. CacheValue is cleared on destroy.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.clue.presenter.ClueListPresenter;
import com.valmeza.dongpengapp.common.StatisticsTabPagerActivity;
import com.valmeza.dongpengapp.common.TabPageCallBack;
import com.valmeza.dongpengapp.util.CacheValue;

import java.util.ArrayList;
import java.util.List;

public class StatisticsMainActivity extends StatisticsTabPagerActivity<StatisticsMainFragment> {

    public static final String EXTRA_CURRENTPAGE = "currentPage";
    /**
     * Static, so every instance shares it. onCreate sets it before super.onCreate, so it already
     * holds the user's rule for any fragment creation the base class does there.
     */
    private static int role = -1;
    private String[] titles = {"特权订金", "实物订单", "留资线索"};
    StatisticsMainFragment ClueFragment;
    StatisticsMainFragment OrderFragment;
    StatisticsMainFragment PrepayFragment;
    String screen = "筛选";
    String title = "统计";
    boolean isClear = true;
    String code;
    String storeId = "";
    int currentPage = 0;
    private  List<StatisticsMainFragment> fragments = new ArrayList<StatisticsMainFragment>();

    /**
     * Runs when the activity is constructed, so the app user must already be set on DpApplication
     * by then.
     */
    private String roleCode =  DpApplication.getInstance().getAppUser().getRoleCode();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This local hides the field of the same name, so the tab-tracking field is not changed
        // here. A missing extra gives -1, and then only isClear, code and storeId are updated.
        int currentPage = intent.getIntExtra(EXTRA_CURRENTPAGE, -1);
        isClear = intent.getBooleanExtra("isClear",true);
        code = intent.getStringExtra("code");
        storeId = intent.getStringExtra("storeId");
        if (currentPage != -1) {
            pagerViewpager.setCurrentItem(currentPage);
            StatisticsMainFragment fragment = null;
            // The index-to-fragment mapping must match the order in initFragments: 0 is
            // PrepayFragment, 1 is OrderFragment and 2 is ClueFragment.
            if (2 == currentPage) {
                fragment = ClueFragment;
            }
            else if (1 == currentPage) {
                fragment = OrderFragment;
            }
            else if (0 == currentPage) {
                fragment = PrepayFragment;
            }
            // These values are read from the intent again, not from the fields set above, though
            // "code" and "storeId" come from the same extras.
            DpApplication.setActivityParams("select", intent.getStringExtra("select"));
            DpApplication.setActivityParams("code", intent.getStringExtra("code"));
            DpApplication.setActivityParams("storeId", intent.getStringExtra("storeId"));
            CacheValue.setCacheValue("isClear",isClear);
            fragment.btnChoose(code,storeId,currentPage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        role = DpApplication.getInstance().getAppUser().getRule();
        super.onCreate(savedInstanceState);

        // Users whose role code is neither clerk nor manager take the user group's code, or "0"
        // when they have no group.
        if(!roleCode.equals("clerk")&&!roleCode.equals("manager")){
            if(DpApplication.getInstance().getUserGroup()!=null){
                code = DpApplication.getInstance().getUserGroup().getCode();
            }
            else {
                code = "0";
            }
        }
        initBar();
        indicatorViewpager.setTabPageCallBack(new TabPageCallBack() {
            @Override
            public void callBack(int position) {
                // Keeps the field in step with the tab the user is viewing.
                currentPage = position;
            }

        });
    }
    private void initBar(){
            setActionBarVisible(true, true, false);
            setActionbarTitle(title);
    }

    @Override
    protected void onclickActionbarRightBtn(){
        super.onclickActionbarRightBtn();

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
    public List<StatisticsMainFragment> initFragments() {
        // This gives the fragments a default "code" of "0" when there is no user group. Otherwise
        // the +"" turns the group code into a String.
        if(DpApplication.getInstance().getUserGroup()==null){
            DpApplication.setActivityParams("code","0");
        }
        else {
            DpApplication.setActivityParams("code",DpApplication.getInstance().getUserGroup().getCode()+"");
        }
        DpApplication.setActivityParams("storeId",DpApplication.getInstance().getAppUser().getStoreId()+"");
        ClueFragment = new StatisticsMainFragment(role ,2);
        OrderFragment = new StatisticsMainFragment(role,1);
        PrepayFragment = new StatisticsMainFragment(role,0);
        // The add order sets each tab's index, so it must match the titles array and the branches
        // in onNewIntent.
        fragments.add(PrepayFragment);
        fragments.add(OrderFragment);
        fragments.add(ClueFragment);
        return fragments;
    }

    @Override
    public List<List<Drawable>> initIcons() {
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cached selection, including the isClear flag written in onNewIntent.
        CacheValue.ClearValue();

    }
}
