/*
 * Shows regional distribution statistics in a two-level list: provinces first, then the cities of
 * a province chosen by tapping a row or one of three header tabs. getData builds request
 * parameters from cached filter values and calls a presenter method for the province or city
 * level, chosen by the cached Type. Results come back through changeView into addData, which puts
 * the first three entries in a header and the rest in the list. The isCity flag, the startNum
 * offset and the isRefreshing/isLoadMore flags are shared state that decide which level is
 * requested, whether rows are appended and when the level flips.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.AreaOrderAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.statistics.bean.AreaOrderBean;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsAreaOrderPresenter;
import com.valmeza.dongpengapp.statistics.view.StatisticsAreaOrderView;
import com.valmeza.dongpengapp.util.CacheValue;
import com.valmeza.dongpengapp.util.JLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsAreaOrderActivity extends BaseMVPActivity<StatisticsAreaOrderView,StatisticsAreaOrderPresenter> implements StatisticsAreaOrderView{

    @BindView(R.id.recycler_refresh)
    RecyclerView recycler_refresh;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ClassicsHeader mClassicsHeader;

    /**
     * startNum is the paging offset. Each load-more advances it by PAGE_SIZE, and every fresh load
     * resets it to 0.
     */
    private int startNum,pageSize,mPosition;
    /**
     * True while the list shows cities. It only flips inside addData when a fresh result arrives,
     * so it describes the level on screen, not the one just requested.
     */
    private boolean isCity;
    /**
     * Province whose cities are requested at city level; it is sent as provinceName.
     */
    private String ProvinceName;
    /**
     * Both flags are set before a request and cleared when changeView or an error handler finishes
     * that refresh or load-more, so each response can be routed to append or replace.
     */
    private boolean isLoadMore = false;
    private boolean isRefreshing = false;

    /**
     * Rows shown below the header; after a fresh load this list lacks the first three entries of
     * the response, which the header shows instead.
     */
    List<AreaOrderBean.DataBean> mData;
    AreaOrderAdapter adapter;

    @Override
    public void initBar() {
        setActionBarVisible(true,false,false);
        // The back arrow goes through BackRequest, so at city level it returns to provinces rather
        // than closing the screen.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackRequest();
            }
        });
        setActionbarTitle("地区订单分布");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_statistics_area_order);

        // Views must be bound before initView touches them, and initView must create mData before
        // initData sends the first request.
        ButterKnife.bind(this);

        initBar();

        initView();

        initData();

    }

    private void initListener(){
        // Rows drill down only at province level, and taps at city level do nothing. A tap
        // requests the cities of the tapped row's province from offset 0.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isCity){
                    ProvinceName = mData.get(position).getProvinceName();
                    startNum = 0;
                    getData(true);
                }
            }
        });
    }

    private void initView(){

        mData = new ArrayList<>();

        startNum = 0;
        pageSize = ApiConstant.PAGE_SIZE;
        mPosition = 0;
        ProvinceName = "";

        isCity = false;

        // The cached IsCity value is reset because the screen starts at province level; addData
        // keeps it in step after that.
        if (CacheValue.getCacheBooleanValue("IsCity",false)){
            CacheValue.setCacheValue("IsCity",false);
        }

        // The header is fixed behind the content, so the list is brought to the front and slides
        // over the header when pulled.
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
        mRefreshLayout.getLayout().bringChildToFront(recycler_refresh);

        // Load-more is allowed even when the rows do not fill the screen, so a short first page
        // can still be extended.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_refresh.setLayoutManager(layoutManager);
        recycler_refresh.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recycler_refresh.setItemAnimator(new DefaultItemAnimator());

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Refresh();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The flag is set before the request so that getData sends the last row's markers
                // and changeView appends the result.
                isLoadMore = true;
                onMyLoadMore();
            }
        });

    }

    private void initData(){

        // The first load is at province level. Because adapter is still null at that point,
        // addData creates it without flipping isCity.
        getData(false);

    }

    public void Refresh(){
        JLog.e("test","................................onRefresh");
        try{
            // Reloads the current level from offset 0. isRefreshing stays true until changeView or
            // RefreshError clears it, which also stops addData from flipping the level.
            isRefreshing = true;
            startNum = 0;
            getData(isCity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onMyLoadMore(){
        JLog.e("test","................................onMyLoadMore");
        // Advances one page, e.g. from 0 to PAGE_SIZE. If that page comes back empty or fails,
        // changeView or loadListError steps the offset back.
        startNum += ApiConstant.PAGE_SIZE;
        getData(isCity);
    }

    @Override
    @NonNull
    public StatisticsAreaOrderPresenter createPresenter() {
        return new StatisticsAreaOrderPresenter(this);
    }

    @Override
    public void changeView(Object... state){
        super.changeView(state);
        // A non-null first state value is used only if it is an ArrayList; null means the request
        // returned no data.
        if (state[0] != null){
            if (state[0] instanceof ArrayList){
                // isRefreshing is cleared only after addData, so addData sees it set and replaces
                // the rows without changing level.
                if (isRefreshing){
                    addData((List<AreaOrderBean.DataBean>) state[0], isLoadMore);
                    isRefreshing = false;
                    mRefreshLayout.finishRefresh();
                }else if (isLoadMore){
                    addData((List<AreaOrderBean.DataBean>) state[0], isLoadMore);
                    isLoadMore = false;
                    mRefreshLayout.finishLoadmore();
                }else {
                    // With neither flag set this is a fresh load or a level change, so addData
                    // replaces the rows and flips isCity.
                    addData((List<AreaOrderBean.DataBean>) state[0], isLoadMore);
                }
            }
        }else {
            // On an empty result, whichever animation is running is stopped.
            if (mRefreshLayout.isRefreshing()){
                isRefreshing = false;
                mRefreshLayout.finishRefresh();
            }
            if (mRefreshLayout.isLoading()){
                mRefreshLayout.finishLoadmore();
                isLoadMore = false;
                makeText("到底了");
                // The empty page was never shown, so the offset is stepped back and clamped at 0;
                // e.g. 2×PAGE_SIZE returns to PAGE_SIZE.
                startNum -= ApiConstant.PAGE_SIZE;
                if (startNum < 0){
                    startNum = 0;
                }
            }else {
                makeText("数据为空");
            }
        }
    }

    /**
     * Appends when load is true. Otherwise it replaces mData with the response minus its first
     * three entries, which the header shows. For example, five entries leave entries 3 and 4 in
     * the list, while three or fewer leave it empty.
     */
    private void addData(List<AreaOrderBean.DataBean> data, boolean load){
        if (load){
            mData.addAll(data);
        }else {
            mData.clear();
            mData.addAll(data);
            if (mData.size() > 3){
                // Removing from index 2 down to 0 keeps the remaining indices valid while
                // deleting.
                mData.remove(2);
                mData.remove(1);
                mData.remove(0);
            }else {
                mData.clear();
            }
        }
        // On the first result the adapter and header are created and the row listener is attached
        // once. isCity is not flipped on this path, so the first screen stays at province level.
        if (adapter == null){
            adapter = new AreaOrderAdapter(mData);
            recycler_refresh.setAdapter(adapter);
            if (adapter.getHeaderLayoutCount() != 0){
                adapter.removeAllHeaderView();
            }
            adapter.addHeaderView(getHeadView(data));
            initListener();
        }else {
            // A fresh result without refresh or load-more means the level just changed, so isCity
            // flips. A province tap leads here with city data, and BackRequest leads here with
            // province data. The flip happens before the header is rebuilt, so getHeadView names
            // the entries by the new level.
            if (!isRefreshing && !isLoadMore){
                if (isCity){
                    isCity = false;
                }else {
                    isCity = true;
                }
            }
            // The cached IsCity value follows the flag on each later result.
            CacheValue.setCacheValue("IsCity",isCity);
            // Appended pages keep the existing header; a replacement rebuilds it from the new
            // first three entries.
            if (!load){
                if (adapter.getHeaderLayoutCount() != 0){
                    adapter.removeAllHeaderView();
                }
                adapter.addHeaderView(getHeadView(data));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The IsCity argument chooses the level to request, which can differ from the isCity field
     * until the result arrives. Shared filters are read from the cache. Type picks one of four
     * presenter calls, and any other Type sends no request.
     */
    private void getData(boolean IsCity){
        Map<String,Object> params = new HashMap<>();
        params.put("storeId",CacheValue.getCacheStringValue("storeId",""));
        params.put("isStore",CacheValue.getCacheStringValue("isStore",""));
        if (IsCity){
            params.put("startNum",startNum);
            params.put("pageSize",pageSize);
            params.put("startTime",CacheValue.getCacheStringValue("startTime",""));
            params.put("endTime",CacheValue.getCacheStringValue("endTime",""));
            params.put("code",CacheValue.getCacheStringValue("code",""));
            // The city request also carries the chosen province. pastRowNum and pastResult come
            // from the last shown row only when appending, and are 0 otherwise.
            params.put("provinceName",ProvinceName);
            if (isLoadMore){
                params.put("pastRowNum",mData.size() > 0 ? mData.get(mData.size()-1).getRowNum() : 0);
                params.put("pastResult",mData.size() > 0 ? mData.get(mData.size()-1).getRegionDistributionResult() : 0);
            }else {
                params.put("pastRowNum",0);
                params.put("pastResult",0);
            }
            if (CacheValue.getCacheStringValue("Type","").equals("order")){
                getPresenter().getOrderCityData(params);
            }else if (CacheValue.getCacheStringValue("Type","").equals("clue")){
                getPresenter().getClueCityData(params);
            }else if (CacheValue.getCacheStringValue("Type","").equals("prepay")){
                getPresenter().getPrepayCityData(params);
            }else if (CacheValue.getCacheStringValue("Type","").equals("order_accept")){
                getPresenter().getOrderAcceptCityData(params);
            }
        }else {
            params.put("startNum",startNum);
            params.put("pageSize",pageSize);
            params.put("startTime",CacheValue.getCacheStringValue("startTime",""));
            params.put("endTime",CacheValue.getCacheStringValue("endTime",""));
            params.put("code",CacheValue.getCacheStringValue("code",""));
            // At province level these come from the last row only when appending, and are 0 for a
            // fresh load or when mData is empty.
            params.put("pastRowNum",isLoadMore && mData.size() > 0 ? mData.get(mData.size()-1).getRowNum() : 0);
            params.put("pastResult",isLoadMore && mData.size() > 0 ? mData.get(mData.size()-1).getRegionDistributionResult() : 0);
            if (CacheValue.getCacheStringValue("Type","").equals("order")){
                getPresenter().getOrderProvinceData(params);
            }else if (CacheValue.getCacheStringValue("Type","").equals("clue")){
                getPresenter().getClueProvinceData(params);
            }else if (CacheValue.getCacheStringValue("Type","").equals("prepay")){
                getPresenter().getPrepayProvinceData(params);
            }else if (CacheValue.getCacheStringValue("Type","").equals("order_accept")){
                getPresenter().getOrderAcceptProvinceData(params);
            }
        }
    }

    @Override
    public void loadListError() {
        // A failed load-more undoes its page advance, clamped at 0.
        if (mRefreshLayout.isLoading()){
            mRefreshLayout.finishLoadmore();
            isLoadMore = false;
            startNum -= ApiConstant.PAGE_SIZE;
            if (startNum < 0){
                startNum = 0;
            }
        }else if (!isRefreshing && isCity){
            // A failed fresh request at city level, such as stepping back, clears the rows and
            // resets to province level in both the flag and the cache.
            mData.clear();
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
            isCity = false;
            CacheValue.setCacheValue("IsCity",false);
        }
    }

    @Override
    public void RefreshError(){
        // Only the refresh animation and flag are reset; the offset stays at the 0 that Refresh
        // set.
        if (mRefreshLayout.isRefreshing()){
            isRefreshing = false;
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through BackRequest, so at city level it steps back to provinces instead
        // of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            BackRequest();
        }
        return false;
    }

    private void BackRequest(){
        // Requests province data from offset 0; isCity turns false only when that result reaches
        // addData.
        if (isCity){
            startNum = 0;
            getData(false);
        }else {
            finish();
        }
    }

    /**
     * Builds the header from the first three entries of the raw response, or fewer if it is
     * shorter. Entries are named by city or province according to isCity, which addData sets
     * before calling this. Each tab drills into its entry's province, but only at province level
     * and only when that entry exists. For example, with two entries the third tab does nothing.
     */
    private View getHeadView(final List<AreaOrderBean.DataBean> data){
        View view = getLayoutInflater().inflate(R.layout.footer_view,(ViewGroup) recycler_refresh.getParent(),false);
        TextView first = view.findViewById(R.id.first);
        TextView first_value = view.findViewById(R.id.first_value);
        TextView second = view.findViewById(R.id.second);
        TextView second_value = view.findViewById(R.id.second_value);
        TextView third = view.findViewById(R.id.third);
        TextView third_value = view.findViewById(R.id.third_value);
        LinearLayout first_tab = view.findViewById(R.id.first_tab);
        LinearLayout second_tab = view.findViewById(R.id.second_tab);
        LinearLayout third_tab = view.findViewById(R.id.third_tab);
        TextView lable1 = view.findViewById(R.id.label1);
        TextView lable2 = view.findViewById(R.id.label2);
        TextView lable3 = view.findViewById(R.id.label3);

        // The order_accept type gets its own label text, and every other Type shares a second one.
        if (CacheValue.getCacheStringValue("Type","").equals("order_accept")){
            lable1.setText("接单数");
            lable2.setText("接单数");
            lable3.setText("接单数");
        }else {
            lable1.setText("派单数");
            lable2.setText("派单数");
            lable3.setText("派单数");
        }
        // Slots beyond the list size keep the text from the layout.
        if (data.size() > 0){
            if (data.size() >= 3){
                if (isCity){
                    first.setText(data.get(0).getCityName());
                    first_value.setText(data.get(0).getRegionDistributionResult());
                    second.setText(data.get(1).getCityName());
                    second_value.setText(data.get(1).getRegionDistributionResult());
                    third.setText(data.get(2).getCityName());
                    third_value.setText(data.get(2).getRegionDistributionResult());
                }else {
                    first.setText(data.get(0).getProvinceName());
                    first_value.setText(data.get(0).getRegionDistributionResult());
                    second.setText(data.get(1).getProvinceName());
                    second_value.setText(data.get(1).getRegionDistributionResult());
                    third.setText(data.get(2).getProvinceName());
                    third_value.setText(data.get(2).getRegionDistributionResult());
                }
            }else if (data.size() == 2){
                if (isCity){
                    first.setText(data.get(0).getCityName());
                    first_value.setText(data.get(0).getRegionDistributionResult());
                    second.setText(data.get(1).getCityName());
                    second_value.setText(data.get(1).getRegionDistributionResult());
                }else {
                    first.setText(data.get(0).getProvinceName());
                    first_value.setText(data.get(0).getRegionDistributionResult());
                    second.setText(data.get(1).getProvinceName());
                    second_value.setText(data.get(1).getRegionDistributionResult());
                }
            }else {
                if (isCity){
                    first.setText(data.get(0).getCityName());
                    first_value.setText(data.get(0).getRegionDistributionResult());
                }else {
                    first.setText(data.get(0).getProvinceName());
                    first_value.setText(data.get(0).getRegionDistributionResult());
                }
            }
        }
        first_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCity){
                    if (data.size() > 0){
                        ProvinceName = data.get(0).getProvinceName();
                        startNum = 0;
                        getData(true);
                    }
                }
            }
        });
        second_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCity){
                    if (data.size() > 1){
                        ProvinceName = data.get(1).getProvinceName();
                        startNum = 0;
                        getData(true);
                    }
                }
            }
        });
        third_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCity){
                    if (data.size() > 2){
                        ProvinceName = data.get(2).getProvinceName();
                        startNum = 0;
                        getData(true);
                    }
                }
            }
        });
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
