/*
 * Shows one tab of a statistics screen in one of two modes, chosen by currentPage: 3 draws a trend
 * line chart over a list, and 4 shows a ranking list with a top-three header and a role picker.
 * onCreateView builds a request map from the caller's parameter map and asks the presenter for the
 * first page. Pull-to-refresh, load-more and a role choice rebuild that map, with startNum taken
 * from pageNum. The presenter answers through changeView with a row list or null plus a "Trend" or
 * "Rank" tag. That fills trendList or rankList, stops the active spinner and redraws the chart or
 * header, while loadListError and RefreshError stop spinners and roll pageNum back.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.StatisticsRecyclerAdapter;
import com.valmeza.dongpengapp.base.BaseMVPFragment;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.charts.LineChartEntity;
import com.valmeza.dongpengapp.charts.LineChartInView;
import com.valmeza.dongpengapp.charts.MarkerView;
import com.valmeza.dongpengapp.statistics.bean.AnalyseBean;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsAnalysePresenter;
import com.valmeza.dongpengapp.statistics.view.StatisticsAnalyseView;
import com.valmeza.dongpengapp.util.JLog;
import com.valmeza.dongpengapp.util.Logs;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;
import com.github.mikephil.chart_3_0_1v.formatter.IValueFormatter;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onRefresh from SwipeRefreshLayout is empty here; refresh is driven by the SmartRefreshLayout
 * listener set in onCreateView.
 */
