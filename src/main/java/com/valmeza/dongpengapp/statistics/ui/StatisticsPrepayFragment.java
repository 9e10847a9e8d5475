/*
 * Displays prepay statistics for one month, quarter or year, chosen by currentPage (0, 1 or 2),
 * and lets the user change the period and the scope. onCreateView fills a params map with the
 * period bounds, dateFormat, roleCode, code, storeId and isStore, then asks the presenter to load.
 * The result comes back through changeView, which stores the bean and fills the rows with setData.
 * The pickers and btnChoose update the same map in place and reload. The click handlers pass the
 * current period and scope on to other activities. code and storeId are static, so every instance
 * of the fragment shares them.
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
import com.valmeza.dongpengapp.statistics.presenter.StatisticsPrepayPresenter;
import com.valmeza.dongpengapp.util.CacheValue;
import com.valmeza.dongpengapp.util.DateUtil;
import com.valmeza.dongpengapp.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StatisticsPrepayFragment extends BaseMVPFragment<IBaseView, StatisticsPrepayPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,IBaseView {

    /**
     * One map is reused for every request. Pickers and btnChoose overwrite only the keys they
     * change, so roleCode and dateFormat carry over into later loads.
     */
    Map<String,Object> params;
    /**
     * role is only passed on to the presenter.
     */
    private int role=0;
    /**
     * currentPage selects the period: 0 is month, 1 is quarter, 2 is year. Any other value sets no
     * period and builds no picker.
     */
    private int currentPage=0;
    /**
     * choose marks which columns the time picker shows. It must be set before initTimePicker
     * builds the picker.
     */
    boolean[] choose = null;
    private TimePickerView pvTime;
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Filled by DateUtil, these lists are the two columns of the quarter picker. The picker's
     * selected indexes are used directly against them.
     */
    private ArrayList<String> years;
    private ArrayList<String> querters;
    /**
     * Because code is static, it outlives any single instance. A value set by btnChoose or by an
     * earlier fragment is kept when a new fragment is created.
     */
    static String code;
    /**
     * An empty storeId means the query is not tied to a single store.
     */
    static String storeId = "";
    private String isStore = "";
    /**
     * startTime and endTime are the bounds of the last selected period, as strings produced by
     * DateUtil.
     */
    private String startTime = "";
    private String endTime = "";
    private String dateFormat="";
    private StatisticsBean statisticsBean;
    public StatisticsPrepayFragment() {

    }

    /**
     * The values are also kept in the arguments. The system hands them back when it rebuilds the
     * fragment through the no-arg constructor, and onCreate reads them again.
     */
    @SuppressLint("ValidFragment")
    public StatisticsPrepayFragment(int role, int currentPage) {
        this.role=role;
        this.currentPage=currentPage;
        Bundle args = new Bundle();
        args.putInt("role", role);
        args.putInt("currentPage", currentPage);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, role and currentPage stay at 0, which means the month view.
        if (getArguments() != null) {
            role = getArguments().getInt("role");
            currentPage = getArguments().getInt("currentPage");
        }
    }
    @NonNull
    @Override
    public StatisticsPrepayPresenter createPresenter() {
        // The presenter receives role and currentPage as they are at the moment the base class
        // asks for it.
        return new StatisticsPrepayPresenter(this, role, currentPage);
    }

    private View mRootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_statistics_prepay, null);
        // Binding must come before the setText calls below, because tvComputingTime is null until
        // then.
        ButterKnife.bind(this, mRootView);
        // For users whose rule is neither 0 nor 2, code falls back to the user group's code, but
        // only when no earlier instance or btnChoose has already set it.
        if(DpApplication.getInstance().getAppUser().getRule()!=0 && DpApplication.getInstance().getAppUser().getRule()!=2){
            if(code == null || code.equals("")){
                code = DpApplication.getInstance().getUserGroup().getCode();
            }
        }
        // Each view creation starts a fresh map, so values a previous view added to params are
        // discarded.
        params= new HashMap<>();
        params.put("roleCode", DpApplication.getInstance().getAppUser().getRoleCode());
        years = new ArrayList<>();
        querters =new ArrayList<>();
        // Both lists are filled in place and must be ready before initNoLinkOptionsPicker reads
        // them.
        DateUtil.getYears(years);
        DateUtil.getQuerters(querters);
        // Year view: the range runs from the first day of January to the last day of December of
        // the current year. choose shows only the first picker column.
        if(currentPage==2){
            tvComputingTime.setText(DateUtil.format(new Date(),"yyyy年"));
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            startTime = DateUtil.getMonthFirstDay(year,1);
            endTime = DateUtil.getMonthLastDay(year,12);
            dateFormat = "YEAR";
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("dateFormat",dateFormat);
            choose = new boolean[]{true,false,false,false,false,false};
            initTimePicker();
        }
        // Calendar months are zero based, so 1 is added: May gives 5. The start and end strings
        // returned by getcalcQuarter(month) are appended to the current four-digit year.
        if(currentPage==1){
            Calendar calendar = Calendar.getInstance();
            int month = calendar.get(Calendar.MONTH)+1;
            tvComputingTime.setText(DateUtil.format(new Date(),"yyyy年")+DateUtil.calcQuarter(month));
            startTime = DateUtil.format(new Date(),"yyyy")+(String)DateUtil.getcalcQuarter(month).get("start");
            endTime = DateUtil.format(new Date(),"yyyy")+(String)DateUtil.getcalcQuarter(month).get("end");
            dateFormat = "QUARTER";
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("dateFormat",dateFormat);
            initNoLinkOptionsPicker();
        }
        // Month view: the range is the first to the last day of the current month. choose shows
        // two columns, year and month.
        if(currentPage==0){
            tvComputingTime.setText(DateUtil.format(new Date(),"yyyy年MM月"));
            Calendar calendar = Calendar.getInstance();
            int month = calendar.get(Calendar.MONTH)+1;
            int year = calendar.get(Calendar.YEAR);
            startTime = DateUtil.getMonthFirstDay(year,month);
            endTime = DateUtil.getMonthLastDay(year,month);
            dateFormat = "MONTH";
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("dateFormat",dateFormat);
            choose = new boolean[]{true,true,false,false,false,false};
            initTimePicker();
        }
        // Users with rule 0 or 2 are fixed to their own store. Both code and storeId become the
        // user's storeId, and this also overwrites the shared static values.
        if(DpApplication.getInstance().appUser.getRule()!=0 && DpApplication.getInstance().appUser.getRule()!=2){
            // A non-empty storeId left by btnChoose or an earlier instance makes the query
            // store-level ("Y"). Otherwise the query uses "N".
            if(!storeId.equals("")){
                isStore = "Y";
                params.put("storeId",storeId);
                params.put("isStore",isStore);
            }else{
                isStore = "N";
                params.put("storeId",storeId);
                params.put("isStore",isStore);
            }
            params.put("code",code);
        }else{
            isStore = "Y";
            code = DpApplication.getInstance().getAppUser().getStoreId() + "";
            storeId = DpApplication.getInstance().getAppUser().getStoreId() + "";
            params.put("storeId",storeId);
            params.put("isStore",isStore);
            params.put("code",code);
        }
        // This is the first load. The result arrives later through changeView.
        getPresenter().getStatisticsPrepay(params);
        return mRootView;
    }

    @Override
    public void changeView(Object... object) {
        super.changeView(object);
        // Only a StatisticsBean in the first position updates the screen. Any other payload is
        // ignored.
        if(object[0] != null && object[0] instanceof StatisticsBean) {
            statisticsBean = (StatisticsBean) object[0];
            setData();
        }
    }

    private void setData(){
        // Each value is passed to StringUtil.showText together with its row container and text
        // view. Each comparison value is passed to contrastResult with the row's icon.
        StringUtil.showText(llSentCount,tvSentCount,statisticsBean.getDistributeCount());
        StringUtil.showText(llTokenCount,tvTokenCount,statisticsBean.getAcceptCount());
        StringUtil.showText(llWriteOffNumber,tvWriteOffNumber,statisticsBean.getWriteOffCount());
        StringUtil.showText(llAverageWriteOffNumber,tvAverageWriteOffNumber,statisticsBean.getWriteOffAverageValue());
        StringUtil.showText(llWriteOffPercent,tvWriteOffPercent,statisticsBean.getWriteOffRate());
        StringUtil.showText(llAverageWriteOffTime,tvAverageWriteOffTime,statisticsBean.getWriteOffAverageTime());
        StringUtil.showText(llAverageWriteOffGood,tvAverageWriteOffGood,statisticsBean.getFavorableRate());
        StringUtil.contrastResult(ivSentCount,statisticsBean.getDistributeCountCon());
        StringUtil.contrastResult(ivTokenCount,statisticsBean.getAcceptCountCon());
        StringUtil.contrastResult(ivWriteOffNumber,statisticsBean.getWriteOffCountCon());
        StringUtil.contrastResult(ivAverageWriteOffNumber,statisticsBean.getWriteOffAverageValueCon());
        StringUtil.contrastResult(ivWriteOffPercent,statisticsBean.getWriteOffRateCon());
        StringUtil.contrastResult(ivAverageWriteOffTime,statisticsBean.getWriteOffAverageTimeCon());
        StringUtil.contrastResult(ivAverageWriteOffGood,statisticsBean.getFavorableRateCon());
    }
    @BindView(R.id.tv_computing_time)
    TextView tvComputingTime;
    @BindView(R.id.tv_change_time)
    TextView tvChangeTime;

    /**
     * Each page opens the picker it built: pvTime exists only for pages 0 and 2, and
     * pvNoLinkOptions only for page 1.
     */
    @OnClick(R.id.tv_change_time)
    public void searchByTime() {
        if(currentPage==2){
            pvTime.show();
        }
        if(currentPage==1){
            pvNoLinkOptions.show();
        }
        if(currentPage==0){
            pvTime.show();
        }
    }

    /**
     * Selection is limited to 1 January 2017 through 31 December 2099; Calendar months are zero
     * based, so 0 is January and 11 is December. The picker opens on today.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        //时间选择器
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The year is taken from the formatted date. Picking any day of a year gives that
                // year's first day of month 1 through last day of month 12. dateFormat is left as
                // onCreateView set it.
                if(currentPage==2){
                    tvComputingTime.setText(DateUtil.format(date,"yyyy年"));
                    startTime = DateUtil.getMonthFirstDay(Integer.parseInt(DateUtil.format(date,"yyyy")),1);
                    endTime = DateUtil.getMonthLastDay(Integer.parseInt(DateUtil.format(date,"yyyy")),12);
                    params.put("startTime", startTime);
                    params.put("endTime", endTime);
                    getPresenter().getStatisticsPrepay(params);
                }
                // As in onCreateView, 1 is added to the zero-based month before the month's bounds
                // are computed.
                if(currentPage==0){
                    tvComputingTime.setText(DateUtil.format(date,"yyyy年MM月"));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    int month = cal.get(Calendar.MONTH)+1 ;
                    int year = cal.get(Calendar.YEAR) ;
                    startTime = DateUtil.getMonthFirstDay(year,month);
                    endTime = DateUtil.getMonthLastDay(year,month);
                    params.put("startTime", startTime);
                    params.put("endTime", endTime);
                    getPresenter().getStatisticsPrepay(params);
                }
            }
        })
                .setType(choose)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .setSubmitColor(getResources().getColor(R.color.red))
                .setCancelColor(getResources().getColor(R.color.gray))
                .build();
    }
    /**
     * Builds a two-column picker from years and querters. The third column is null, so options3
     * carries no choice.
     */
    private void initNoLinkOptionsPicker() {

        pvNoLinkOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label joins the selected year entry and quarter entry.
                String quarter = years.get(options1) + "年" + querters.get(options2);
                tvComputingTime.setText(quarter);
                // The quarter index 0 to 3 is turned into a month inside that quarter (2, 5, 8 or
                // 11), so getcalcQuarter returns that quarter's bounds. For example, options2 = 2
                // gives month 8, and the third quarter's start and end are appended to the chosen
                // year.
                int month = 0;
                if(options2==0)month=2;
                else if(options2==1)month=5;
                else if(options2==2)month=8;
                else if(options2==3)month=11;
                startTime = years.get(options1)+(String)DateUtil.getcalcQuarter(month).get("start");
                endTime = years.get(options1)+(String)DateUtil.getcalcQuarter(month).get("end");
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                getPresenter().getStatisticsPrepay(params);
            }
        }).build();

        pvNoLinkOptions.setNPicker(years, querters, null);

    }
    @Override
    public void onRefresh() {
    }

    /**
     * Sets the query scope from outside the fragment and reloads. The assignments write the static
     * fields, so every instance sees the new code and storeId.
     */
    public   void btnChoose(String code, String storeId)
    {
        this.code = code;
        this.storeId = storeId;
        // When called before onCreateView has built params, a map is created with the current
        // period bounds. roleCode is not added in that case.
        if(params==null){
            params= new HashMap<>();
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        }
        params.put("dateFormat",dateFormat);
        params.put("code",code);
        // Empty storeId gives isStore "N", and the empty storeId is still sent.
        if(!storeId.equals("")){
            isStore = "Y";
            params.put("storeId",storeId);
            params.put("isStore",isStore);
        }else{
            isStore = "N";
            params.put("storeId",storeId);
            params.put("isStore",isStore);
        }
        getPresenter().getStatisticsPrepay(params);
    }

    /**
     * The distribution row hands its context to the next activity through CacheValue entries. The
     * ranks row uses a map sent as the "parameter" extra instead.
     */
    @OnClick({R.id.ll_ranks,R.id.ll_distribution})
    void distribution(View view){
        switch (view.getId()){
            case R.id.ll_distribution:
                Intent intent = new Intent(getActivity(),StatisticsAreaOrderActivity.class);
                CacheValue.setCacheValue("startTime",startTime);
                CacheValue.setCacheValue("endTime",endTime);
                CacheValue.setCacheValue("code",code);
                CacheValue.setCacheValue("Type","prepay");
                CacheValue.setCacheValue("isStore",isStore);
                CacheValue.setCacheValue("storeId",storeId);
                startActivity(intent);
                break;
            case R.id.ll_ranks:
                Intent intent2 = new Intent(getActivity(),StatisticsSalesTopActivity.class);
                Map<String, Object> map = new HashMap<>();
                map.put("sentOrTook", "DISTRIBUTE_CATEGORY_TOP5");
                map.put("code", code);
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                map.put("isStore", isStore);
                map.put("storeId", storeId);
                // The cast is needed because the map is declared as Map. HashMap itself is
                // Serializable.
                intent2.putExtra("parameter", (Serializable) map);
                startActivity(intent2);
                break;
        }
    }
    @BindView(R.id.ll_statistics)
    LinearLayout llStatistics;

    @BindView(R.id.ll_sent_count)
    LinearLayout llSentCount;
    @BindView(R.id.ll_token_count)
    LinearLayout llTokenCount;
    @BindView(R.id.ll_write_off_number)
    LinearLayout llWriteOffNumber;
    @BindView(R.id.ll_average_write_off_number)
    LinearLayout llAverageWriteOffNumber;
    @BindView(R.id.ll_write_off_percent)
    LinearLayout llWriteOffPercent;
    @BindView(R.id.ll_average_write_off_time)
    LinearLayout llAverageWriteOffTime;
    @BindView(R.id.ll_average_write_off_good)
    LinearLayout llAverageWriteOffGood;


    @BindView(R.id.tv_sent_count)
    TextView tvSentCount;
    @BindView(R.id.tv_token_count)
    TextView tvTokenCount;
    @BindView(R.id.tv_write_off_number)
    TextView tvWriteOffNumber;
    @BindView(R.id.tv_average_write_off_number)
    TextView tvAverageWriteOffNumber;
    @BindView(R.id.tv_write_off_percent)
    TextView tvWriteOffPercent;
    @BindView(R.id.tv_average_write_off_time)
    TextView tvAverageWriteOffTime;
    @BindView(R.id.tv_average_write_off_good)
    TextView tvAverageWriteOffGood;

    @BindView(R.id.iv_average_write_off_number)
    ImageView ivAverageWriteOffNumber;
    @BindView(R.id.iv_average_write_off_good)
    ImageView ivAverageWriteOffGood;
    @BindView(R.id.iv_average_write_off_time)
    ImageView ivAverageWriteOffTime;
    @BindView(R.id.iv_sent_count)
    ImageView ivSentCount;
    @BindView(R.id.iv_token_count)
    ImageView ivTokenCount;
    @BindView(R.id.iv_write_off_number)
    ImageView ivWriteOffNumber;
    @BindView(R.id.iv_write_off_percent)
    ImageView ivWriteOffPercent;


    /**
     * The switch picks the title and the analysis keys. The sent-count and write-off-number rows
     * show only a trend, so rankAnalysis stays empty for them. The other three rows keep "both"
     * and set a rank key.
     */
    @OnClick({R.id.ll_sent_count,R.id.ll_write_off_number,R.id.ll_average_write_off_number,R.id.ll_write_off_percent,
            R.id.ll_average_write_off_time})
    void analysis(View view){
        String showAnalysis = "both";
        String trendAnalysis = "";
        String rankAnalysis = "";
        String title = "";
        switch (view.getId()){
            case R.id.ll_sent_count:
                showAnalysis = "trend";
                title = "派单数";
                trendAnalysis = "PREPAY_TREND_SENT_NUMBER";
                break;
            case R.id.ll_write_off_number:
                showAnalysis = "trend";
                title = "核销数";
                trendAnalysis = "PREPAY_TREND_WRITE_OFF_NUMBER";
                break;
            case R.id.ll_average_write_off_number:
                title = "核销平均单值";
                trendAnalysis = "PREPAY_TREND_AVERAGE_WRITE_OFF_VALUE";
                rankAnalysis = "PREPAY_RANK_AVERAGE_WRITE_OFF_VALUE";
                break;
            case R.id.ll_write_off_percent:
                title = "核销率";
                trendAnalysis = "PREPAY_TREND_WRITE_OFF_RATE";
                rankAnalysis = "PREPAY_RANK_WRITE_OFF_RATE";
                break;
            case R.id.ll_average_write_off_time:
                title = "核销平均时长";
                trendAnalysis = "PREPAY_TREND_AVERAGE_WRITE_OFF_TIME";
                rankAnalysis = "PREPAY_RANK_AVERAGE_WRITE_OFF_TIME";
                break;
        }
        Intent intent = new Intent(getActivity(),StatisticsAnalyseActivity.class);
        Map<String,Object> map = new HashMap<>();
        map.put("showAnalysis",showAnalysis);
        map.put("title",title);
        map.put("code",code);
        map.put("isStore",isStore);
        map.put("storeId",storeId);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        // Unlike the presenter request, dateFormat here carries the page index 0, 1 or 2 rather
        // than the MONTH, QUARTER or YEAR string.
        map.put("dateFormat",currentPage);
        map.put("trendAnalysis",trendAnalysis);
        map.put("rankAnalysis",rankAnalysis);
        intent.putExtra("parameter", (Serializable) map);
        startActivity(intent);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
