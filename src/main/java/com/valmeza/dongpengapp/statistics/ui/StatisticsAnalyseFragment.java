/*
 * Shows either a trend chart (currentPage 3) or a ranking chart (currentPage 4) in a WebView.
 * onCreateView, Refresh, onMyLoadMore and choose each build a fresh request map and hand it to the
 * presenter with the string stored under trendAnalysis or rankAnalysis. The map comes from the
 * caller's parameter map, paging, and the logged-in user's token and id. All of these share
 * pageNum, pageSize, roleCode, roleIndex and rankList. changeView loads a returned string as the
 * WebView's URL. The role row is hidden on the trend page; tapping it opens RoleRankActivity.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.StatisticsRecyclerAdapter;
import com.valmeza.dongpengapp.base.BaseMVPFragment;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.statistics.bean.AnalyseBean;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsAnalysePresenter;
import com.valmeza.dongpengapp.statistics.view.StatisticsAnalyseView;
import com.valmeza.dongpengapp.util.JLog;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 趋势/排名分析Fragment，图表通过WebView加载
 */
public class StatisticsAnalyseFragment extends BaseMVPFragment<StatisticsAnalyseView, StatisticsAnalysePresenter> implements SwipeRefreshLayout.OnRefreshListener, StatisticsAnalyseView {
    private StatisticsRecyclerAdapter adapter;
    private int role = 0;
    /**
     * The request offset startNum is pageNum * pageSize. For example, page 2 with 12 rows starts
     * at row 24.
     */
    private int pageNum = 0, pageSize = 12;
    /**
     * Sent as index in every ranking request; it starts at 1 and only choose replaces it.
     */
    private int roleIndex = 1;
    private boolean isLoadMore = false, isRefreshing = false;
    private List<AnalyseBean> trendList = new ArrayList<>();
    private List<AnalyseBean> reverseTrendList = new ArrayList<>();
    /**
     * Its last element supplies pastRowNum and pastResult for ranking requests.
     */
    private List<AnalyseBean> rankList = new ArrayList<>();
    private AnalyseBean trendBean = new AnalyseBean();
    private DecimalFormat mFormat;
    private Map<String, String> mapText;
    List<TextView> textLabel;
    List<TextView> textValue;
    private List<Entry> values1;

    @BindView(R.id.ll_choose_role)
    LinearLayout llChooseRole;
    @BindView(R.id.choose_role)
    TextView chooseRole;

    private ClassicsHeader mClassicsHeader;
    View mRootView;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Read from the logged-in user when the fragment object is created, so DpApplication must
     * already hold a user at that point.
     */
    private String roleCode = DpApplication.getInstance().getAppUser().getRoleCode();
@BindView(R.id.myweb)
    WebView myweb;




private View headerView;
    /**
     * 3 selects the trend request and 4 the ranking request; any other value sends no request from
     * onCreateView.
     */
    public int currentPage = 3;
    /**
     * Caller's map: code, dateFormat (an Integer code), isStore, storeId, startTime, endTime, and
     * the trendAnalysis and rankAnalysis strings passed to the presenter.
     */
    public Map<String, Object> parameter = new HashMap<>();
    /**
     * Replaced with a new map before every presenter call, so keys from an earlier request never
     * carry over.
     */
    private Map<String, Object> params;

    @NonNull
    @Override
    public StatisticsAnalysePresenter createPresenter() {
        return new StatisticsAnalysePresenter(this);
    }


    /**
     * The values are also kept in the arguments. The system hands them back when it rebuilds the
     * fragment through the no-arg constructor, and onCreate reads them again.
     */
    @SuppressLint("ValidFragment")
    public StatisticsAnalyseFragment(int role, int currentPage, Map<String, Object> parameter) {
        // Set directly as well, so the fields hold these values even before onCreate runs.
        this.role = role;
        this.currentPage = currentPage;
        this.parameter = parameter;
        Bundle args = new Bundle();
        args.putInt("role", role);
        args.putInt("currentPage", currentPage);
        // The cast needs the map to be Serializable at runtime, as HashMap is; otherwise it throws
        // ClassCastException.
        args.putSerializable("parameter", (Serializable) parameter);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fields keep their defaults: role 0, currentPage 3 and an empty
        // parameter map.
        if (getArguments() != null) {
            role = getArguments().getInt("role");
            currentPage = getArguments().getInt("currentPage");
            parameter = (Map<String, Object>) getArguments().getSerializable("parameter");
        }
    }

