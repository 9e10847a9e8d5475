/*
 * Shows order statistics (dispatch and acceptance counts, averages, rates and delivery times) for
 * one reporting period and lets the user change the period or open detail screens. currentPage
 * selects monthly, quarterly or yearly mode. onCreateView builds the request map params from the
 * logged-in user and the current period and asks the presenter for data, which comes back through
 * changeView into setData. The period pickers and btnChoose update params and request again, while
 * the click handlers copy the period and area into intents or CacheValue. code and storeId are
 * static, so every instance shares one area choice.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPFragment;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.base.IBaseView;
import com.valmeza.dongpengapp.statistics.bean.StatisticsBean;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsOrderPresenter;
import com.valmeza.dongpengapp.util.CacheValue;
import com.valmeza.dongpengapp.util.DateUtil;
import com.valmeza.dongpengapp.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StatisticsOrderFragment extends BaseMVPFragment<IBaseView, StatisticsOrderPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, IBaseView {
    /**
     * Static, so the area code outlives any single instance and mode; onCreateView keeps a
     * non-empty value for users whose rule is neither 0 nor 2, and overwrites it with the store id
     * for rule 0 or 2.
     */
    static String code;
    /**
     * Also static; an empty string means no store is selected, which sends isStore "N".
     */
    static String storeId = "";
    /**
     * Column mask handed to the time picker's setType; it must be set before initTimePicker runs,
     * and stays null in quarterly mode, where no time picker is built.
     */
    boolean[] choose = null;//("年","月","日","时","分","秒")
    @BindView(R.id.tv_computing_time)
    TextView tvComputingTime;
    @BindView(R.id.tv_change_time)
    TextView tvChangeTime;
    @BindView(R.id.tv_sent_count)
    TextView tvSentCount;
    @BindView(R.id.tv_sent_average)
    TextView tvSentAverage;
    @BindView(R.id.tv_token_count)
    TextView tvTokenCount;
    @BindView(R.id.tv_token_average)
    TextView tvTokenAverage;
    @BindView(R.id.tv_average_token_time)
    TextView tvAverageTokenTime;
    @BindView(R.id.tv_token_percent)
    TextView tvTokenPercent;
    @BindView(R.id.tv_average_delivery_time)
    TextView tvAverageDeliveryTime;
    @BindView(R.id.ll_statistics)
    LinearLayout llStatistics;
    @BindView(R.id.ll_sent_count)
    LinearLayout llSentCount;
    @BindView(R.id.ll_sent_average)
    LinearLayout llSentAverage;
    @BindView(R.id.ll_token_count)
    LinearLayout llTokenCount;
    @BindView(R.id.ll_token_average)
    LinearLayout llTokenAverage;
    @BindView(R.id.ll_average_token_time)
    LinearLayout llAverageTokenTime;
    @BindView(R.id.ll_token_percent)
    LinearLayout llTokenPercent;
    @BindView(R.id.ll_average_delivery_time)
    LinearLayout llAverageDeliveryTime;
    @BindView(R.id.iv_sent_count)
    ImageView ivSentCount;
    @BindView(R.id.iv_sent_average)
    ImageView ivSentAverage;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.tv_ranks)
    TextView tvRanks;
    @BindView(R.id.ll_ranks)
    LinearLayout llRanks;
    @BindView(R.id.iv_token_count)
    ImageView ivTokenCount;
    @BindView(R.id.iv_token_average)
    ImageView ivTokenAverage;
    @BindView(R.id.iv_token_percent)
    ImageView ivTokenPercent;
    @BindView(R.id.iv_average_delivery_time)
    ImageView ivAverageDeliveryTime;
    /**
     * Restored from the arguments in onCreate and passed to the presenter; stays 0 when the no-arg
     * constructor is used without arguments.
     */
    private int role = 0;
    public int currentPage = 0;// 0:月报，1:季报，2:年报
    /**
     * Built only in quarterly mode, while pvTime is built only in monthly and yearly modes, so
     * each picker is null in the other modes.
     */
    private OptionsPickerView pvNoLinkOptions;//时间段选择器
    private TimePickerView pvTime;
    /**
     * Filled by DateUtil in onCreateView; the quarter picker's first and second selected indexes
     * point into years and querters respectively.
     */
    private ArrayList<String> years;
    private ArrayList<String> querters;
    private View mRootView;
    private StatisticsBean statisticsBean;
    /**
     * Request sent to the presenter; the same map is changed and resent on every period or area
     * change, so keys set earlier, such as roleCode, stay in it.
     */
    private Map<String, Object> params;
    private String isStore = "";
    /**
     * Current period bounds and the granularity string sent with requests, kept so the drill-down
     * handlers can pass on the same period.
     */
    private String startTime = "", endTime = "", dateFormat = "";


    public StatisticsOrderFragment() {

    }

    /**
     * The values are also kept in the arguments. The system hands them back when it rebuilds the
     * fragment through the no-arg constructor, and onCreate reads them again.
     */
    @SuppressLint("ValidFragment")
    public StatisticsOrderFragment(int role, int currentPage) {
        this.role = role;
        this.currentPage = currentPage;
        Bundle args = new Bundle();
        args.putInt("role", role);
        args.putInt("currentPage", currentPage);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments survive re-creation of the fragment, so they override the defaults left by
        // the no-arg constructor.
        if (getArguments() != null) {
            role = getArguments().getInt("role");
            currentPage = getArguments().getInt("currentPage");
        }
    }

    @NonNull
    @Override
    public StatisticsOrderPresenter createPresenter() {
        return new StatisticsOrderPresenter(this, role, currentPage);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent; ButterKnife.bind must follow at once because the mode
        // branches below write to bound views.
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_statistics_order, null);
        ButterKnife.bind(this, mRootView);
        //获取权限的角色
        if (DpApplication.getInstance().getAppUser().getRule() != 0 && DpApplication.getInstance().getAppUser().getRule() != 2) {
            // Fills code from the user group only when no area has been chosen yet, so a choice
            // made earlier through btnChoose is kept.
            if (code == null || code.equals("")) {
                code = DpApplication.getInstance().getUserGroup().getCode();
            }
        }
        params = new HashMap<>();
        params.put("roleCode", DpApplication.getInstance().getAppUser().getRoleCode());

        years = new ArrayList<>();
        querters = new ArrayList<>();
        DateUtil.getYears(years);
        DateUtil.getQuerters(querters);
        //年报
        if (currentPage == 2) {
            tvComputingTime.setText(DateUtil.format(new Date(), "yyyy年"));
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Whole year: from the first day of month 1 to the last day of month 12 of the current
            // year.
            startTime = DateUtil.getMonthFirstDay(year, 1);
            endTime = DateUtil.getMonthLastDay(year, 12);
            dateFormat = "YEAR";
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("dateFormat", dateFormat);
            // Only the year column is shown in yearly mode.
            choose = new boolean[]{true, false, false, false, false, false};
            initTimePicker();
        }
        //季报
        if (currentPage == 1) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so one is added; a date in August gives 8, which
            // getcalcQuarter turns into the bounds of that month's quarter.
            int month = calendar.get(Calendar.MONTH) + 1;
            tvComputingTime.setText(DateUtil.format(new Date(), "yyyy年") + DateUtil.calcQuarter(month));
            // The four-digit year text is prefixed to the start and end strings that
            // getcalcQuarter returns for the month.
            startTime = DateUtil.format(new Date(), "yyyy") + DateUtil.getcalcQuarter(month).get("start");
            endTime = DateUtil.format(new Date(), "yyyy") + DateUtil.getcalcQuarter(month).get("end");
            dateFormat = "QUARTER";
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("dateFormat", dateFormat);
            initNoLinkOptionsPicker();
        }
        //月报
        if (currentPage == 0) {
            tvComputingTime.setText(DateUtil.format(new Date(), "yyyy年MM月"));
            Calendar calendar = Calendar.getInstance();
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            startTime = DateUtil.getMonthFirstDay(year, month);
            endTime = DateUtil.getMonthLastDay(year, month);
            dateFormat = "MONTH";
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("dateFormat", dateFormat);
            // Year and month columns are shown in monthly mode.
            choose = new boolean[]{true, true, false, false, false, false};
            initTimePicker();
        }

        // For rule values 0 and 2, the query is pinned to the user's own store, replacing any area
        // held in the static fields.
        if (DpApplication.getInstance().appUser.getRule() == 0 || DpApplication.getInstance().appUser.getRule() == 2) {
            isStore = "Y";
            code = DpApplication.getInstance().getAppUser().getStoreId() + "";
            storeId = DpApplication.getInstance().getAppUser().getStoreId() + "";
            params.put("storeId", storeId);
            params.put("isStore", isStore);
            params.put("code", code);
        } else {
            // Other users query a single store only when one was chosen earlier through btnChoose;
            // otherwise storeId is sent empty with isStore "N".
            if (!storeId.equals("")) {
                isStore = "Y";
                params.put("storeId", storeId);
                params.put("isStore", isStore);
            } else {
                isStore = "N";
                params.put("storeId", "");
                params.put("isStore", isStore);
            }
            params.put("code", code);
        }
        // The first request goes out only after params holds the role, period and area keys.
        getPresenter().getStatisticsOrder(params);

        return mRootView;
    }

    @Override
    public void changeView(Object... o) {
        super.changeView(o);
        // Only a StatisticsBean in the first slot is treated as order data; any other payload
        // reaches only the base class.
        if (o[0] != null && o[0] instanceof StatisticsBean) {
            this.statisticsBean = (StatisticsBean) o[0];
            setData();
        }
    }

    private void setData() {
        // Each metric hands its row layout, its value view and its bean value to
        // StringUtil.showText, which decides how the row is shown.
        StringUtil.showText(llSentCount, tvSentCount, statisticsBean.getDistributeCount());
        StringUtil.showText(llTokenCount, tvTokenCount, statisticsBean.getAcceptCount());
        StringUtil.showText(llSentAverage, tvSentAverage, statisticsBean.getDistributeAverageValue());
        StringUtil.showText(llTokenAverage, tvTokenAverage, statisticsBean.getAcceptAverageValue());
        StringUtil.showText(llAverageTokenTime, tvAverageTokenTime, statisticsBean.getAcceptAverageTime());
        StringUtil.showText(llTokenPercent, tvTokenPercent, statisticsBean.getAcceptRate());
        StringUtil.showText(llAverageDeliveryTime, tvAverageDeliveryTime, statisticsBean.getDeliverAverageTime());
        //对比
        StringUtil.contrastResult(ivSentCount, statisticsBean.getDistributeCountCon());
        // Each comparison value goes with its metric's ImageView to StringUtil.contrastResult; the
        // average token time and the rank rows have no comparison icon.
        StringUtil.contrastResult(ivTokenCount, statisticsBean.getAcceptCountCon());
        StringUtil.contrastResult(ivSentAverage, statisticsBean.getDistributeAverageValueCon());
        StringUtil.contrastResult(ivTokenAverage, statisticsBean.getAcceptAverageValueCon());
        StringUtil.contrastResult(ivTokenPercent, statisticsBean.getAcceptRateCon());
        StringUtil.contrastResult(ivAverageDeliveryTime, statisticsBean.getDeliverAverageTimeCon());
    }


    @OnClick(R.id.tv_change_time)
    public void searchByTime() {
        //年报
        if (currentPage == 2) {
            pvTime.show();
        }
        //季报
        if (currentPage == 1) {
            pvNoLinkOptions.show();
        }
        //月报
        if (currentPage == 0) {
            pvTime.show();
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 here mean January and December.
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        //时间选择器
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Yearly selection: only the year of the picked date is used, widened to cover all
                // twelve months.
                if (currentPage == 2) {
                    tvComputingTime.setText(DateUtil.format(date, "yyyy年"));
                    startTime = DateUtil.getMonthFirstDay(Integer.parseInt(DateUtil.format(date, "yyyy")), 1);
                    endTime = DateUtil.getMonthLastDay(Integer.parseInt(DateUtil.format(date, "yyyy")), 12);
                    params.put("startTime", startTime);
                    params.put("endTime", endTime);
                    getPresenter().getStatisticsOrder(params);
                }
                if (currentPage == 0) {
                    // Monthly selection: picking any day in March gives month 3, and the bounds
                    // run from that month's first day to its last.
                    tvComputingTime.setText(DateUtil.format(date, "yyyy年MM月"));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    int month = cal.get(Calendar.MONTH) + 1;
                    int year = cal.get(Calendar.YEAR);
                    startTime = DateUtil.getMonthFirstDay(year, month);
                    endTime = DateUtil.getMonthLastDay(year, month);
                    params.put("startTime", startTime);
                    params.put("endTime", endTime);
                    getPresenter().getStatisticsOrder(params);
                }
            }
        }).setType(choose).setLabel("", "", "", "", "", "")
                .isCenterLabel(false).setDividerColor(Color.DKGRAY).setContentSize(21)
                .setDate(selectedDate).setRangDate(startDate, endDate).setBackgroundId(0xFFFFFF)
                .setDecorView(null).setSubmitColor(getResources().getColor(R.color.red)).setCancelColor(getResources().getColor(R.color.gray)).build();
    }

    /**
     * 获取 季报
     */
    private void initNoLinkOptionsPicker() {
        pvNoLinkOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = years.get(options1) + "年" + querters.get(options2);
                tvComputingTime.setText(tx);
                // The second column is the quarter index 0 to 3, mapped to the middle month of
                // that quarter (2, 5, 8 or 11) so getcalcQuarter yields the quarter's start and
                // end suffixes; index 2 with year text Y gives Y followed by the third quarter's
                // bounds.
                int month = 0;
                if (options2 == 0) {
                    month = 2;
                } else if (options2 == 1) {
                    month = 5;
                } else if (options2 == 2) {
                    month = 8;
                } else if (options2 == 3) {
                    month = 11;
                }
                startTime = years.get(options1) + DateUtil.getcalcQuarter(month).get("start");
                endTime = years.get(options1) + DateUtil.getcalcQuarter(month).get("end");
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                getPresenter().getStatisticsOrder(params);
            }
        }).build();
        // Only two columns are supplied and the third list is null, so options3 carries no choice.
        pvNoLinkOptions.setNPicker(years, querters, null);
    }
    @Override
    public void onRefresh() {
    }

    /**
     * 选区选择
     *
     * @param code
     * @param storeId
     */
    public void btnChoose(String code, String storeId) {
        // These assign the static fields, so the choice also applies to other instances and to
        // later onCreateView calls.
        this.code = code;
        this.storeId = storeId;
        // If called before onCreateView has built params, a new map is started from the current
        // period fields; roleCode is not added in that case.
        if (params == null) {
            params = new HashMap<>();
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        }
        params.put("dateFormat", dateFormat);
        params.put("code", code);

        // Same store rule as onCreateView: a non-empty storeId sends isStore "Y", otherwise an
        // empty storeId with isStore "N".
        if (!storeId.equals("")) {
            isStore = "Y";
            params.put("storeId", storeId);
            params.put("isStore", isStore);
        } else {
            isStore = "N";
            params.put("storeId", "");
            params.put("isStore", isStore);
        }
        getPresenter().getStatisticsOrder(params);
    }

    //点击配送地图
    @OnClick({R.id.ll_distribution, R.id.ll_accept})
    void distribution(View view) {
        // Both cases pass the period and area through CacheValue rather than intent extras, and
        // differ only in the Type value.
        switch (view.getId()) {
            case R.id.ll_distribution://地图 派单

                Intent intent = new Intent(getActivity(), StatisticsAreaOrderActivity.class);
                CacheValue.setCacheValue("startTime", startTime);
                CacheValue.setCacheValue("endTime", endTime);
                CacheValue.setCacheValue("code", code);
                CacheValue.setCacheValue("Type", "order");
                CacheValue.setCacheValue("isStore", isStore);
                CacheValue.setCacheValue("storeId", storeId);
                startActivity(intent);
                break;
            case R.id.ll_accept://地图 接单
                Intent intent1 = new Intent(getActivity(), StatisticsAreaOrderActivity.class);
                CacheValue.setCacheValue("startTime", startTime);
                CacheValue.setCacheValue("endTime", endTime);
                CacheValue.setCacheValue("code", code);
                CacheValue.setCacheValue("Type", "order_accept");
                CacheValue.setCacheValue("isStore", isStore);
                CacheValue.setCacheValue("storeId", storeId);
                startActivity(intent1);
                break;
        }
    }


    @OnClick({R.id.ll_sent_count, R.id.ll_token_count, R.id.ll_sent_average, R.id.ll_token_average, R.id
            .ll_token_percent, R.id.ll_average_delivery_time})
    void analysis(View view) {
        // Defaults to showing both trend and rank; only the accepted-count row switches to trend
        // alone and leaves rankAnalysis empty.
        String showAnalysis = "both";
        String trendAnalysis = "";
        String rankAnalysis = "";
        String title = "";
        switch (view.getId()) {
            case R.id.ll_sent_count:
                title = "派单数";
                trendAnalysis = "ORDER_TREND_SENT_NUMBER";
                rankAnalysis = "ORDER_RANK_SENT_NUMBER";
                break;
            case R.id.ll_token_count:
                showAnalysis = "trend";
                title = "接单数";
                trendAnalysis = "ORDER_TREND_TOOK_NUMBER";
                break;
            case R.id.ll_sent_average:
                title = "派单平均值";
                trendAnalysis = "ORDER_TREND_AVERAGE_SENT_VALUE";
                rankAnalysis = "ORDER_RANK_AVERAGE_SENT_VALUE";
                break;
            case R.id.ll_token_average:
                title = "接单平均值";
                trendAnalysis = "ORDER_TREND_AVERAGE_TOOK_VALUE";
                rankAnalysis = "ORDER_RANK_AVERAGE_TOOK_VALUE";
                break;
            case R.id.ll_token_percent:
                title = "累计接单率";
                trendAnalysis = "ORDER_TREND_TOOK_RATE";
                rankAnalysis = "ORDER_RANK_TOOK_RATE";
                break;
            case R.id.ll_average_delivery_time:
                title = "平均发货时长";
                trendAnalysis = "ORDER_TREND_AVERAGE_DELIVERY_TIME";
                rankAnalysis = "ORDER_RANK_AVERAGE_DELIVERY_TIME";
                break;
        }
        Intent intent = new Intent(getActivity(), StatisticsAnalyseActivity.class);
        Map<String, Object> map = new HashMap<>();
        map.put("showAnalysis", showAnalysis);
        map.put("title", title);
        map.put("code", code);
        map.put("isStore", isStore);
        map.put("storeId", storeId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // The mode number (0, 1 or 2) is sent under the dateFormat key here, not the dateFormat
        // string used in requests.
        map.put("dateFormat", currentPage);
        map.put("trendAnalysis", trendAnalysis);
        map.put("rankAnalysis", rankAnalysis);
        // HashMap is Serializable, so the cast lets the whole map travel as one extra.
        intent.putExtra("parameter", (Serializable) map);
        startActivity(intent);
    }


    @OnClick({R.id.ll_ranks, R.id.ll_accept_ranks})
    void  categorySales(View view) {
        String sentOrTook = "";
        switch (view.getId()) {
            case R.id.ll_ranks:
                sentOrTook = "DISTRIBUTE_CATEGORY_TOP5";
                break;
            case R.id.ll_accept_ranks:
                sentOrTook = "ACCEPT_CATEGORY_TOP5";
                break;
        }
        Intent intent = new Intent(getActivity(), StatisticsSalesTopActivity.class);
        Map<String, Object> map = new HashMap<>();
        map.put("sentOrTook", sentOrTook);
        map.put("code", code);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("isStore", isStore);
        map.put("storeId", storeId);
        intent.putExtra("parameter", (Serializable) map);
        startActivity(intent);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls CacheValue.ClearValue when the view goes away; distribution stores its period and
        // area values there before starting the map activity.
        CacheValue.ClearValue();
    }

}
