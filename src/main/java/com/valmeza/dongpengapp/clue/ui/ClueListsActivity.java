/*
 * Hosts the clue lists as three tabbed pages, one list fragment per tab, and keeps the action bar,
 * the per-tab message counts and the follow-up filter in step with the selected tab. The current
 * user's role and ids are loaded into static fields before the tabs are built. The tab index is
 * tracked in mPosition and used to pick the fragment to scroll, refresh or reset. The filter
 * picked in SelectActivity comes back through onActivityResult as an index into text, and is kept
 * in Tag so later refreshes reuse it.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.clue.presenter.ClueListPresenter;
import com.valmeza.dongpengapp.common.SelectActivity;
import com.valmeza.dongpengapp.common.TabPageCallBack;
import com.valmeza.dongpengapp.common.TabPagerActivity;
import com.valmeza.dongpengapp.util.CacheValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClueListsActivity extends TabPagerActivity<ClueListFragment> {
    /**
     * 待接单页面，跟进页面
     */
    public static final String EXTRA_REFRESH = "isRefresh";
    public static final String EXTRA_CURRENTPAGE = "currentPage";

    /**
     * 角色
     */
    private static int role = -1;
    public static String storeId;
    public static String acceptorId;
    public static String distributorId;

    private String[] titles = {"待接单", "跟进中", "已完成"};
    /**
     * Badge counts for the three tabs, in tab order; the same array is handed to every fragment,
     * so it is only ever changed in place.
     */
    private int[] msgs = {-1, -1, -1};
    String selectAllSatuts = "全选";

    /**
     * Index of the tab the user is on; it picks the entry in fragments that the title click,
     * refresh, filter result and back press act on.
     */
    int mPosition;


    /**
     * Handles re-entry into this activity: an optional tab jump, an optional refresh of that tab,
     * and a refuse action forwarded to the pending tab's fragment.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isRefresh = intent.getBooleanExtra(EXTRA_REFRESH, false);
        int currentPage = intent.getIntExtra(EXTRA_CURRENTPAGE, -1);
        // -1 is the default when no page extra was sent, meaning stay on the current tab.
        if (currentPage != -1) {
            pagerViewpager.setCurrentItem(currentPage);
            mPosition = currentPage;
        }
        if (isRefresh) {
            onRefreshFragments();
        }
        if ("refuse".equals(intent.getStringExtra("status"))) {
            todoClueFragment.btnRefuse((HashMap) intent.getSerializableExtra("map"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the user's values are in place before the base class starts
        // building the screen.
        role = DpApplication.getInstance().getAppUser().getRule();
        storeId = DpApplication.getInstance().getAppUser().getStoreId() + "";
        acceptorId = DpApplication.getInstance().getAppUser().getId() + "";
        distributorId = DpApplication.getInstance().getAppUser().getAgencyId() + "";
        super.onCreate(savedInstanceState);
        mPosition = 0;
        initBar();
        // Clears the shared "AlreadyLoadAll" flag each time this screen is created.
        CacheValue.setCacheValue("AlreadyLoadAll", false);
        indicatorViewpager.setTabPageCallBack(new TabPageCallBack() {
            @Override
            public void callBack(int position) {
                mPosition = position;
                // Each tab sets its own action bar; entering the follow-up tab also resets Tag to
                // "0", so its filter starts from the empty filter again.
                switch (pagerViewpager.getCurrentItem()) {
                    case 0:
                        setActionBarVisible(true, false, false);
                        setActionbarRightBtn(selectAllSatuts);
                        break;
                    case 1:
                        setActionBarVisible(true, true, true);
                        setActionbarRightBtn("筛选");
                        Tag = "0";
                        setActionbarRightImage(R.mipmap.screen_icon);
                        break;
                    case 2:
                        setActionBarVisible(true, false, false);
                        break;
                }

            }
        });

    }

    private void initBar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("留资线索");

        // Tapping the title scrolls the current tab's list back to the top.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(fragments.get(mPosition)!=null){
                    fragments.get(mPosition).ScrollToTop();
                }
            }
        });
    }

    @Override
    protected void onclickActionbarRightBtn() {
        super.onclickActionbarRightBtn();
        // Only the follow-up tab opens the filter screen; it is sent the current Tag, and its pick
        // comes back to onActivityResult under RequestCode.
        if (pagerViewpager.getCurrentItem() == 1) {
            Intent intent = new Intent(this, SelectActivity.class);
            intent.putExtra("tag", Tag);
            intent.putExtra("enter", "clue");
            startActivityForResult(intent, RequestCode);
        }

    }

    @NonNull
    @Override
    public ClueListPresenter createPresenter() {
        return null;
    }

    @Override
    public String[] initTabTitles() {
        return titles;
    }

    @Override
    protected int[] initMsgs() {
        return msgs;
    }

    ClueListFragment todoClueFragment, doingClueFragment, doneClueFragment;

    @Override
    public List<ClueListFragment> initFragments() {
        // The second argument is the tab index, so the fragments are created and added in the same
        // order as titles.
        todoClueFragment = new ClueListFragment(role, 0, msgs);
        doingClueFragment = new ClueListFragment(role, 1, msgs);
        doneClueFragment = new ClueListFragment(role, 2, msgs);
        fragments.add(todoClueFragment);
        fragments.add(doingClueFragment);
        fragments.add(doneClueFragment);
        return fragments;
    }

    @NonNull
    private List<ClueListFragment> fragments = new ArrayList<ClueListFragment>();

    /**
     * Copies at most msgs.length values, ignoring any extras and leaving later tabs unchanged if
     * str is shorter; copying in place keeps the array shared with the fragments, and the
     * indicator is then told to redraw.
     */
    public void changMsg(int[] str) {
        // 直接修改不会更新UI，可以直接通过指示器notifyDataSetChanged；
        for (int i = 0; i < str.length; i++) {
            if (i < msgs.length)
                msgs[i] = str[i];
        }
        if (indicatorViewpager != null)
            indicatorViewpager.notifyDataSetChanged();
    }

    public void onRefreshFragments() {
        if(fragments.get(mPosition)!=null){
            // On the following tab Tag must parse to 0..4; Tag "2" refreshes with text[2] = "15".
            // Other tabs refresh with the empty filter.
            fragments.get(mPosition).Refresh(mPosition == 1 ? text[Integer.parseInt(Tag)] : text[0]);
        }
    }

    private final int RequestCode = 34904;
    private String Tag = "0";
    /**
     * Filter values, indexed by the result from the filter screen; index 0 is the empty filter.
     */
    String[] text = {"", "10", "15", "20", "23"};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode && resultCode == RESULT_OK) {
            if(fragments.get(mPosition)!=null){
                // The result defaults to 0 when missing; for example, result 3 refreshes the tab
                // with "20" and stores Tag "3" for the next onRefreshFragments.
                fragments.get(mPosition).Refresh(text[data.getIntExtra("result", 0)]);
                Tag = data.getIntExtra("result", 0) + "";
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the current tab's fragment has its loading and refresh
        // error states called.
        if(fragments.get(mPosition)!=null){
            fragments.get(mPosition).loadListError();
            fragments.get(mPosition).RefreshError();
        }
    }
}
