/*
 * Hosts three tabs of PrepayListFragment (to accept, following up, done) and keeps the action bar
 * buttons in step with the selected tab. On creation it copies the logged-in user's role and ids
 * into public static fields that other screens read. The following tab can be filtered: the right
 * button opens SelectActivity, whose result index picks a status code from text and refreshes the
 * tab. That index is kept in Tag so later refreshes reuse it. Tab badge counts live in one msgs
 * array shared with the fragments and the base class.
 */
package com.valmeza.dongpengapp.prepay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.common.SelectActivity;
import com.valmeza.dongpengapp.common.TabPageCallBack;
import com.valmeza.dongpengapp.common.TabPagerActivity;
import com.valmeza.dongpengapp.util.CacheValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrepayListsActivity extends TabPagerActivity {

    private String[] titles = {"待接单", "跟进中", "已完成"};
    /**
     * Starts at -1 per tab. The same array object is given to each fragment and returned by
     * initMsgs, so it is updated in place rather than replaced.
     */
    private int[] msgs = {-1, -1, -1};
    PrepayListFragment todoPrepayListFragment;
    PrepayListFragment doingPrepayListFragment;
    PrepayListFragment donePrepayListFragment;
    String selectAllSatuts = "全选";
    List<PrepayListFragment> fragments = new ArrayList<>();
    public static int role = -1;
    /**
     * Identifies the SelectActivity result in onActivityResult.
     */
    private final int RequestCode = 34905;
    /**
     * Index into text, kept as a string; "0" means no filter.
     */
    private String Tag = "0";
    /**
     * Filter codes indexed by the SelectActivity result; index 0 is the empty filter.
     */
    String[] text = new String[]{"", "ACCEPT", "BOOKED", "TOSTORE", "NOTTRADED"};
    /**
     * Index of the tab last reported by the tab callback, used to pick the fragment to scroll,
     * refresh or reset.
     */
    int  mPosition;
    public static String storeId,distributorId,acceptorId;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent may refresh the current tab, switch pages (currentPage -1 means stay), and,
        // for status "refuse", forward the serialized map to the first tab's btnRefuse. Each check
        // is independent, so one intent can do all three.
        boolean isRefresh = intent.getBooleanExtra("isRefresh", false);
        int currentPage = intent.getIntExtra("currentPage", -1);
        if (isRefresh) {
            onRefreshFragments();
        }
        if (currentPage != -1) {
            pagerViewpager.setCurrentItem(currentPage);
        }
        if ("refuse".equals(intent.getStringExtra("status"))){
            todoPrepayListFragment.btnRefuse((HashMap) intent.getSerializableExtra("map"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The statics are filled before super.onCreate. Null is passed to it, so no saved state is
        // handed to the base class and the tabs are built anew.
        role = DpApplication.getInstance().getAppUser().getRule();
        storeId = DpApplication.getInstance().getAppUser().getStoreId()+"";
        acceptorId =DpApplication.getInstance().getAppUser().getId()+"";
        distributorId = DpApplication.getInstance().getAppUser().getUsername();
        super.onCreate(null);
        initBar();
        CacheValue.setCacheValue("AlreadyLoadAll",false);
        mPosition=0;
        //默认监听第一页
        indicatorViewpager.setTabPageCallBack(new TabPageCallBack() {
            @Override
            public void callBack(int position) {
                // The switch uses the pager's current item rather than position. Tab 0 gets the
                // select-all button, tab 1 the filter button and icon, and tab 2 no right button.
                // Re-entering tab 1 resets Tag to "0" without refreshing.
                mPosition=position;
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
        setActionbarTitle("特权订金");
        // Tapping the title scrolls the last selected tab's list to the top.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragments.get(mPosition)!=null) {
                    fragments.get(mPosition).ScrollToTop();
                }
            }
        });
    }

    @Override
    protected void onclickActionbarRightBtn() {
        super.onclickActionbarRightBtn();
        // Only the following tab opens the filter; the current Tag is sent along with the prepay
        // entry marker.
        if (pagerViewpager.getCurrentItem() == 1) {
            Intent intent = new Intent(this, SelectActivity.class);
            intent.putExtra("tag", Tag);
            intent.putExtra("enter","prepay");
            startActivityForResult(intent, RequestCode);
        }
    }

    @NonNull
    @Override
    public IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public String[] initTabTitles() {
        return titles;
    }

    @Override
    public List<PrepayListFragment> initFragments() {
        // The three fragments differ only in tab index 0–2 and share role and msgs.
        todoPrepayListFragment = new PrepayListFragment(role, 0, msgs);
        doingPrepayListFragment = new PrepayListFragment(role, 1, msgs);
        donePrepayListFragment = new PrepayListFragment(role, 2, msgs);
        fragments.add(todoPrepayListFragment);
        fragments.add(doingPrepayListFragment);
        fragments.add(donePrepayListFragment);
        return fragments;
    }

    @Override
    protected int[] initMsgs() {
        return msgs;
    }

    /**
     * 更新消息
     */
    public void changMsg(int[] msgs) {
        // Copies into the existing array so fragments holding it see the new counts. Extra entries
        // are ignored, so {2, 5, 0, 9} gives {2, 5, 0}. A shorter array such as {4} changes only
        // the first count, and null changes nothing.
        if (msgs != null) {
            for (int i = 0; i < msgs.length; i++) {
                if (i < this.msgs.length) {
                    this.msgs[i] = msgs[i];
                }
            }
            if (indicatorViewpager != null) {
                indicatorViewpager.notifyDataSetChanged();
            }
        }
    }

    /**
     * 刷新当前页列表
     */
    public void onRefreshFragments() {
        if (fragments.get(mPosition)!=null){
            // The following tab refreshes using the current filter; Tag "2" refreshes with "BOOKED".
            // Other tabs refresh with the empty filter.
            fragments.get(mPosition).Refresh(mPosition == 1 ? text[Integer.parseInt(Tag)] : text[0]);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result index must be 0–4 to fit text, and a missing result falls back to 0, the
        // empty filter. It is saved in Tag after the refresh so onRefreshFragments repeats the
        // same filter.
        if (requestCode == RequestCode && resultCode == RESULT_OK) {
            if (fragments.get(mPosition)!=null){
                fragments.get(mPosition).Refresh(text[data.getIntExtra("result", 0)]);
                Tag = data.getIntExtra("result", 0)+"";
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Runs after the base back handling, against the fragment at mPosition.
        super.onBackPressed();
        if (fragments.get(mPosition)!=null){
            fragments.get(mPosition).loadListError();
            fragments.get(mPosition).RefreshError();
        }
    }
}