public class StatisticsAnalyseFragmentBack extends BaseMVPFragment<StatisticsAnalyseView, StatisticsAnalysePresenter> implements SwipeRefreshLayout.OnRefreshListener,
        StatisticsAnalyseView {
    View mRootView;
    @BindView(R.id.new_lineChart)
    LineChartInView lineChart;
    @BindView(R.id.choose_role)
    TextView chooseRole;
    @BindView(R.id.ll_ranks)
    LinearLayout llRanks;
    private StatisticsRecyclerAdapter adapter;

    private int role = 0;
    /**
     * Zero-based page index. Requests send startNum = pageNum * pageSize, so page 2 with 12 rows
     * per page asks from row 24.
     */
    private int pageNum = 0;
    private int pageSize = 12;//默认12条
    /**
     * Role level sent as "index" in every rank request; it starts at 1 and is replaced by choose.
     */
    private int roleIndex = 1;
    @BindView(R.id.recycler_analysis)
    RecyclerView recyclerAnalysis;
    RecyclerView.LayoutManager mLayoutManager;
    //是否是加载更多
    private boolean isLoadMore = false;
    /**
     * Together with isLoadMore, records which spinner the pending request belongs to, so
     * changeView knows whether to replace or append rows and which spinner to finish.
     */
    private boolean isRefreshing = false;
    /**
     * Rows in the order the presenter delivers them; the list shows this order, and showXAxis
     * reads it from the end.
     */
    private List<AnalyseBean> trendList = new ArrayList<>();
    /**
     * The same rows reversed, which is what the chart plots: x = 1 is the last row of trendList.
     */
    private List<AnalyseBean> reverseTrendList = new ArrayList<>();
    private List<AnalyseBean> rankList = new ArrayList<>();
    private AnalyseBean trendBean = new AnalyseBean();
    /**
     * 3 selects trend mode and 4 selects rank mode; any other value sends no request and leaves
     * adapter null.
     */
    public int currentPage = 3;
    /**
     * Rebuilt from scratch before every presenter call.
     */
    private Map<String, Object> params;
    /**
     * Caller's query settings. The code reads code, dateFormat (an Integer 0 to 2), isStore,
     * storeId, startTime, endTime, and the endpoint strings trendAnalysis and rankAnalysis.
     */
    public Map<String, Object> parameter = new HashMap<>();
    /**
     * Taken from the signed-in user when the fragment is constructed; choose overwrites it.
     */
    private String roleCode = DpApplication.getInstance().getAppUser().getRoleCode();
    private ClassicsHeader mClassicsHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private Map<String, String> mapText;
    private DecimalFormat mFormat;
    @BindView(R.id.ll_choose_role)
    LinearLayout llChooseRole;

    /**
     * Needed so the system can re-create the fragment, which then gets its state back from the
     * arguments in onCreate.
     */
    public StatisticsAnalyseFragmentBack() {
    }

    @SuppressLint("ValidFragment")
    public StatisticsAnalyseFragmentBack(int role, int currentPage, Map<String, Object> parameter) {
        this.role = role;
        this.currentPage = currentPage;
        this.parameter = parameter;
        Bundle args = new Bundle();
        args.putInt("role", role);
        args.putInt("currentPage", currentPage);
        args.putSerializable("parameter", (Serializable) parameter);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments override the field defaults; without arguments currentPage stays 3 and
        // parameter stays an empty map.
        if (getArguments() != null) {
            role = getArguments().getInt("role");
            currentPage = getArguments().getInt("currentPage");
            parameter = (Map<String, Object>) getArguments().getSerializable("parameter");
        }
    }

    @NonNull
    @Override
    public StatisticsAnalysePresenter createPresenter() {
        return new StatisticsAnalysePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Inflated with a null parent, so the root element's layout attributes are not resolved
        // against a container here.
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_statistics_analyse_tab1_back, null);

        // Must run before any bound field below is used; mRefreshLayout and the other bound fields
        // are null until then.
        ButterKnife.bind(this, mRootView);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        // FixedBehind keeps the header still behind the sliding content, and bringing
        // recyclerAnalysis to the front keeps the list drawn over it.
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
        mRefreshLayout.getLayout().bringChildToFront(recyclerAnalysis);
        recyclerAnalysis.setHasFixedSize(true);
        recyclerAnalysis.setItemAnimator(new DefaultItemAnimator());
        // Allows load-more even when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 刷新请求
                Refresh();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // 加载更多请求
                isLoadMore = true;
                onMyLoadMore();
            }
        });

        //趋势分析
        if (currentPage == 3) {
            lineChart.setVisibility(View.VISIBLE);
            llRanks.setVisibility(View.GONE);
            adapter = new StatisticsRecyclerAdapter(trendList, false);
            params = new HashMap<>();
            params.put("code", parameter.get("code"));
            // The cast unboxes, so parameter must hold an Integer under dateFormat or this throws.
            params.put("dateFormat", getDateFormat((int) parameter.get("dateFormat")));
            params.put("isStore", parameter.get("isStore"));
            params.put("storeId", parameter.get("storeId"));
            params.put("startTime", parameter.get("startTime"));
            params.put("endTime", parameter.get("endTime"));
            params.put("startNum", pageNum * pageSize);
            params.put("pageSize", pageSize);
            mPresenter.getTrendData(params, (String) parameter.get("trendAnalysis"));
        }
        //排名分析
        if (currentPage == 4) {
            initMap();
            llRanks.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);
            // Rules 0 and 2 hide the role picker. Other rules label it with mapText's text for the
            // user's group type, which is null text when the type has no entry.
            if (DpApplication.getInstance().getAppUser().getRule() == 0
                    || DpApplication.getInstance().getAppUser().getRule() == 2) {
                llChooseRole.setVisibility(View.GONE);
            } else {
                String type = DpApplication.getInstance().getUserGroup().getType();
                //所在组的type
                chooseRole.setText(mapText.get(type));
            }
            adapter = new StatisticsRecyclerAdapter(rankList, true);
            params = new HashMap<>();
            params.put("code", parameter.get("code"));
            params.put("index", roleIndex);
            // The two literals join to the key isStore, the same key the other requests use.
            params.put("is"
                    + "Store", parameter.get("isStore"));
            //是否是门店总部查询
            params.put("roleCode", roleCode);
            params.put("startTime", parameter.get("startTime"));
            params.put("endTime", parameter.get("endTime"));
            params.put("startNum", pageNum * pageSize);
            params.put("pageSize", pageSize);
            params.put("dateFormat", getDateFormat((int) parameter.get("dateFormat")));
            // On the first load rankList is empty, so both cursor values are sent as "0". Later
            // requests send the row number and result of the last listed row.
            params.put("pastRowNum", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getRowNum() : "0");//最后一条的序号
            params.put("pastResult", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getyResult() : "0");//最后一条的结果
            mPresenter.getRankData(params, (String) parameter.get("rankAnalysis"));
        }
        // An adapter is attached only when currentPage is 3 or 4; otherwise setAdapter receives
        // null.
        recyclerAnalysis.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerAnalysis.setLayoutManager(mLayoutManager);
        recyclerAnalysis.setAdapter(adapter);
        return mRootView;
    }

    /**
     * Maps each group type key to the text shown on chooseRole; only filled in rank mode.
     */
    void initMap() {
        mapText = new HashMap<>();
        mapText.put("zongbu", "大区");
        mapText.put("daqu", "营销部/子公司");
        mapText.put("zigongsi", "线组");
        mapText.put("xianzu", "代理商");
        mapText.put("dailishang", "分销商");
        mapText.put("fenxiaoshang", "门店");
    }

    /**
     * Chart points rebuilt by showLineChart on every trend response.
     */
    private List<Entry> values1;
    /**
     * Rank header holding the top three rows; it is also removed from the adapter when a trend
     * response arrives.
     */
    private View headerView;

    /**
     * obj must have at least two elements: obj[0] is the row list or null, and obj[1] is the tag.
     * Non-null data that is not a List is ignored.
     */
    @Override
    public void changeView(Object... obj) {
        super.changeView(obj);
        if (obj[0] != null) {
            if (obj[0] instanceof List) {
                // Trend responses always replace both lists, even on load-more, so the chart and
                // list show only the latest page.
                if (obj[1].equals("Trend")) {
                    if (isRefreshing) {
                        isRefreshing = false;
                        mRefreshLayout.finishRefresh();
                    } else if (isLoadMore) {
                        isLoadMore = false;
                        mRefreshLayout.finishLoadmore();
                    }
                    trendList.clear();
                    reverseTrendList.clear();
                    trendList.addAll((List<AnalyseBean>) obj[0]);
                    reverseTrendList.addAll(trendList);
                    // trendList keeps the delivered order for the list and for showXAxis, and the
                    // reversed copy feeds the chart. With 12 rows, point x = 1 is trendList[11]
                    // and x = 12 is trendList[0].
                    Collections.reverse(reverseTrendList);
                    if (headerView != null) {
                        adapter.removeHeaderView(headerView);
                    }
                    adapter.notifyDataSetChanged();
                    showLineChart();
                } else if (obj[1].equals("Rank")) {
                    //得到列表
                    List<AnalyseBean> list = (List<AnalyseBean>) obj[0];
                    // Only page 0 carries the top three rows. They fill the header and are then
                    // removed from list, so rankList starts at fourth place. For example, 12 rows
                    // put 3 in the header and 9 in the list, while 2 rows put both in the header
                    // and none in the list.
                    if (pageNum == 0) {
                        // textLabel exists only after getHeaderView has run, so on the very first
                        // response this is skipped and getHeaderView fills the texts itself.
                        if (textLabel != null && textLabel.size() == 3) {
                            clearHeaderText();
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i) != null) {
                                        if (i >= textLabel.size()) {
                                            break;
                                        }
                                        textLabel.get(i).setText(list.get(i).getGroupName());
                                        textValue.get(i).setText(list.get(i).getResult());
                                    }
                                }
                            }
                        }
                        // The header is built once per adapter; later first pages reuse it through
                        // textLabel and textValue.
                        if (adapter.getHeaderLayoutCount() == 0) {
                            headerView = getHeaderView(list);
                            adapter.addHeaderView(headerView, 0);
                        }
                        int num = 3;
                        if (list.size() < 3) {
                            num = list.size();
                        }
                        for (int i = 0; i < num; i++) {
                            // This removes rows from the list object the presenter passed in, not
                            // from a copy.
                            list.remove(0);
                        }
                    }
                    // A refresh replaces the rows and a load-more appends them. A plain load, such
                    // as the first load or choose, replaces them.
                    if (isRefreshing) {
                        isRefreshing = false;
                        rankList.clear();
                        rankList.addAll(list);
                        mRefreshLayout.finishRefresh();
                    } else if (isLoadMore) {
                        isLoadMore = false;
                        rankList.addAll(list);
                        mRefreshLayout.finishLoadmore();
                    } else {
                        rankList.clear();
                        rankList.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // A null result outside load-more means there are no rows for the current request.
            if (!mRefreshLayout.isLoading()) {
                // Data for both modes is cleared, whatever tag came back.
                trendList.clear();
                reverseTrendList.clear();
                rankList.clear();
                lineChart.clear();
                clearHeaderText();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            if (obj[1] != null) {
                if (obj[1].equals("Rank")) {
                    //无数据时也显示头部
                    if (adapter.getHeaderLayoutCount() == 0) {
                        // Passing null leaves all three header texts blank.
                        headerView = getHeaderView(null);
                        adapter.addHeaderView(headerView, 0);
                    }
                }
            }
            if (mRefreshLayout.isRefreshing()) {
                isRefreshing = false;
                mRefreshLayout.finishRefresh();
            }
            // A null page during load-more means there are no more rows. The toast is shown and
            // pageNum steps back, so the next load-more asks for the same page again.
            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadmore();
                isLoadMore = false;
                makeText("到底了");
                if (pageNum > 0) {
                    pageNum--;
                }
            }
        }
    }

    /**
     * Plots reverseTrendList[i] at x = i + 1. Rows whose yResult is null are skipped and leave a
     * gap, while unparsable numbers plot as 0. For example, results "5", null and "7" give the
     * points (1,5) and (3,7).
     */
    void showLineChart() {
        mFormat = new DecimalFormat("#,###.##");
        values1 = new ArrayList<>();
        for (int i = 0; i < reverseTrendList.size(); i++) {
            trendBean = reverseTrendList.get(i);
            String result = trendBean.getyResult();
            if (result != null) {
                float value;
                try {
                    value = Float.parseFloat(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    value = 0f;
                }
                Entry entry = new Entry(i + 1, value);
                values1.add(entry);
            }
        }
        // 颜色集合
        int[] colors = {Color.parseColor("#d31e2f"), Color.parseColor("#d31e2f")};
        String labelOne = "";// 第一个是当年
        String labelTwo = "";// 第二个是历史日期

        // The second label is the history date of the first plotted row, and the first label stays
        // empty.
        if (reverseTrendList.size() > 0) {
            labelTwo = reverseTrendList.get(0).getHistoryDate();
        }
        String[] Label = new String[]{labelOne, labelTwo};
        updateLinehart((List<AnalyseBean>) reverseTrendList, lineChart, colors, "", values1, Label);
    }

    /**
     * Wraps the points as the only data set and lets LineChartEntity apply lines, legend, axis
     * formatters, marker and fill; it must run after the chart has data because the last line
     * reads chart.getData().
     */
    private void updateLinehart(final List<AnalyseBean> dateList, LineChart chart, final int[] colors, final String unit, List<Entry> values, String[] labels) {
        List<Entry>[] dataArrays = new ArrayList[1];
        // The cast needs values to be an ArrayList, as showLineChart creates it.
        dataArrays[0] = (ArrayList<Entry>) values;
        LineChartEntity chartEntity = new LineChartEntity(chart, dataArrays, labels, colors, Color.parseColor("#999999"), 12);
        chartEntity.drawCircle(true);
        //设置最小缩放比例
        chart.setScaleMinima(1f, 1f);
        chartEntity.setLineMode(LineDataSet.Mode.HORIZONTAL_BEZIER);// 设置平滑曲线
        //线在图例上的样式
        chartEntity.initLegend(Legend.LegendForm.CIRCLE, 12, Color.parseColor("#999999"));
        chartEntity.updateLegendOrientation(Legend.LegendVerticalAlignment.TOP, Legend.LegendHorizontalAlignment.RIGHT, Legend.LegendOrientation.HORIZONTAL);
        chart.setPinchZoom(false);//禁止双指缩放

        //坐标轴显示方式
        chartEntity.setAxisFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // X labels come from showXAxis, which labels only selected x positions and leaves
                // the rest blank.
                return showXAxis(value);
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The pattern #,###.## groups thousands and keeps up to two decimals, so 12345.678
                // shows as 12,345.68.
                return mFormat.format(value) + unit;
            }
        });

        chartEntity.setDataValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return mFormat.format(value) + unit;
            }
        });
        //标记
        final MarkerView markerView = new MarkerView(getActivity(), R.layout.custom_marker_view_layout);
        markerView.setCallBack(new MarkerView.CallBack() {
            @Override
            public void onCallBack(float value, String content) {
                // The marker's x is the 1-based point position, so row xindex - 1 of
                // reverseTrendList supplies the date and the history result.
                int xindex = (int) value;
                if (xindex < 0) {
                    return;
                }
                String text = "";
                if (xindex <= reverseTrendList.size()) {
                    text = text + reverseTrendList.get(xindex - 1).getHistoryDate() + "\n" + reverseTrendList.get(xindex - 1).getHistoryResult() + unit;
                }
                markerView.getTvContent().setText(text);
            }
        });

        chartEntity.setMarkView(markerView);

        // Gradient fill drawables are used on API 18 and later; older devices get two solid fill
        // colors instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Drawable drawable0 = ContextCompat.getDrawable(getActivity(), R.drawable.chart_line_color);
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.chart_line_color);
            Drawable[] gradientDrawable = {drawable0, drawable};
            chartEntity.toggleFilled(gradientDrawable, null, true);
        } else {
            int[] fillColors = {Color.parseColor("#fe5f83"), Color.parseColor("#ffe9ee")};
            chartEntity.toggleFilled(null, fillColors, false);
            chartEntity.toggleFilled(null, fillColors, true);
        }
        ((LineData) chart.getData()).setDrawValues(false);// 不显示折线上的数据
    }

    /**
     * 裁剪Xvalues，只显示部分x轴标签
     */
    String showXAxis(float value) {
        // Labels x = 1, 3, 5, 7 and 9, plus x = size, reading trendList[size - x], which is the
        // same row as reverseTrendList[x - 1]. Each odd label after 1 needs more than x + 1 rows.
        // With 12 rows, x = 3 reads trendList[9], x = 12 reads trendList[0], and x = 4 gets an
        // empty label.
        int size = trendList.size();
        String index = "";
        if (value == 1) {
            if (trendList.get(size - 1) != null) {
                index = trendList.get(size - 1).getxDate();
            } else {
                index = "";
            }
        } else if (value == 3 && size > 4) {
            if (trendList.get(size - 3) != null) {
                index = trendList.get(size - 3).getxDate();
            } else {
                index = "";
            }
        } else if (value == 5 && size > 6) {
            if (trendList.get(size - 5) != null) {
                index = trendList.get(size - 5).getxDate();
            } else {
                index = "";
            }
        } else if (value == 7 && size > 8) {
            if (trendList.get(size - 7) != null) {
                index = trendList.get(size - 7).getxDate();
            } else {
                index = "";
            }
        } else if (value == 9 && size > 10) {
            if (trendList.get(size - 9) != null) {
                index = trendList.get(size - 9).getxDate();
            } else {
                index = "";
            }
        } else if (value == size) {
            if (trendList.get(0) != null) {
                index = trendList.get(0).getxDate();
            } else {
                index = "";
            }
        } else {
            index = "";
        }
        return index;
    }

    /**
     * Empty; refresh requests come from the SmartRefreshLayout listener instead.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Opens RoleRankActivity for picking a role; the click is wired through the view binder.
     */
    @OnClick({
            R.id.choose_role
    })
    void chooseRole() {
        Intent intent = new Intent(getActivity(), RoleRankActivity.class);
        startActivity(intent);
    }

    /**
     * Sets isRefreshing before the request so changeView replaces rows. In trend mode pageNum
     * steps back one page rather than to zero, so page 2 becomes page 1 with startNum 12. In rank
     * mode it resets to 0, so the response refills both the header and rankList.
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
                params.put("code", parameter.get("code"));
                params.put("dateFormat", getDateFormat((int) parameter.get("dateFormat")));
                params.put("isStore", parameter.get("isStore"));
                params.put("storeId", parameter.get("storeId"));
                params.put("startTime", parameter.get("startTime"));
                params.put("endTime", parameter.get("endTime"));
                params.put("startNum", pageNum * pageSize);
                params.put("pageSize", pageSize);
                mPresenter.getTrendData(params, (String) parameter.get("trendAnalysis"));
            } else if (currentPage == 4) {
                params = new HashMap<>();
                pageNum = 0;
                params.put("code", parameter.get("code"));
                params.put("index", roleIndex);
                params.put("dateFormat", getDateFormat((int) parameter.get("dateFormat")));
                params.put("isStore", parameter.get("isStore"));
                params.put("roleCode", roleCode);
                params.put("startTime", parameter.get("startTime"));
                params.put("endTime", parameter.get("endTime"));
                params.put("startNum", pageNum * pageSize);
                params.put("pageSize", pageSize);
                params.put("pastRowNum", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getRowNum() : "0");//最后一条的序号
                params.put("pastResult", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getyResult() : "0");//最后一条的结果
                mPresenter.getRankData(params, (String) parameter.get("rankAnalysis"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            isRefreshing = false;
            mRefreshLayout.finishRefresh();
            Logs.pjjlog("上拉刷新错误.........");
        }
    }

    private void onMyLoadMore() {
        JLog.e("test", "................................onMyLoadMore");
        // Advanced before the request is built; loadListError or an empty response rolls it back.
        pageNum++;
        if (currentPage == 3) {
            params = new HashMap<>();
            params.put("code", parameter.get("code"));
            params.put("dateFormat", getDateFormat((int) parameter.get("dateFormat")));
            params.put("isStore", parameter.get("isStore"));
            params.put("storeId", parameter.get("storeId"));
            params.put("startNum", pageNum * pageSize);
            params.put("pageSize", pageSize);
            params.put("startTime", parameter.get("startTime"));
            params.put("endTime", parameter.get("endTime"));
            mPresenter.getTrendData(params, (String) parameter.get("trendAnalysis"));
        }
        if (currentPage == 4) {
            params = new HashMap<>();
            params.put("code", parameter.get("code"));
            params.put("index", roleIndex);
            params.put("isStore", parameter.get("isStore"));
            params.put("roleCode", roleCode);
            params.put("startTime", parameter.get("startTime"));
            params.put("endTime", parameter.get("endTime"));
            params.put("dateFormat", getDateFormat((int) parameter.get("dateFormat")));
            params.put("startNum", pageNum * pageSize);
            params.put("pageSize", pageSize);
            params.put("pastRowNum", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getRowNum() : "0");//最后一条的序号
            params.put("pastResult", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getyResult() : "0");//最后一条的结果
            mPresenter.getRankData(params, (String) parameter.get("rankAnalysis"));
        }
    }

    @Override
    public void loadListError() {
        // Acts only while load-more is running: it stops the spinner and undoes the pageNum step
        // from onMyLoadMore, never going below 0.
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            isLoadMore = false;
            if (pageNum > 0) {
                pageNum--;
            }
        }
    }

    @Override
    public void RefreshError() {
        // Stops only the refresh spinner; pageNum keeps the value Refresh gave it.
        if (mRefreshLayout.isRefreshing()) {
            isRefreshing = false;
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Maps 0 to MONTH, 1 to QUARTER and 2 to YEAR; any other number sends an empty string.
     */
    String getDateFormat(int dateType) {
        String dateFormat = "";
        if (dateType == 0) {
            dateFormat = "MONTH";
        } else if (dateType == 1) {
            dateFormat = "QUARTER";
        } else if (dateType == 2) {
            dateFormat = "YEAR";
        }
        return dateFormat;
    }

    /**
     * Header name views for first to third place, paired by index with textValue. Null until
     * getHeaderView runs, and replaced each time a new header is built.
     */
    List<TextView> textLabel;
    List<TextView> textValue;

    /**
     * Blanks the header texts but keeps the header in the list; does nothing before a header
     * exists.
     */
    private void clearHeaderText() {
        if (textLabel != null && textValue != null) {
            for (int i = 0; i < textLabel.size() && i < textValue.size(); i++) {
                textLabel.get(i).setText("");
                textValue.get(i).setText("");
            }
        }
    }

    private View getHeaderView(List<AnalyseBean> list) {
        // Inflated against the list's parent with attachToRoot false, so layout params resolve
        // while the adapter decides where the header goes.
        View v = getActivity().getLayoutInflater().inflate(R.layout.footer_view, (ViewGroup) recyclerAnalysis.getParent(), false);
        TextView first = (TextView) v.findViewById(R.id.first);
        TextView first_value = (TextView) v.findViewById(R.id.first_value);
        TextView second = (TextView) v.findViewById(R.id.second);
        TextView second_value = (TextView) v.findViewById(R.id.second_value);
        TextView third = (TextView) v.findViewById(R.id.third);
        TextView third_value = (TextView) v.findViewById(R.id.third_value);
        textLabel = new ArrayList<>();
        textValue = new ArrayList<>();
        textLabel.add(first);
        textLabel.add(second);
        textLabel.add(third);
        textValue.add(first_value);
        textValue.add(second_value);
        textValue.add(third_value);
        // Fills at most three slots by index. A null row leaves its slot blank, and a list shorter
        // than three leaves the remaining slots blank.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    if (i >= textLabel.size()) {
                        return v;
                    }
                    textLabel.get(i).setText(list.get(i).getGroupName());
                    textValue.get(i).setText(list.get(i).getResult());
                }
            }
        }
        return v;
    }

    //选择之后
    void choose(String roleCode, int roleIndex, String roleName) {
        this.roleCode = roleCode;
        this.roleIndex = roleIndex;
        chooseRole.setText(roleName);
        params = new HashMap<>();
        pageNum = 0;
        params.put("code", parameter.get("code"));
        params.put("index", roleIndex);
        params.put("isStore", parameter.get("isStore"));
        params.put("roleCode", roleCode);
        params.put("startTime", parameter.get("startTime"));
        params.put("endTime", parameter.get("endTime"));
        params.put("dateFormat", getDateFormat((int) parameter.get("dateFormat")));
        params.put("startNum", pageNum * pageSize);
        params.put("pageSize", pageSize);
        // The cursor values still come from the last row shown for the previous role.
        params.put("pastRowNum", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getRowNum() : "0");//最后一条的序号
        params.put("pastResult", rankList.size() > 0 ? rankList.get(rankList.size() - 1).getyResult() : "0");//最后一条的结果
        mPresenter.getRankData(params, (String) parameter.get("rankAnalysis"));
    }
}