    public StatisticsAnalyseFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Inflated with no parent, so the layout params on the layout's root are not applied by
        // the container.
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_statistics_analyse_tab1, null);
        // Must run before the lines below, because the WebView and role fields stay null until
        // bound.
        ButterKnife.bind(this, mRootView);
        // JavaScript is enabled for the chart page, and a plain WebViewClient keeps link
        // navigation inside this WebView instead of opening a browser.
        myweb.getSettings().setJavaScriptEnabled(true);
        myweb.getSettings().setSupportZoom(true);
        myweb.setWebViewClient(new WebViewClient());
        if (currentPage == 3) {
            llChooseRole.setVisibility(View.GONE);
            initMap();
            params = new HashMap<>();
            params.put("code", parameter.get("code"));
            // The Integer dateFormat code is sent as MONTH, QUARTER, YEAR or an empty string.
            // Unboxing a missing dateFormat throws NullPointerException.
            params.put("dateFormat", getDateFormat((Integer) parameter.get("dateFormat")));
            params.put("isStore", parameter.get("isStore"));
            params.put("storeId", parameter.get("storeId"));
            params.put("startTime", parameter.get("startTime"));
            params.put("endTime", parameter.get("endTime"));
            // pageNum is still 0 here, so the first request starts at row 0.
            params.put("startNum", pageNum * pageSize);
            params.put("token", DpApplication.getInstance().getAppUser().getToken());
            params.put("accessId", DpApplication.getInstance().getAppUser().getId());
            params.put("pageSize", pageSize);
            mPresenter.getTrendData(params, (String) parameter.get("trendAnalysis"));
        }
        if (currentPage == 4) {
            initMap();
            // Users whose rule is 0 or 2 get no role choice. For others, the label shows the text
            // mapped from their user group type, or null if the type is not a key.
            if (DpApplication.getInstance().getAppUser().getRule()==0||DpApplication.getInstance().getAppUser().getRule()==2){
                llChooseRole.setVisibility(View.GONE);
            }else{
                String type=DpApplication.getInstance().getUserGroup().getType();
                chooseRole.setText(mapText.get(type));
            }
            params = new HashMap<>();
            params.put("code", parameter.get("code"));
            params.put("index", roleIndex);
            params.put("isStore", parameter.get("isStore"));
            params.put("roleCode", roleCode);
            params.put("startTime", parameter.get("startTime"));
            params.put("endTime", parameter.get("endTime"));
            params.put("startNum", pageNum * pageSize);
            params.put("pageSize", pageSize);
            params.put("dateFormat", getDateFormat((Integer) parameter.get("dateFormat")));
            // On the first load rankList is empty, so both past values go out as "0".
            params.put("pastRowNum", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getRowNum() : "0");
            params.put("pastResult", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getyResult() : "0");
            params.put("token", DpApplication.getInstance().getAppUser().getToken());
            params.put("accessId", DpApplication.getInstance().getAppUser().getId());
            mPresenter.getRankData(params, (String) parameter.get("rankAnalysis"));
        }

        return mRootView;
    }

    /**
     * Maps each group type key to the label of the level below it, e.g. daqu to the subsidiary
     * label. The ranking page uses it for the initial role text.
     */
    void initMap() {
        mapText=new HashMap<>();
        mapText.put("zongbu","大区");
        mapText.put("daqu","营销部/子公司");
        mapText.put("zigongsi","线组");
        mapText.put("xianzu","代理商");
        mapText.put("dailishang","分销商");
        mapText.put("fenxiaoshang","门店");
    }


    /**
     * objects[0] is the payload and objects[1] a tag, so at least two elements are needed. A
     * String payload tagged Trend or Rank becomes the WebView's URL; any other non-null payload is
     * ignored.
     */
    @Override
    public void changeView(Object... objects) {
        super.changeView(objects);
        if(objects[0] != null){
            if(objects[0] instanceof  String){
                if(objects[1].equals("Trend")){
                    myweb.loadUrl((String)objects[0]);
                }else if(objects[1].equals("Rank")){
                    myweb.loadUrl((String)objects[0]);
                }
            }
        }else {
            if(objects[1] != null &&objects[1].equals("Rank")){
                myweb.loadUrl((String)objects[0]);
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }





    /**
     * Steps back one page, stopping at 0, and requests again. With pageNum 2, the trend request
     * starts at row 12 (1 * 12). Any exception thrown while building or sending the request is
     * caught and ignored.
     */
    public void Refresh() {
        JLog.e("test", "................................onRefresh");
        try {

            isRefreshing = true;
            if (pageNum != 0) {
                pageNum--;
            }
            if (currentPage == 3) {
                params = new HashMap<>();
                //设置参数
                params.put("code", parameter.get("code"));
                params.put("dateFormat", getDateFormat((Integer) parameter.get("dateFormat")));
                params.put("isStore", parameter.get("isStore"));
                params.put("storeId", parameter.get("storeId"));
                params.put("startTime", parameter.get("startTime"));
                params.put("endTime", parameter.get("endTime"));
                params.put("startNum", pageNum * pageSize);
                params.put("pageSize", pageSize);
                params.put("token", DpApplication.getInstance().getAppUser().getToken());
                params.put("accessId", DpApplication.getInstance().getAppUser().getId());
                mPresenter.getTrendData(params, (String) parameter.get("trendAnalysis"));
            } else if (currentPage == 4) {

                params = new HashMap<>();
                //设置参数
                pageNum = 0;
                params.put("code", parameter.get("code"));
                params.put("index", roleIndex);
                params.put("dateFormat", getDateFormat((Integer) parameter.get("dateFormat")));
                params.put("isStore", parameter.get("isStore"));
                params.put("roleCode", roleCode);
                params.put("startTime", parameter.get("startTime"));
                params.put("endTime", parameter.get("endTime"));
                params.put("startNum", pageNum * pageSize);
                params.put("pageSize", pageSize);
                params.put("token", DpApplication.getInstance().getAppUser().getToken());
                params.put("accessId", DpApplication.getInstance().getAppUser().getId());
                params.put("pastRowNum", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getRowNum() : "0");
                params.put("pastResult", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getyResult() : "0");

                mPresenter.getRankData(params, (String) parameter.get("rankAnalysis"));
            }
        } catch (Exception e) {
        }
    }






    /**
     * Advances one page before building the request. From pageNum 0, the next trend or ranking
     * request starts at row 12 (1 * 12).
     */
    private void onMyLoadMore() {
        JLog.e("test", "................................onMyLoadMore");
        pageNum++;
        if (currentPage == 3) {
            params = new HashMap<>();
            //设置参数
            params.put("code", parameter.get("code"));
            params.put("isStore", parameter.get("isStore"));
            params.put("storeId", parameter.get("storeId"));
            params.put("startNum", pageNum * pageSize);
            params.put("pageSize", pageSize);
            params.put("startTime", parameter.get("startTime"));
            params.put("endTime", parameter.get("endTime"));
            params.put("token", DpApplication.getInstance().getAppUser().getToken());
            params.put("accessId", DpApplication.getInstance().getAppUser().getId());
            mPresenter.getTrendData(params, (String) parameter.get("trendAnalysis"));

        }
        if (currentPage == 4) {
            params = new HashMap<>();
            //设置参数
            params.put("code", parameter.get("code"));
            params.put("index", roleIndex);
            params.put("isStore", parameter.get("isStore"));
            params.put("roleCode", roleCode);
            params.put("startTime", parameter.get("startTime"));
            params.put("endTime", parameter.get("endTime"));
            params.put("dateFormat", getDateFormat((Integer) parameter.get("dateFormat")));
            params.put("startNum", pageNum * pageSize);
            params.put("pageSize", pageSize);
            params.put("token", DpApplication.getInstance().getAppUser().getToken());
            params.put("accessId", DpApplication.getInstance().getAppUser().getId());
            // Taken from the last element of rankList, or "0" when it is empty, as on the first
            // load.
            params.put("pastRowNum", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getRowNum() : "0");
            params.put("pastResult", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getyResult() : "0");
            mPresenter.getRankData(params, (String) parameter.get("rankAnalysis"));
        }
    }


    @Override
    public void loadListError() {
    }

    @Override
    public void RefreshError() {
    }


    /**
     * The argument is the caller's dateFormat code, not a page: 0 is MONTH, 1 QUARTER, 2 YEAR, and
     * anything else yields an empty string.
     */
    String getDateFormat(int currentPage) {
        if (currentPage == 0) return "MONTH";
        else if (currentPage == 1) return "QUARTER";
        else if (currentPage == 2) return "YEAR";
        else return "";
    }

    /**
     * Reached through the binder's debounced listener on the role row, so rapid repeated taps do
     * not each start the activity.
     */
    @OnClick({R.id.ll_choose_role})
    void chooseRole() {
        startActivity(new Intent(getActivity(), RoleRankActivity.class));
    }


    /**
     * Applies a chosen role by storing its code and index, showing its text and requesting the
     * ranking again. Later refresh and load-more requests reuse the new roleCode and roleIndex.
     */
    void choose(String code, int index, String text) {
        roleCode = code;
        roleIndex = index;
        chooseRole.setText(text);
        params = new HashMap<>();
        // Reset before startNum is computed, so the new role's ranking starts at row 0.
        pageNum = 0;
        params.put("code", parameter.get("code"));
        params.put("index", roleIndex);
        params.put("isStore", parameter.get("isStore"));
        params.put("roleCode", roleCode);
        params.put("startTime", parameter.get("startTime"));
        params.put("endTime", parameter.get("endTime"));
        params.put("dateFormat", getDateFormat((Integer) parameter.get("dateFormat")));
        params.put("startNum", pageNum * pageSize);
        params.put("pageSize", pageSize);
        params.put("token", DpApplication.getInstance().getAppUser().getToken());
        params.put("accessId", DpApplication.getInstance().getAppUser().getId());
        params.put("pastRowNum", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getRowNum() : "0");
        params.put("pastResult", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getyResult() : "0");
        mPresenter.getRankData(params, (String) parameter.get("rankAnalysis"));
    }
}
