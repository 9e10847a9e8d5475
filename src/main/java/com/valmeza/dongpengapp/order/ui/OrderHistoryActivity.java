/*
 * Shows a history screen with a title-only action bar and a vertical list driven by
 * OrderHistoryAdapter. The adapter is given an empty list, so no rows appear. onCreate takes its
 * extras from the saved state when there is one, else from the launching intent, and
 * onSaveInstanceState writes them back so they survive recreation. The layout is set and the views
 * bound before initActionBar and initView run, since both use the bound fields.
 */
package com.valmeza.dongpengapp.order.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.clue.presenter.ClueHistoryPresenter;
import com.valmeza.dongpengapp.common.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderHistoryActivity extends BaseMVPActivity  {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imgbtn_right)
    ImageButton imgbtnRight;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.recycler_history)
    RecyclerView recyclerHistory;
    @BindView(R.id.ll_action_container)
    LinearLayout llActionContainer;
    private Bundle extras;

    @NonNull
    @Override
    public ClueHistoryPresenter createPresenter() {
        // Returns a new ClueHistoryPresenter on each call.
        return new ClueHistoryPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state, when present, holds the extras copied in onSaveInstanceState, so it stands
        // in for the intent extras after recreation. getExtras can be null when the intent carried
        // none.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Must follow setContentView so the views exist to be found, and must precede the init
        // calls, which read the bound fields.
        ButterKnife.bind(this);

        initActionBar();
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The check skips the copy when neither the intent nor the saved state supplied extras.
        if (extras != null) {
            outState.putAll(extras);
        }
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        recyclerHistory.setHasFixedSize(true);
        // The item decoration reads its spacing from this map; only a "top_decoration" entry of 20
        // is given here.
        HashMap<String,Integer> hashMap = new HashMap<>();
        hashMap.put("top_decoration",20);
        recyclerHistory.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerHistory.setLayoutManager(linearLayoutManager);
        // The adapter keeps this list by reference, so getItemCount returns 0 while it stays
        // empty.
        ArrayList<Object> list = new ArrayList<>();
        OrderHistoryAdapter orderHistoryAdapter = new OrderHistoryAdapter(list);
        recyclerHistory.setAdapter(orderHistoryAdapter);

    }



    void initActionBar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("服务历史记录");
    }

    void loadData() {

    }

}
