/*
 * Shows clue-conversion statistics at one granularity chosen by currentPage: 0 for a month, 1 for
 * a quarter, 2 for a year. onCreateView fills a params map with the time range, dateFormat,
 * organisation code and store flags, then asks the presenter for data. changeView receives a
 * StatisticsBean, and setData pushes it into six value and trend-icon pairs. Tapping the time
 * label opens either a time picker or a year/quarter options picker. The selection rewrites
 * startTime and endTime in that same map and queries again. code and storeId are static, so every
 * instance shares the last chosen organisation, and the click handlers pass it, together with the
 * current range, to detail activities.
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
import com.valmeza.dongpengapp.statistics.presenter.StatisticsCluePresenter;
import com.valmeza.dongpengapp.util.CacheValue;
import com.valmeza.dongpengapp.util.DateUtil;
import com.valmeza.dongpengapp.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StatisticsClueFragment extends BaseMVPFragment<IBaseView, StatisticsCluePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    private View mRootView;
    /**
     * Built in onCreateView and then changed in place by the picker callbacks and btnChoose. The
     * presenter receives this same map on every query, so the keys set earlier carry over.
     */
    private Map<String, Object> params;
    @BindView(R.id.tv_computing_time)
    TextView tvComputingTime;
    @BindView(R.id.tv_change_time)
    TextView tvChangeTime;
    @BindView(R.id.tv_sent_count)
    TextView tvSentCount;
    @BindView(R.id.tv_token_count)
    TextView tvTokenCount;
    @BindView(R.id.tv_change_number)
    TextView tvChangeNumber;
    @BindView(R.id.tv_average_change)
    TextView tvAverageChange;
    @BindView(R.id.tv_change_percent)
    TextView tvChangePercent;
    @BindView(R.id.tv_average_cahnge_time)
    TextView tvAverageCahngeTime;
    @BindView(R.id.ll_statistics)
    LinearLayout llStatistics;
    /**
     * Set from the constructor or from the arguments in onCreate, and handed to the presenter in
     * createPresenter.
     */
    private int role = 0;
    @BindView(R.id.ll_sent_count)
    LinearLayout llSentCount;
    @BindView(R.id.ll_token_count)
    LinearLayout llTokenCount;
    @BindView(R.id.ll_change_number)
    LinearLayout llChangeNumber;
    @BindView(R.id.ll_average_change)
    LinearLayout llAverageChange;
    @BindView(R.id.ll_change_percent)
    LinearLayout llChangePercent;
    @BindView(R.id.ll_average_change_time)
    LinearLayout llAverageChangeTime;
    @BindView(R.id.iv_sent_count)
    ImageView ivSentCount;
    @BindView(R.id.iv_token_count)
    ImageView ivTokenCount;
    @BindView(R.id.iv_change_number)
    ImageView ivChangeNumber;
    @BindView(R.id.iv_average_change)
    ImageView ivAverageChange;
    @BindView(R.id.iv_change_percent)
    ImageView ivChangePercent;
    @BindView(R.id.iv_average_change_time)
    ImageView ivAverageChangeTime;
    /**
     * Static, so it is shared by all instances and survives view recreation. When it is null or
     * empty for a user whose rule is not 0 or 2, onCreateView fills it from the user's group.
     */
    static String code;
    /**
     * Static and never null as written. An empty value means no store is selected, which makes
     * isStore "N".
     */
    static String storeId = "";
    /**
     * Only 0, 1 and 2 are handled. Any other value leaves the time keys out of params and builds
     * no picker, so searchByTime then does nothing.
     */
    public int currentPage = 0;
    private TimePickerView pvTime;
    /**
     * "Y" when a storeId is set or the user's rule is 0 or 2, otherwise "N". It is sent both in
     * the query and to the detail screens.
     */
    private String isStore = "";
    /**
     * The values are also kept in the arguments. The system hands them back when it rebuilds the
     * fragment through the no-arg constructor, and onCreate reads them again.
     */
    @SuppressLint("ValidFragment")
    public StatisticsClueFragment(int role, int currentPage) {
        this.role = role;
        this.currentPage = currentPage;
        Bundle args = new Bundle();
        args.putInt("role", role);
        args.putInt("currentPage", currentPage);
        setArguments(args);
    }

    /**
     * Reads role and currentPage back from the arguments. This gives an instance built with the
     * no-arg constructor the values its arguments carry.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            role = getArguments().getInt("role");
            currentPage = getArguments().getInt("currentPage");
        }
    }

    /**
     * Without arguments, role and currentPage stay 0, so the fragment behaves as the month page.
     */
    public StatisticsClueFragment() {
    }

    @NonNull
    @Override
    public StatisticsCluePresenter createPresenter() {
        // The presenter is created with the role and currentPage values this instance holds at
        // that moment.
        return new StatisticsCluePresenter(this, role, currentPage);
    }


    private StatisticsBean statisticsBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_statistics_clue, null);
        // Binding must come before the code below, which writes to tvComputingTime as soon as a
        // page branch runs.
        ButterKnife.bind(this, mRootView);
        // For rules other than 0 and 2, a blank code is filled from the user's group. A code
        // already set, for example by btnChoose on any instance, is kept.
        if (DpApplication.getInstance().getAppUser().getRule() != 0 &&
                DpApplication.getInstance().getAppUser().getRule() != 2 &&
                    (code == null || code.equals(""))) {
                code = DpApplication.getInstance().getUserGroup().getCode();
            }
            // A new params map replaces any earlier one on each view creation. Earlier choices
            // come back only through the static code and storeId fields.
            params = new HashMap<>();
            params.put("roleCode", DpApplication.getInstance().getAppUser().getRoleCode());
        // These lists must be filled before initNoLinkOptionsPicker, because that picker shows
        // them and its listener indexes into them.
        this.years = new ArrayList<>();
        this.querters = new ArrayList<>();
        DateUtil.getYears(this.years);
        DateUtil.getQuerters(this.querters);
        // The year page covers the first day of month 1 through the last day of month 12 of the
        // current year. choose enables only the first of the six picker wheels.
        if (currentPage == 2) {
            tvComputingTime.setText(DateUtil.format(new Date(), "yyyy年"));
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            startTime = DateUtil.getMonthFirstDay(year, 1);
            endTime = DateUtil.getMonthLastDay(year, 12);
            dateFormat = "YEAR";
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("dateFormat", dateFormat);
            choose = new boolean[]{true, false, false, false, false, false};
            // initTimePicker reads choose when it builds the picker, so choose has to be assigned
            // before this call.
            initTimePicker();
        }
        if (currentPage == 1) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so one is added: May gives 5. The quarter range is the
            // current year followed by the start and end parts returned by getcalcQuarter for that
            // month.
            int month = calendar.get(Calendar.MONTH) + 1;
            tvComputingTime
                    .setText(DateUtil.format(new Date(), "yyyy年") + DateUtil.calcQuarter(month));
            startTime = DateUtil.format(new Date(), "yyyy")
                    + DateUtil.getcalcQuarter(month).get("start");
            endTime = DateUtil.format(new Date(), "yyyy")
                    + DateUtil.getcalcQuarter(month).get("end");
            dateFormat = "QUARTER";
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("dateFormat", dateFormat);
            initNoLinkOptionsPicker();
        }
        // The month page spans the first through the last day of the current month. choose enables
        // the first two wheels.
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
            choose = new boolean[]{true, true, false, false, false, false};
            initTimePicker();
        }
        // Users with a rule other than 0 or 2 are scoped by the static storeId. When it is empty,
        // only the organisation code filters the query.
        if (DpApplication.getInstance().appUser.getRule() != 0 &&
                DpApplication.getInstance().appUser.getRule() != 2){
            if (!storeId.equals("")) {
                isStore = "Y";
                params.put("storeId", storeId);
                params.put("isStore", isStore);
            } else {
                isStore = "N";
                params.put("storeId", "");
                params.put("isStore", isStore);
            }
            //没传code则首页滴默认查当前组织机构,传递了code,即为指定code,强制查指定code
            params.put("code", code);
        }else {
            // Users with rule 0 or 2 are always pinned to their own store. Their storeId is used
            // as both code and storeId, and the static fields are overwritten for every instance.
            isStore = "Y";
            // Concatenating with an empty string turns the store id into text. storeId is built
            // the same way, so the two values match.
            code = DpApplication.getInstance().getAppUser().getStoreId()+"";
            storeId = "" + DpApplication.getInstance().getAppUser().getStoreId();
            params.put("storeId", storeId);
            params.put("isStore", isStore);
            params.put("code", code);

        }
        // The first query for this view. The result comes back through changeView.
        getPresenter().getStatisticsClue(params);

        return mRootView;
    }


    /**
     * Ignores a null first argument and anything that is not a StatisticsBean. Only a bean
     * replaces the stored data and refreshes the screen.
     */
    @Override
    public void changeView(Object... state) {
        super.changeView(state);
        if (state[0] == null) {
            return;
        }
        if (state[0] instanceof StatisticsBean) {
            statisticsBean = (StatisticsBean) state[0];
            setData();
        }

    }

    /**
     * Each of the six metrics is passed with its container and label, and each comparison value
     * with its icon, in the same order as the layout rows.
     */
    private void setData() {
        StringUtil.showText(llSentCount, tvSentCount, statisticsBean.getDistributeCount());
        StringUtil.showText(llTokenCount, tvTokenCount, statisticsBean.getAcceptCount());
        StringUtil.showText(llChangeNumber, tvChangeNumber, statisticsBean.getConversionCount());
        StringUtil.showText(llAverageChange, tvAverageChange, statisticsBean.getConversionAverageValue());
        StringUtil.showText(llChangePercent, tvChangePercent, statisticsBean.getConversionRate());
        StringUtil.showText(llAverageChangeTime, tvAverageCahngeTime, statisticsBean.getConversionAverageTime());

        StringUtil.contrastResult(ivSentCount, statisticsBean.getDistributeCountCon());
        StringUtil.contrastResult(ivTokenCount, statisticsBean.getAcceptCountCon());
        StringUtil.contrastResult(ivChangeNumber, statisticsBean.getConversionCountCon());
        StringUtil.contrastResult(ivAverageChange, statisticsBean.getConversionAverageValueCon());
        StringUtil.contrastResult(ivChangePercent, statisticsBean.getConversionRateCon());
        StringUtil.contrastResult(ivAverageChangeTime, statisticsBean.getConversionAverageTimeCon());
    }


    @Override
    public void onRefresh() {

    }

    /**
     * Writes the static fields first, so later instances also start from this organisation and
     * store. If no view has been created yet, a minimal map is built from whatever time fields
     * exist, which are empty strings before any page branch has run. storeId must not be null,
     * because equals is called on it.
     */
    public void btnChoose(String code, String storeId) {
        StatisticsClueFragment.code = code;
        StatisticsClueFragment.storeId = storeId;
        if (params == null) {
            params = new HashMap<>();
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("dateFormat", dateFormat);
        }
        params.put("code", code);
        if (!storeId.equals("")) {
            isStore = "Y";
            params.put("storeId", storeId);
            params.put("isStore", isStore);
        } else {
            isStore = "N";
            params.put("storeId", "");
            params.put("isStore", isStore);
        }
        getPresenter().getStatisticsClue(params);
    }

    /**
     * The quarter page uses the options picker, and the month and year pages use the time picker.
     * Each picker exists only if onCreateView ran the matching branch.
     */
    @OnClick(R.id.tv_change_time)
    public void searchByTime() {
        if (currentPage == 2) {
            pvTime.show();
        }
        if (currentPage == 1) {
            pvNoLinkOptions.show();
        }
        if (currentPage == 0) {
            pvTime.show();
        }
    }


    private String startTime = "";
    private String endTime = "";
    private String dateFormat = "";

    /**
     * The selectable range runs from January 1, 2017 to December 31, 2099, because Calendar months
     * are zero-based (0 is January, 11 is December). The listener handles only pages 2 and 0. It
     * changes just the time keys, so dateFormat and the scope keys stay as they were.
     */
    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        pvTime = new TimePickerView.Builder(getActivity(),
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (currentPage == 2) {
                            tvComputingTime.setText(DateUtil.format(date, "yyyy年"));
                            // The year is taken by formatting the picked date as yyyy and parsing
                            // it back to an int. For a date in 2019, the range becomes the first
                            // day of month 1 to the last day of month 12 of 2019.
                            startTime = DateUtil.getMonthFirstDay(
                                    Integer.parseInt(DateUtil.format(date, "yyyy")), 1);
                            endTime = DateUtil.getMonthLastDay(
                                    Integer.parseInt(DateUtil.format(date, "yyyy")), 12);
                            params.put("startTime", startTime);
                            params.put("endTime", endTime);
                            getPresenter().getStatisticsClue(params);

                        }
                        if (currentPage == 0) {
                            tvComputingTime.setText(DateUtil.format(date, "yyyy年MM月"));
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            // The month is converted to one-based before computing the range. A
                            // pick in March 2018 gives month 3 and year 2018.
                            int month = cal.get(Calendar.MONTH) + 1;
                            int year = cal.get(Calendar.YEAR);
                            startTime = DateUtil.getMonthFirstDay(year,
                                    month);
                            endTime = DateUtil.getMonthLastDay(year, month);
                            params.put("startTime", startTime);
                            params.put("endTime", endTime);
                            getPresenter().getStatisticsClue(params);
                        }

                    }
                }).setType(choose)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00ffffff)
                .setDecorView(null)
                .setSubmitColor(getResources().getColor(R.color.red))
                .setCancelColor(getResources().getColor(R.color.gray))
                .build();

    }

    /**
     * Wheel visibility flags for the time picker. They are set by the page branch in onCreateView
     * before initTimePicker runs.
     */
    boolean[] choose = null;

    private OptionsPickerView pvNoLinkOptions;
    private ArrayList<String> years;
    private ArrayList<String> querters;

    /**
     * Two independent wheels, with no third level. options1 indexes years and options2 indexes
     * querters, and the label is the year text followed by the quarter text.
     */
    private void initNoLinkOptionsPicker() {//不联动的多级选项
        pvNoLinkOptions = new OptionsPickerView.Builder(getActivity(),
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String str = years.get(options1) + "年"
                                + querters.get(options2);

                        tvComputingTime.setText(str);
                        // Each quarter index is mapped to one month inside that quarter so that
                        // getcalcQuarter returns the matching bounds: 0 maps to 2, 1 to 5, 2 to 8
                        // and 3 to 11. Any other index leaves month at 0. With options2 = 1,
                        // startTime becomes the chosen year followed by
                        // getcalcQuarter(5).get("start").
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
                        startTime = years.get(options1)
                                + DateUtil.getcalcQuarter(month).get("start");
                        endTime = years.get(options1)
                                + DateUtil.getcalcQuarter(month).get("end");
                        params.put("startTime", startTime);
                        params.put("endTime", endTime);
                        getPresenter().getStatisticsClue(params);


                    }
                })
                .build();
        // The options are set after build, using lists that onCreateView has already filled.
        pvNoLinkOptions.setNPicker(years, querters, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The ranks screen receives its parameters as a Serializable map in the intent extra. The
     * distribution screen instead reads them from CacheValue, tagged with Type "clue", so it
     * depends on those keys being written just before the start.
     */
    @OnClick({R.id.ll_ranks, R.id.ll_distribution})
    void distribution(View view) {
        switch (view.getId()) {
            case R.id.ll_ranks:
                Intent intent = new Intent(getActivity(), StatisticsSalesTopActivity.class);
                Map<String, Object> map = new HashMap<>();
                map.put("sentOrTook", "DISTRIBUTE_CATEGORY_TOP5");
                map.put("code", code);
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                map.put("isStore", isStore);
                map.put("storeId", storeId);
                intent.putExtra("parameter", (Serializable) map);
                startActivity(intent);
                break;
            case R.id.ll_distribution:
                intent = new Intent(getActivity(), StatisticsAreaOrderActivity.class);
                CacheValue.setCacheValue("startTime", startTime);
                CacheValue.setCacheValue("endTime", endTime);
                CacheValue.setCacheValue("code", code);
                CacheValue.setCacheValue("Type", "clue");
                CacheValue.setCacheValue("isStore",isStore);
                CacheValue.setCacheValue("storeId",storeId);
                startActivity(intent);
                break;
        }
    }

    /**
     * showAnalysis stays "both" except for ll_change_number, which shows the trend only and leaves
     * rankAnalysis empty. The dateFormat key carries the int currentPage, not the dateFormat
     * string field.
     */
    @OnClick({R.id.ll_change_number, R.id.ll_average_change,
            R.id.ll_change_percent, R.id.ll_average_change_time})
    void analysis(View view) {
        String showAnalysis = "both";
        String trendAnalysis = "";
        String rankAnalysis = "";
        String title = "";
        switch (view.getId()) {
            case R.id.ll_change_number: //转化笔数
                showAnalysis = "trend";
                title = "转化笔数";
                trendAnalysis = "CLUE_TREND_CONVERSION_NUMBER";
                break;
            case R.id.ll_average_change://转化平均值
                title = "转化平均值";
                trendAnalysis = "CLUE_TREND_AVERAGE_CONVERSION_VALUE";
                rankAnalysis = "CLUE_RANK_AVERAGE_CONVERSION_VALUE";
                break;
            case R.id.ll_change_percent://转化率
                title = "转化率";
                trendAnalysis = "CLUE_TREND_CONVERSION_RATE";
                rankAnalysis = "CLUE_RANK_CONVERSION_RATE";
                break;
            case R.id.ll_average_change_time://平均转化时长
                title = "转化平均时长";
                trendAnalysis = "CLUE_TREND_AVERAGE_CONVERSION_TIME";
                rankAnalysis = "CLUE_RANK_AVERAGE_CONVERSION_TIME";
                break;
        }
        Intent intent = new Intent(getActivity(), StatisticsAnalyseActivity.class);
        Map<String, Object> map = new HashMap<>();
        map.put("showAnalysis", showAnalysis);
        map.put("title", title);
        map.put("code", code);
        map.put("isStore",isStore);
        map.put("storeId",storeId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("dateFormat", currentPage);
        map.put("trendAnalysis", trendAnalysis);
        map.put("rankAnalysis", rankAnalysis);
        intent.putExtra("parameter", (Serializable) map);
        startActivity(intent);
    }

}
