/*
 * Role picker shown before the statistics analysis screen. The user's group type is mapped to a
 * level from 0 for zongbu to 5 for fenxiaoshang; rows for that level and every level above it are
 * hidden. The visible rows are then numbered from 1 down the hierarchy. A click sends that row's
 * role code, number and label to StatisticsAnalyseActivity. The onCreate order matters: the views
 * must be bound before initMap stores them, and getIndex and initView both read the role that
 * initMap computes.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.base.IBasePresenter;

import java.util.HashMap;
import java.util.Map;

public class RoleRankActivity extends BaseMVPActivity {

    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * User group type; it is read only when the user's rule is neither 0 nor 2.
     */
    private String type;

    /**
     * Level of the user's group in mapRole; this many rows from the top are hidden, e.g. xianzu
     * gives 3 and hides ll1 to ll3.
     */
    private int role = 0;
    /**
     * Number of the clicked row among the visible rows, taken from mapIndex.
     */
    private int index = 0;
    private String text = "";
    private Map<String, Integer> mapRole;
    private Map<Integer, LinearLayout> mapLinear;
    private Map<LinearLayout, Integer> mapIndex;
    private Map<Integer,String> mapText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_rank);
        ButterKnife.bind(this);

        if (DpApplication.getInstance().getAppUser().getRule() != 0 && DpApplication.getInstance().getAppUser().getRule() != 2) {
            type = DpApplication.getInstance().getUserGroup().getType();
        }

        initBar();
        initMap();
        getIndex();
        initView();
    }

    void initBar() {
        setActionBarVisible(true, true, false);
        setActionbarTitle("选择销售角色");
    }

    @Override
    @NonNull
    public IBasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6})
    public void onViewClicked(View view) {
        // Row n carries level n in mapRole (ll1 is daqu, level 1), and text comes from mapText at
        // n-1.
        String roleCode = "";
        switch (view.getId()) {
            case R.id.ll_1:
                roleCode = "daqu";
                // Hidden rows cannot be clicked, so only rows that getIndex entered into mapIndex
                // reach these lookups.
                index = mapIndex.get(ll1);
                text = mapText.get(0);
                break;
            case R.id.ll_2:
                roleCode = "zigongsi";
                index = mapIndex.get(ll2);
                text = mapText.get(1);
                break;
            case R.id.ll_3:
                roleCode = "xianzu";
                index = mapIndex.get(ll3);
                text = mapText.get(2);
                break;
            case R.id.ll_4:
                roleCode = "dailishang";
                index = mapIndex.get(ll4);
                text = mapText.get(3);
                break;
            case R.id.ll_5:
                roleCode = "fenxiaoshang";
                index = mapIndex.get(ll5);
                text = mapText.get(4);
                break;
            case R.id.ll_6:
                roleCode = "mendian";
                index = mapIndex.get(ll6);
                text = mapText.get(5);
                break;
        }
        // The three extras match what StatisticsAnalyseActivity.onNewIntent reads.
        Intent intent = new Intent(this, StatisticsAnalyseActivity.class);
        intent.putExtra("roleCode", roleCode);
        intent.putExtra("index", index);
        intent.putExtra("text", text);
        startActivity(intent);
    }

    /**
     * mapLinear maps positions 0 to 5 to rows ll1 to ll6, mapRole maps group types to levels, and
     * mapText holds the label for each row position.
     */
    void initMap() {
        mapLinear = new HashMap<>();
        mapLinear.put(0, ll1);
        mapLinear.put(1, ll2);
        mapLinear.put(2, ll3);
        mapLinear.put(3, ll4);
        mapLinear.put(4, ll5);
        mapLinear.put(5, ll6);
        mapRole=new HashMap<>();
        mapRole.put("zongbu", 0);
        mapRole.put("daqu", 1);
        mapRole.put("zigongsi", 2);
        mapRole.put("xianzu", 3);
        mapRole.put("dailishang", 4);
        mapRole.put("fenxiaoshang", 5);
        mapText = new HashMap<>();
        mapText.put(0,"大区");
        mapText.put(1,"营销部/子公司");
        mapText.put(2,"线组");
        mapText.put(3,"代理商");
        mapText.put(4,"分销商");
        mapText.put(5,"门店");
        role = mapRole.get(type);
    }

    /**
     * Hides the rows at positions 0 up to role-1; with role 0 every row stays visible.
     */
    void initView() {
        for (int i = 0; i < role; i++) {
            mapLinear.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Numbers the visible rows from 1. For role 3, ll4, ll5 and ll6 get 1, 2 and 3; for role 0,
     * ll1 to ll6 get 1 to 6.
     */
    void getIndex() {
        mapIndex = new HashMap<>();
        for (int i = 0; i < 6 - role; i++) {
            mapIndex.put(mapLinear.get(role + i), i + 1);
            if (role + i >= 5) break;
        }
    }
}
