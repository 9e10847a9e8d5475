/*
 * Shows physical orders as tabbed lists, one OrderListFragment per order stage, with the set of
 * tabs chosen by the user's role. onCreate copies the role and user ids into fields before the
 * base activity starts, and initTabTitles, initMsgs and initFragments build title, badge and
 * fragment lists from that role. The badge array msgs is handed to the fragments and updated in
 * place by changMsg. The filter screen opens only from the following tab; its result index is kept
 * in Tag and mapped through text to the status passed to the fragment's Refresh.
 */
package com.valmeza.dongpengapp.order.ui;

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

public class OrderListsActivity extends TabPagerActivity<OrderListFragment> {

    OrderListFragment todoOrderFragment;    //待接单
    OrderListFragment doingOrderFragment;   //跟进中
    OrderListFragment repayOrderFragment;   //待返款
    OrderListFragment doneOrderFragment;    //已完结

    /**
     * Tab index last reported by the tab callback; refresh, scroll-to-top and back handling all
     * act on fragments.get(mPosition).
     */
    int mPosition;

    private final int RequestCode = 34901;
    String selectAllSatuts = "全选";

    private String[] titles = {"", ""};//tab 标题
    private int[] msgs = {-1, -1}; //角标

    /**
     * Public static, so readable without an instance; onCreate overwrites them from the app user
     * each time the screen is created.
     */
    public static String storeId;
    private static int role = -1;

    public static String distributorId;   //username
    public static String acceptorId;        //用户Id

    private List<OrderListFragment> fragments = new ArrayList<>();

    /**
     * Last filter result as a string, reset to "0" when the following tab is selected and parsed
     * back into an index into text.
     */
    private String Tag = "0";
    /**
     * Statuses indexed by filter result; index 0 is the empty status that every tab but following
     * refreshes with, and result 3 sends "SHIPPED".
     */
    String[] text={"","ACCEPT","BOOKED","SHIPPED","DPRECEIVE"};

    /**
     * Extras are applied in order: isRefresh reloads the current tab, currentPage then switches
     * tabs, and status "refuse" passes the serialized map to the pending tab's btnRefuse.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        boolean isRefresh = intent.getBooleanExtra("isRefresh", false);
        int currentPage = intent.getIntExtra("currentPage", -1);
        if (isRefresh) {
            onRefreshFragments();
        }
        if (currentPage != -1) {
            pagerViewpager.setCurrentItem(currentPage);
        }
        if ("refuse".equals(intent.getStringExtra("status"))){
            todoOrderFragment.btnRefuse((HashMap<String, Object>) intent.getSerializableExtra("map"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The role and ids are read before super.onCreate so they are already set if the base
        // class builds the tabs during its own onCreate.
        role = DpApplication.getInstance().getAppUser().getRule();
        storeId = DpApplication.getInstance().getAppUser().getStoreId() + "";

        acceptorId = DpApplication.getInstance().getAppUser().getId() + "";
        distributorId = DpApplication.getInstance().getAppUser().getUsername();

        super.onCreate(savedInstanceState);
        CacheValue.setCacheValue("AlreadyLoadAll", false);
        mPosition = 0;
        initBar();

    }

    /**
     * Role 1 adds a pending repayment tab for four tabs in all; roles 0 and 2 get three; any other
     * role keeps the two-entry placeholder.
     */
    @Override
    public String[] initTabTitles() {
        if (role == 1) {
            titles = new String[]{"待接单", "跟进中", "待返款", "已完结"};
        } else if (role == 2 || role == 0) {
            titles = new String[]{"待接单", "跟进中", "已完结"};
        }

        return titles;
    }

    @Override
    protected int[] initMsgs() {
        if (role == 1) {
            msgs = new int[]{-1, -1, -1, -1};
        } else if (role == 2 || role == 0) {
            msgs = new int[]{-1, -1, -1};
        }
        return msgs;
    }

