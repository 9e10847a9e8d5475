/*
 * Shows a summary report of completed clues: a total amount at the top and a list of clue rows
 * below. Search options arrive as a parcelable "option" extra; from it the presenter is asked for
 * the first page of results and for the total. The two answers come back separately through the
 * view callbacks. One fills or updates the list through ClueStatisticsAdapter; the other sets the
 * amount text.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.clue.model.ClueSearchOption;
import com.valmeza.dongpengapp.clue.presenter.ClueStatisticsPresenter;
import com.valmeza.dongpengapp.clue.view.ClueStatisticsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClueStatisticsActivity extends BaseMVPActivity<ClueStatisticsView, ClueStatisticsPresenter>
        implements ClueStatisticsView {
    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_shopassistant)
    TextView tvShopassistant;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_ordertime)
    TextView tvOrdertime;
    @BindView(R.id.tv_cluelist)
    RecyclerView tvCluelist;
    @BindView(R.id.layout)
    LinearLayout layout;

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;

    /**
     * Offset of the first requested row; with pageSize 20, the one request made asks for rows 0 to
     * 19.
     */
    private int startNum = 0;
    private final int pageSize = 20;
    private List<Clue> result = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clue_statistics);
        // Views must be bound after setContentView, since binding looks them up in the inflated
        // layout.
        ButterKnife.bind(this);

        // The same view as tvCluelist, fetched again; the list needs a vertical layout manager
        // before an adapter can show rows.
        mRecyclerView = (RecyclerView) findViewById(R.id.tv_cluelist);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Needs the presenter from createPresenter, so it runs after super.onCreate.
        getOptionAndSearch();
        initActionBar();

    }

    protected void initActionBar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("留资完成统计报表");
    }

    @Override
    public ClueStatisticsPresenter createPresenter() {
        return new ClueStatisticsPresenter(this);
    }


    private ArrayList<Map<String, String>> getData() {
        ArrayList<Map<String, String>> data = new ArrayList<>();
        String store = "示例门店有限公司";
        String shopAssistant = "王小明";
        String category = "2";
        String amount = "1000元";
        for (int i = 0; i < 20; i++) {
            Map<String, String> item = new HashMap<>();
            item.put("store", store);
            item.put("shopAssistant", shopAssistant);
            item.put("category", category);
            item.put("amount", amount);
            data.add(item);
        }
        return data;
    }

    private void getOptionAndSearch() {
        Intent intent = getIntent();
        ClueSearchOption option = (ClueSearchOption) intent.getParcelableExtra("option");
        // Without the option extra only a message is shown and neither request is sent.
        if (option == null)
            makeText("获取查询条件出错");
        else {
            // The page and total requests are separate, so each has its own success and failure
            // callback, and each one hides the progress bar.
            getPresenter().getOnePageSuccessOrders(option, startNum, pageSize);
            getPresenter().getTotal(option);
        }
    }


    @Override
    public void onSearchSuccess(List<Clue> data) {
        showProgressBar(false);
        result = data;
        // The first result creates the adapter around the returned list; later results only notify
        // the existing adapter.
        if (mAdapter == null) {
            mAdapter = new ClueStatisticsAdapter(data);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchFail(String msg) {
        showProgressBar(false);
        makeText(msg);
    }

    @Override
    public void onSearchTotalSuccess(String total) {
        showProgressBar(false);
        tvAmount.setText(total);
    }

    @Override
    public void onSearchTotalFail(String msg) {
        showProgressBar(false);
        makeText(msg);
    }
}