    /**
     * Type codes differ from tab order: for role 1 the codes by tab are 0, 1, 3, 2, so the
     * finished tab carries code 2 whether it sits at index 2 or 3. Each fragment gets msgs as it
     * stands when this runs.
     */
    @Override
    public List<OrderListFragment> initFragments() {
        todoOrderFragment = new OrderListFragment(role, 0, msgs);
        doingOrderFragment = new OrderListFragment(role, 1, msgs);

        if (role == 1) {
            repayOrderFragment = new OrderListFragment(role, 3, msgs);//待返款
        }
        doneOrderFragment = new OrderListFragment(role, 2, msgs);


        fragments.add(todoOrderFragment);
        fragments.add(doingOrderFragment);
        if (role == 1) {
            fragments.add(repayOrderFragment);
        }
        fragments.add(doneOrderFragment);

        return fragments;
    }

    @NonNull
    @Override
    public IBasePresenter createPresenter() {
        return null;
    }

    private void initBar() {
        setActionBarVisible(true,false,false);
        setActionbarTitle("实物订单");
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragments.get(mPosition)!=null){
                    fragments.get(mPosition).ScrollToTop();
                }
            }
        });

        //tab 点击 监听
        indicatorViewpager.setTabPageCallBack(new TabPageCallBack() {
            @Override
            public void callBack(int position) {
                mPosition = position;
                //待接单：全选  跟进中 ：筛选 点击事件
                switch (pagerViewpager.getCurrentItem()) {
                    case 0:
                        setActionBarVisible(true,false,false);
                        setActionbarRightBtn(selectAllSatuts);
                        break;
                    case 1:
                        setActionBarVisible(true,true, true);
                        setActionbarRightBtn("筛选");
                        // Selecting the following tab clears the filter, so later refreshes send
                        // text[0] until a new filter is picked.
                        Tag= "0";
                        setActionbarRightImage(R.mipmap.screen_icon);
                        break;
                    case 2:
                        if (role == 1) {
                            setActionBarVisible(true,false,false);
                        } else {
                            setActionBarVisible(true,false,false);
                        }
                        break;
                    case 3:
                        if (role == 1)
                            setActionBarVisible(true,false,false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 筛选点击事件    -> 跳转筛选界面
     */
    @Override
    protected void onclickActionbarRightBtn() {
        super.onclickActionbarRightBtn();
        // Only the following tab opens the filter screen, passing the current Tag and the entry
        // marker "order".
        if (pagerViewpager.getCurrentItem()==1){
            Intent intent = new Intent(OrderListsActivity.this, SelectActivity.class);
            intent.putExtra("tag",Tag);
            intent.putExtra("enter","order");
            startActivityForResult(intent, RequestCode);
        }
    }

    /**
     * Copies the overlapping prefix into the existing array: with three tabs and four incoming
     * counts, the fourth is dropped; a null array changes nothing. The fragments were given this
     * same array object in initFragments.
     */
    public void changMsg(int[] msgs) {
        if (msgs != null) {
            for (int i = 0; i < msgs.length; i++) {
                if (i < this.msgs.length)
                    this.msgs[i] = msgs[i];
            }
            if (indicatorViewpager != null)
                indicatorViewpager.notifyDataSetChanged();
        }

    }


    /**
     * Refreshes the following tab with the status of the last filter pick (Tag "2" sends text[2]),
     * and any other tab with the empty filter.
     */
    public void onRefreshFragments() {
        if (fragments.get(mPosition)!=null){
            fragments.get(mPosition).Refresh(mPosition == 1 ? text[Integer.parseInt(Tag)] : text[0]);
        }
    }

    /**
     * 筛选回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RequestCode:
                if (resultCode == RESULT_OK) {
                    if (fragments.get(mPosition)!=null){
                        // A missing result extra defaults to 0 and sends the empty status; result
                        // 4 refreshes with "DPRECEIVE" and stores Tag "4" for later refreshes.
                        fragments.get(mPosition).Refresh(text[data.getIntExtra("result", 0)]);
                        Tag=data.getIntExtra("result", 0) + "";

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fragments.get(mPosition)!=null){
            fragments.get(mPosition).loadListError();
            fragments.get(mPosition).RefreshError();
        }
    }

}
