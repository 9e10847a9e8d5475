/*
 * Shows one of three statistics pages in a single layout: prepay deposit (0), physical order (1)
 * or lead clue (2), chosen by currentPage. netQuest builds request params from the cached store,
 * code and date range, restyles labels, colors and visible tiles for the page, and asks the
 * presenter for that page's figures. changeView receives a StatisticsBean and fills the tiles
 * through initView, while ConnectError swaps in a retry view. Month, quarter and year pickers
 * rewrite the range, store it in CacheValue and request again. Tile clicks open detail activities
 * with the current code, store and range, and users whose rule is 0 or 2 are kept out of the order
 * page's drill-downs.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPFragment;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.statistics.bean.StatisticsBean;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsMainPresenter;
import com.valmeza.dongpengapp.statistics.view.StatisticsMainView;
import com.valmeza.dongpengapp.util.CacheValue;
import com.valmeza.dongpengapp.util.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 统计模块
 */

public class StatisticsMainFragment extends BaseMVPFragment<StatisticsMainView, StatisticsMainPresenter> implements SwipeRefreshLayout.OnRefreshListener, StatisticsMainView {
    /**
     * Filled by ButterKnife.bind in onCreateView. Any method that touches these fields, such as
     * netQuest, initView or btnChoose, needs the view to be created first.
     */
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    /**
     * Its background is replaced in netQuest to give each page its own header.
     */
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.part1_tab1_ig)
    ImageView part1_tab1_ig;
    @BindView(R.id.part1_tab1_tv)
    TextView part1_tab1_tv;
    @BindView(R.id.part1_tab2_tv1)
    TextView part1_tab2_tv1;
    @BindView(R.id.part1_tab2_tv2)
    TextView part1_tab2_tv2;
    @BindView(R.id.label1)
    TextView label1;

    /**
     * Picks a detail screen from currentPage and the tapped tile's id. showAnalysis defaults to
     * "both", and count-style tiles switch it to "trend" with an empty rankAnalysis because they
     * have no ranking. An id not listed for the current page returns at default without opening
     * anything. For example, part3_tab4_ll does nothing on the order page, and order_tab_ll does
     * nothing on the other two pages.
     */
    @OnClick({R.id.part3_tab1_ll, R.id.part3_tab2_ll, R.id.part3_tab4_ll, R.id.part2_tab1_ll, R.id.part2_tab2_ll, R.id.part3_tab3_ll, R.id.order_tab_ll, R.id.part3_tab5_ll})
    void analysis(View view) {
        String showAnalysis = "both";//显示的分析类型
        String title = "";//标题
        String trendAnalysis = "";//趋势分析
        String rankAnalysis = "";//排名分析
        // A currentPage other than 0, 1 or 2 matches no case, so the tap is ignored.
        switch (currentPage) {
            case 1://实物订单
                // Rule 0 or 2 blocks every order tile, including ids that would otherwise fall
                // through to default.
                if (DpApplication.getInstance().appUser.getRule() != 0 && DpApplication.getInstance().appUser.getRule() != 2) {
                    switch (view.getId()) {
                        case R.id.part2_tab1_ll: {
                            title = "派单数";
                            trendAnalysis = "ORDER_TREND_SENT_NUMBER";
                            rankAnalysis = "ORDER_RANK_SENT_NUMBER";
                            break;
                        }
                        case R.id.order_tab_ll: {
                            title = "派单平均单值";
                            trendAnalysis = "ORDER_TREND_AVERAGE_SENT_VALUE";
                            rankAnalysis = "ORDER_RANK_AVERAGE_SENT_VALUE";
                            break;
                        }
                        case R.id.part3_tab1_ll: {
                            // The receipt count has no rank query, so the analysis screen is told
                            // to show only the trend.
                            showAnalysis = "trend";
                            title = "接单数";
                            trendAnalysis = "ORDER_TREND_TOOK_NUMBER";
                            rankAnalysis = "";
                            break;
                        }
                        case R.id.part3_tab2_ll: {
                            title = "累计接单率";
                            trendAnalysis = "ORDER_TREND_TOOK_RATE";
                            rankAnalysis = "ORDER_RANK_TOOK_RATE";
                            break;
                        }
                        case R.id.part3_tab3_ll: {
                            title = "接单平均单值";
                            trendAnalysis = "ORDER_TREND_AVERAGE_TOOK_VALUE";
                            rankAnalysis = "ORDER_RANK_AVERAGE_TOOK_VALUE";
                            break;
                        }
                        case R.id.part3_tab5_ll: {
                            title = "平均发货时长";
                            trendAnalysis = "ORDER_TREND_AVERAGE_DELIVERY_TIME";
                            rankAnalysis = "ORDER_RANK_AVERAGE_DELIVERY_TIME";
                            break;
                        }
                        default:
                            return;
                    }
                } else {
                    // The message tells the user that clerks cannot view physical order
                    // statistics. Nothing is opened.
                    makeText("店员不能查看实物订单统计");
                    return;
                }
                // This line is reached only after a listed case has set all four strings, because
                // default and the blocked-role branch both return first.
                Enter(title, showAnalysis, trendAnalysis, rankAnalysis);

                break;
            case 2://留资线索
                switch (view.getId()) {
                    case R.id.part3_tab1_ll: {
                        showAnalysis = "trend";
                        title = "转化笔数";
                        trendAnalysis = "CLUE_TREND_CONVERSION_NUMBER";
                        rankAnalysis = "";
                        break;
                    }
                    case R.id.part3_tab2_ll: {
                        title = "转化率";
                        trendAnalysis = "CLUE_TREND_CONVERSION_RATE";
                        rankAnalysis = "CLUE_RANK_CONVERSION_RATE";
                        break;
                    }
                    case R.id.part3_tab3_ll: {
                        title = "转化平均值";
                        trendAnalysis = "CLUE_TREND_AVERAGE_CONVERSION_VALUE";
                        rankAnalysis = "CLUE_RANK_AVERAGE_CONVERSION_VALUE";
                        break;
                    }
                    case R.id.part3_tab4_ll: {
                        title = "转化平均时长";
                        trendAnalysis = "CLUE_TREND_AVERAGE_CONVERSION_TIME";
                        rankAnalysis = "CLUE_RANK_AVERAGE_CONVERSION_TIME";
                        break;
                    }
                    default:
                        return;
                }
                Enter(title, showAnalysis, trendAnalysis, rankAnalysis);
                break;
            // On the prepay page, both count tiles (dispatched and written-off) are trend-only.
            // The rate, average value and average time tiles offer both views.
            case 0://特权订金
                switch (view.getId()) {
                    case R.id.part2_tab1_ll: {
                        showAnalysis = "trend";
                        title = "派单数";
                        trendAnalysis = "PREPAY_TREND_SENT_NUMBER";
                        rankAnalysis = "";
                        break;
                    }
                    case R.id.part3_tab1_ll: {
                        showAnalysis = "trend";
                        title = "核销数";
                        trendAnalysis = "PREPAY_TREND_WRITE_OFF_NUMBER";
                        rankAnalysis = "";
                        break;
                    }
                    case R.id.part3_tab2_ll: {
                        title = "核销率";
                        trendAnalysis = "PREPAY_TREND_WRITE_OFF_RATE";
                        rankAnalysis = "PREPAY_RANK_WRITE_OFF_RATE";
                        break;
                    }
                    case R.id.part3_tab3_ll: {
                        title = "核销平均单值";
                        trendAnalysis = "PREPAY_TREND_AVERAGE_WRITE_OFF_VALUE";
                        rankAnalysis = "PREPAY_RANK_AVERAGE_WRITE_OFF_VALUE";
                        break;
                    }
                    case R.id.part3_tab4_ll: {
                        title = "核销平均时长";
                        trendAnalysis = "PREPAY_TREND_AVERAGE_WRITE_OFF_TIME";
                        rankAnalysis = "PREPAY_RANK_AVERAGE_WRITE_OFF_TIME";
                        break;
                    }
                    default:
                        return;
                }
                Enter(title, showAnalysis, trendAnalysis, rankAnalysis);
                break;
        }
    }

    /**
     * Packs the query into a HashMap that is sent as the Serializable extra "parameter".
     * dateFormat holds a string, and it is mapped to the int codes defined below: MONTH gives 0,
     * QUARTER gives 1, and YEAR gives 2. Any other value, including the initial empty string, also
     * gives 2. For example, after a quarter is picked, dateFormat is "QUARTER" and the map carries
     * 1.
     */
    private void Enter(String title, String showAnalysis, String trendAnalysis, String rankAnalysis) {
        Intent intent = new Intent(getActivity(), StatisticsAnalyseActivity.class);
        Map<String, Object> map = new HashMap<>();
        map.put("showAnalysis", showAnalysis);
        map.put("title", title);//接口标题
        // code, isStore and storeId are the values netQuest last computed, so they match the
        // figures currently on screen.
        map.put("code", code);//门店code码
        map.put("isStore", isStore);//是否单店 Y单店
        map.put("storeId", storeId);//门店主键ID或者门店组ID
        map.put("startTime", startTime);//开始时间
        map.put("endTime", endTime);//结束时间
        map.put("trendAnalysis", trendAnalysis);//趋势分析接口
        map.put("rankAnalysis", rankAnalysis);//排名分析
        switch (dateFormat) {
            case "YEAR": {
                map.put("dateFormat", Year);
                break;
            }
            case "MONTH": {
                map.put("dateFormat", Month);
                break;
            }
            case "QUARTER": {
                map.put("dateFormat", Quarter);
                break;
            }
            default: {
                map.put("dateFormat", Year);
            }
        }
        // HashMap implements Serializable, and the cast selects the putExtra(String, Serializable)
        // overload rather than a Bundle-typed one.
        intent.putExtra("parameter", (Serializable) map);
        startActivity(intent);
    }

    /**
     * Handles the two tiles bound to this method. The role check runs before the id switch, so
     * users with rule 0 or 2 get the clerk message from either tile. An unlisted id with an
     * allowed role does nothing.
     */
    @OnClick({R.id.part3_goneTab_ll1, R.id.part3_goneTab_ll2})
    void categorySales(View view) {
        if (DpApplication.getInstance().appUser.getRule() != 0 && DpApplication.getInstance().appUser.getRule() != 2) {
            switch (view.getId()) {
                case R.id.part3_goneTab_ll1:
                    Intent intent = new Intent(getActivity(), StatisticsAreaOrderActivity.class);
                    // The area screen receives its query through CacheValue, not intent extras.
                    // Type "order_accept" sets this entry apart from the "order", "clue" and
                    // "prepay" types written by part2_tab3_ll. startTime and endTime are also the
                    // keys netQuest reads back as its range.
                    CacheValue.setCacheValue("startTime", startTime);
                    CacheValue.setCacheValue("endTime", endTime);
                    CacheValue.setCacheValue("code", code);
                    CacheValue.setCacheValue("Type", "order_accept");
                    CacheValue.setCacheValue("isStore", isStore);
                    CacheValue.setCacheValue("storeId", storeId);
                    startActivity(intent);
                    break;
                case R.id.part3_goneTab_ll2:
                    // ACCEPT_CATEGORY_TOP5 is the accepted-orders counterpart of the
                    // DISTRIBUTE_CATEGORY_TOP5 request sent by part2_tab4_ll.
                    String sentOrTook = "ACCEPT_CATEGORY_TOP5";
                    Intent intent1 = new Intent(getActivity(), StatisticsSalesTopActivity.class);
                    Map<String, Object> map = new HashMap<>();
                    map.put("sentOrTook", sentOrTook);
                    map.put("code", code);
                    map.put("startTime", startTime);
                    map.put("endTime", endTime);
                    map.put("isStore", isStore);
                    map.put("storeId", storeId);
                    intent1.putExtra("parameter", (Serializable) map);
                    startActivity(intent1);
                    break;
            }
        } else {
            makeText("店员不能查看实物订单统计");
            return;
        }

    }

    /**
     * Tile containers and their text views follow a fixed naming scheme: tv1 is the caption set in
     * netQuest, tv2 the value and tv3 the change rate, both filled by initView.
     */
    @BindView(R.id.part2_tab1_ll)
    LinearLayout part2_tab1_ll;
    @BindView(R.id.part2_tab2_ll)
    LinearLayout part2_tab2_ll;
    @BindView(R.id.part2_tab3_ll)
    LinearLayout part2_tab3_ll;
    @BindView(R.id.part2_tab4_ll)
    LinearLayout part2_tab4_ll;
    @BindView(R.id.part2_tab1_tv1)
    TextView part2_tab1_tv1;
    @BindView(R.id.part2_tab1_tv2)
    TextView part2_tab1_tv2;
    @BindView(R.id.part2_tab1_tv3)
    TextView part2_tab1_tv3;
    @BindView(R.id.part2_tab2_tv1)
    TextView part2_tab2_tv1;
    @BindView(R.id.part2_tab2_tv2)
    TextView part2_tab2_tv2;
    @BindView(R.id.part2_tab2_tv3)
    TextView part2_tab2_tv3;
    @BindView(R.id.label2)
    TextView label2;

    @BindView(R.id.part3_tab1_ll)
    LinearLayout part3_tab1_ll;
    @BindView(R.id.part3_tab2_ll)
    LinearLayout part3_tab2_ll;
    @BindView(R.id.part3_tab4_ll)
    LinearLayout part3_tab4_ll;
    @BindView(R.id.part3_tab5_ll)
    LinearLayout part3_tab5_ll;
    /**
     * Visible only on the order page, because netQuest shows it there and hides it on the other
     * two.
     */
    @BindView(R.id.only_order_ll)
    LinearLayout only_order_ll;

    @BindView(R.id.part3_goneTab_ll1)
    LinearLayout part3_goneTab_ll1;
    @BindView(R.id.part3_goneTab_ll2)
    LinearLayout part3_goneTab_ll2;
    @BindView(R.id.part3_tab1_tv1)
    TextView part3_tab1_tv1;
    @BindView(R.id.part3_tab1_tv2)
    TextView part3_tab1_tv2;
    @BindView(R.id.part3_tab1_tv3)
    TextView part3_tab1_tv3;
    @BindView(R.id.part3_tab2_tv1)
    TextView part3_tab2_tv1;
    @BindView(R.id.part3_tab2_tv2)
    TextView part3_tab2_tv2;
    @BindView(R.id.part3_tab2_tv3)
    TextView part3_tab2_tv3;
    @BindView(R.id.part3_tab3_tv1)
    TextView part3_tab3_tv1;
    @BindView(R.id.part3_tab3_tv2)
    TextView part3_tab3_tv2;
    @BindView(R.id.part3_tab3_tv3)
    TextView part3_tab3_tv3;
    @BindView(R.id.part3_tab4_tv1)
    TextView part3_tab4_tv1;
    @BindView(R.id.part3_tab4_tv2)
    TextView part3_tab4_tv2;
    @BindView(R.id.part3_tab4_tv3)
    TextView part3_tab4_tv3;
    @BindView(R.id.part3_tab5_tv1)
    TextView part3_tab5_tv1;
    @BindView(R.id.part3_tab5_tv2)
    TextView part3_tab5_tv2;
    @BindView(R.id.part3_tab5_tv3)
    TextView part3_tab5_tv3;
    /**
     * Shown to users whose rule is neither 0 nor 2 and set INVISIBLE otherwise, so the layout
     * keeps its space either way.
     */
    @BindView(R.id.role_control)
    LinearLayout role_control;
    @BindView(R.id.order_tab_ll)
    LinearLayout order_tab_ll;
    @BindView(R.id.order_tab_ll_tv2)
    TextView order_tab_ll_tv2;
    @BindView(R.id.order_tab_ll_tv3)
    TextView order_tab_ll_tv3;
    @BindView(R.id.error_view)
    LinearLayout error_view;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.zanshiyincang)
    LinearLayout zanshiyincang;

    /**
     * Root of the inflated layout, returned from onCreateView and used as the binding source.
     */
    private View mRootView;

    /**
     * Comes from the constructor or the arguments and is only handed to the presenter. The access
     * checks in this class read DpApplication's appUser rule instead.
     */
    private int role = 0;
    /**
     * The page index (0 prepay, 1 order, 2 clue). It is public and can be changed later by
     * btnChoose, and each netQuest call and tile click reads its current value.
     */
    public int currentPage = 0;
    private StatisticsBean statisticsBean;
    /**
     * Rebuilt from scratch by every netQuest call. The picker callbacks put new dates into it, so
     * netQuest must have run before a picker can fire, which onCreateView guarantees.
     */
    private Map<String, Object> params;


    //0为特权订金，1为订单统计 ， 2为留资线索
    private final int TabPrepay = 0;
    /**
     * These constants are final with constant initialisers, so they qualify as case labels in the
     * switches on currentPage.
     */
    private final int TabClue = 2;
    private final int TabOrder = 1;

    /**
     * The int codes sent as dateFormat to the analysis screen. The cached TimePick value uses the
     * same numbering for the picker mode: 0 month, 1 quarter, 2 year.
     */
    private final int Year = 2;
    private final int Month = 0;
    private final int Quarter = 1;

    /**
     * The system recreates fragments through this constructor. onCreate then restores role and
     * currentPage from the arguments.
     */
    public StatisticsMainFragment() {
    }

    /**
     * The values are also kept in the arguments. The system hands them back when it rebuilds the
     * fragment through the no-arg constructor, and onCreate reads them again.
     */
    @SuppressLint("ValidFragment")
    public StatisticsMainFragment(int role, int currentPage) {
        this.role = role;
        this.currentPage = currentPage;
        Bundle args = new Bundle();
        args.putInt("role", role);
        args.putInt("currentPage", currentPage);
        // setArguments must be called before the fragment is attached, so it is done here during
        // construction.
        setArguments(args);
    }

    /**
     * The argument values overwrite whatever the constructor set. A fragment built with no
     * arguments keeps role 0 and currentPage 0, which is the prepay page.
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
     * Copies the bean's figures into the tiles of the current page, then colors each value and
     * rate pair by its trend flag. Time figures go through cutString so their unit text is drawn
     * smaller. The three branches map different bean getters onto the same shared views, so a
     * tile's meaning depends on currentPage.
     */
    private void initView(StatisticsBean statisticsBean) {
        switch (currentPage) {
            case TabPrepay:
                // Only the prepay branch changes zanshiyincang. The other pages leave its
                // visibility unchanged.
                zanshiyincang.setVisibility(View.GONE);
                part2_tab1_tv2.setText(statisticsBean.getDistributeCount());
                part2_tab1_tv3.setText(statisticsBean.getDistributeCountChangeRate());

                part2_tab2_tv3.setText(statisticsBean.getAcceptCountChangeRate());
                part2_tab2_tv2.setText(statisticsBean.getAcceptCount());

                part3_tab1_tv2.setText(statisticsBean.getWriteOffCount());
                part3_tab1_tv3.setText(statisticsBean.getWriteOffCountChangeRate());

                part3_tab3_tv2.setText(statisticsBean.getWriteOffAverageValue());
                part3_tab3_tv3.setText(statisticsBean.getWriteOffAverageValueChangeRate());

                // Average times arrive as text with hour and minute units, so they are set as a
                // styled span rather than plain text.
                part3_tab4_tv2.setText(cutString(statisticsBean.getWriteOffAverageTime()));
                part3_tab4_tv3.setText(statisticsBean.getWriteOffAverageTimeChangeRate());

                part3_tab2_tv2.setText(statisticsBean.getWriteOffRate());
                part3_tab2_tv3.setText(statisticsBean.getWriteOffRateChangeRate());
                ChangeTextColor(statisticsBean.getDistributeCountCon(), part2_tab1_tv2, part2_tab1_tv3);
                ChangeTextColor(statisticsBean.getAcceptCountCon(), part2_tab2_tv2, part2_tab2_tv3);
                ChangeTextColor(statisticsBean.getWriteOffCountCon(), part3_tab1_tv2, part3_tab1_tv3);
                ChangeTextColor(statisticsBean.getWriteOffRateCon(), part3_tab2_tv2, part3_tab2_tv3);
                ChangeTextColor(statisticsBean.getWriteOffAverageTimeCon(), part3_tab4_tv2, part3_tab4_tv3);
                ChangeTextColor(statisticsBean.getWriteOffAverageValueCon(), part3_tab3_tv2, part3_tab3_tv3);
                break;

            case TabOrder:
                part2_tab1_tv2.setText(statisticsBean.getDistributeCount());//part2_tab1
                part2_tab1_tv3.setText(statisticsBean.getDistributeCountChangeRate());
                // order_tab_ll exists only on the order page and shows the average value of
                // dispatched orders.
                order_tab_ll_tv2.setText(statisticsBean.getDistributeAverageValue());//order_tab_ll
                order_tab_ll_tv3.setText(statisticsBean.getDistributeAverageValueChangeRate());

                part3_tab1_tv2.setText(statisticsBean.getAcceptCount());//part3_tab1
                part3_tab1_tv3.setText(statisticsBean.getAcceptCountChangeRate());
                part3_tab3_tv2.setText(statisticsBean.getAcceptAverageValue());//part3_tab3
                part3_tab3_tv3.setText(statisticsBean.getAcceptAverageValueChangeRate());
                part3_tab5_tv2.setText(cutString(statisticsBean.getDeliverAverageTime()));//part3_tab5
                part3_tab5_tv3.setText(statisticsBean.getDeliverAverageTimeChangeRate());
                part3_tab2_tv2.setText(statisticsBean.getAcceptRate());//part3_tab2
                part3_tab2_tv3.setText(statisticsBean.getAcceptRateChangeRate());
                // Average accept time has no change rate, which is why netQuest hides
                // part3_tab4_tv3 on this page and no ChangeTextColor call is made for this pair.
                part3_tab4_tv2.setText(cutString(statisticsBean.getAcceptAverageTime()));//part3_tab4没有变化率
                // Each trend flag must be non-null, because ChangeTextColor calls equals on it.
                ChangeTextColor(statisticsBean.getDistributeCountCon(), part2_tab1_tv2, part2_tab1_tv3);
                ChangeTextColor(statisticsBean.getDistributeAverageValueCon(), order_tab_ll_tv2, order_tab_ll_tv3);
                ChangeTextColor(statisticsBean.getAcceptCountCon(), part3_tab1_tv2, part3_tab1_tv3);
                ChangeTextColor(statisticsBean.getDeliverAverageTimeCon(), part3_tab5_tv2, part3_tab5_tv3);
                ChangeTextColor(statisticsBean.getAcceptRateCon(), part3_tab2_tv2, part3_tab2_tv3);
                ChangeTextColor(statisticsBean.getAcceptAverageValueCon(), part3_tab3_tv2, part3_tab3_tv3);
                break;

            case TabClue:
                part2_tab1_tv2.setText(statisticsBean.getDistributeCount());
                part2_tab1_tv3.setText(statisticsBean.getDistributeCountChangeRate());

                part2_tab2_tv2.setText(statisticsBean.getAcceptCount());
                part2_tab2_tv3.setText(statisticsBean.getAcceptCountChangeRate());

                part3_tab1_tv2.setText(statisticsBean.getConversionCount());
                part3_tab1_tv3.setText(statisticsBean.getConversionCountChangeRate());

                part3_tab2_tv2.setText(statisticsBean.getConversionRate());
                part3_tab2_tv3.setText(statisticsBean.getConversionRateChangeRate());

                part3_tab3_tv2.setText(statisticsBean.getConversionAverageValue());
                part3_tab3_tv3.setText(statisticsBean.getConversionAverageValueChangeRate());

                part3_tab4_tv2.setText(cutString(statisticsBean.getConversionAverageTime()));
                part3_tab4_tv3.setText(statisticsBean.getConversionAverageTimeChangeRate());
                ChangeTextColor(statisticsBean.getDistributeCountCon(), part2_tab1_tv2, part2_tab1_tv3);
                ChangeTextColor(statisticsBean.getAcceptCountCon(), part2_tab2_tv2, part2_tab2_tv3);
                ChangeTextColor(statisticsBean.getConversionCountCon(), part3_tab1_tv2, part3_tab1_tv3);
                ChangeTextColor(statisticsBean.getConversionRateCon(), part3_tab2_tv2, part3_tab2_tv3);
                ChangeTextColor(statisticsBean.getConversionAverageTimeCon(), part3_tab4_tv2, part3_tab4_tv3);
                ChangeTextColor(statisticsBean.getConversionAverageValueCon(), part3_tab3_tv2, part3_tab3_tv3);
                break;
        }
    }

    /**
     * Gives the presenter this view plus the role and page held when the base class asks for it.
     */
    @NonNull
    @Override
    public StatisticsMainPresenter createPresenter() {
        return new StatisticsMainPresenter(this, role, currentPage);
    }

    /**
     * The steps run in a required order. Views are bound first, then storeId and code are loaded,
     * then netQuest builds params and sends the first request, and only then are the click
     * handlers attached. The month picker is built last so that MyMonth exists before any dialog
     * can open.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated with no parent, so the root's XML layout params are not applied
        // here, and the fragment manager attaches the returned view itself.
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_statistics_main, null);
        ButterKnife.bind(this, mRootView);

        builder = new AlertDialog.Builder(getActivity());
        //非店员且还没有code时，取用户组的code
        if (DpApplication.getInstance().getAppUser().getRule() != 0 && DpApplication.getInstance().getAppUser().getRule() != 2) {
            if (code == null || code.equals("")) {
                code = DpApplication.getInstance().getUserGroup().getCode();
            }
        }

        // storeId and code are reloaded from CacheValue with empty defaults, and these are the
        // values netQuest sends. Because netQuest calls equals on storeId, it must be non-null by
        // this point.
        storeId = CacheValue.getCacheStringValue("storeId", "");
        code = CacheValue.getCacheStringValue("code", "");
        if (DpApplication.getInstance().appUser.getRule() != 0 && DpApplication.getInstance().appUser.getRule() != 2) {
            role_control.setVisibility(View.VISIBLE);
        } else {
            role_control.setVisibility(View.INVISIBLE);
        }
        // Called here so the first data request starts as soon as the views exist.
        netQuest();

        // The filter label restores the last selection stored under "select", or shows the "all"
        // text when nothing is cached.
        part1_tab2_tv2.setText(CacheValue.getCacheStringValue("select", "全部"));
        part1_tab2_tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // Restores the last date label written by a picker. When nothing is stored, it shows the
        // current month in yyyy年MM月 form, matching netQuest's current-month default range.
        String timer = CacheValue.getCacheStringValue("part1_tab2_tv1", DateUtil.format(new Date(), "yyyy年MM月"));
        part1_tab2_tv1.setText(timer);
        // Opens the filter screen with the current page, code, storeId and label. On the order
        // page, users with rule 0 or 2 get the clerk message instead. The two branches build
        // identical intents, and only the role check differs.
        part1_tab2_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPage == TabOrder) {//实物订单统计跳转
                    if (DpApplication.getInstance().appUser.getRule() != 0 && DpApplication.getInstance().appUser.getRule() != 2) {
                        Intent intent = new Intent(getActivity(), StatisticsSelectActivity.class);
                        intent.putExtra("currentPage", currentPage);
                        // isClear defaults to true when nothing has been cached under that key.
                        intent.putExtra("isClear", CacheValue.getCacheBooleanValue("isClear", true));
                        intent.putExtra("code", code);
                        intent.putExtra("storeId", storeId);
                        intent.putExtra("activityName", "StatisticsMainActivity");
                        intent.putExtra("select", part1_tab2_tv2.getText().toString().trim());
                        startActivity(intent);
                    } else {
                        makeText("店员不能查看实物订单统计");
                        return;
                    }
                } else {//其他统计跳转
                    Intent intent = new Intent(getActivity(), StatisticsSelectActivity.class);
                    intent.putExtra("currentPage", currentPage);
                    intent.putExtra("isClear", CacheValue.getCacheBooleanValue("isClear", true));
                    intent.putExtra("code", code);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("activityName", "StatisticsMainActivity");
                    intent.putExtra("select", part1_tab2_tv2.getText().toString().trim());
                    startActivity(intent);
                }
            }
        });

        // Opens the area breakdown, with the query passed through CacheValue. Type is "order" on
        // the order page, where the role check applies, and "clue" or "prepay" on the other pages,
        // which need no role check. Any other currentPage leaves whatever Type was cached before.
        part2_tab3_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage == TabOrder) {//实物订单统计跳转
                    if (DpApplication.getInstance().appUser.getRule() != 0 && DpApplication.getInstance().appUser.getRule() != 2) {
                        Intent intent = new Intent(getActivity(), StatisticsAreaOrderActivity.class);
                        CacheValue.setCacheValue("startTime", startTime);
                        CacheValue.setCacheValue("endTime", endTime);
                        CacheValue.setCacheValue("code", code);
                        CacheValue.setCacheValue("Type", "order");
                        CacheValue.setCacheValue("isStore", isStore);
                        CacheValue.setCacheValue("storeId", storeId);
                        startActivity(intent);
                    } else {
                        makeText("店员不能查看实物订单统计");
                        return;
                    }
                } else {//其他统计跳转
                    if (currentPage == TabClue) {
                        CacheValue.setCacheValue("Type", "clue");
                    } else if (currentPage == TabPrepay) {
                        CacheValue.setCacheValue("Type", "prepay");
                    }
                    Intent intent = new Intent(getActivity(), StatisticsAreaOrderActivity.class);
                    CacheValue.setCacheValue("startTime", startTime);
                    CacheValue.setCacheValue("endTime", endTime);
                    CacheValue.setCacheValue("code", code);
                    CacheValue.setCacheValue("isStore", isStore);
                    CacheValue.setCacheValue("storeId", storeId);
                    startActivity(intent);
                }
            }
        });
        // Opens the top-5 dispatched categories screen with the same parameter map shape that
        // categorySales uses. netQuest makes this tile visible only on the order page.
        part2_tab4_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage == TabOrder) {//实物订单统计跳转
                    if (DpApplication.getInstance().appUser.getRule() != 0 && DpApplication.getInstance().appUser.getRule() != 2) {
                        String sentOrTook = "DISTRIBUTE_CATEGORY_TOP5";
                        Intent intent1 = new Intent(getActivity(), StatisticsSalesTopActivity.class);
                        Map<String, Object> map = new HashMap<>();
                        map.put("sentOrTook", sentOrTook);
                        map.put("code", code);
                        map.put("startTime", startTime);
                        map.put("endTime", endTime);
                        map.put("isStore", isStore);
                        map.put("storeId", storeId);
                        intent1.putExtra("parameter", (Serializable) map);
                        startActivity(intent1);
                    } else {
                        makeText("店员不能查看实物订单统计");
                        return;
                    }
                } else {
                    String sentOrTook = "DISTRIBUTE_CATEGORY_TOP5";
                    Intent intent1 = new Intent(getActivity(), StatisticsSalesTopActivity.class);
                    Map<String, Object> map = new HashMap<>();
                    map.put("sentOrTook", sentOrTook);
                    map.put("code", code);
                    map.put("startTime", startTime);
                    map.put("endTime", endTime);
                    map.put("isStore", isStore);
                    map.put("storeId", storeId);
                    intent1.putExtra("parameter", (Serializable) map);
                    startActivity(intent1);
                }

            }
        });
        // The error view doubles as a retry button. netQuest rebuilds params from the cache and
        // requests again.
        error_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netQuest();
            }
        });
        // Pre-builds the month picker so MyMonth is non-null. showDialog rebuilds it again before
        // showing.
        showMonth();
        return mRootView;
    }

    /**
     * Any call hides the error view and shows the content. The tiles refresh only when the first
     * argument is a StatisticsBean, and that bean is kept in statisticsBean.
     */
    @Override
    public void changeView(Object... obj) {
        super.changeView(obj);
        error_view.setVisibility(View.GONE);
        scroll_view.setVisibility(View.VISIBLE);
        if (null != obj[0] && obj[0] instanceof StatisticsBean) {
            statisticsBean = (StatisticsBean) obj[0];
            initView(statisticsBean);
        }
    }

    /**
     * The inverse of changeView: it shows the retry view and hides the content, and leaves the
     * last figures in the tiles.
     */
    @Override
    public void ConnectError() {
        error_view.setVisibility(View.VISIBLE);
        scroll_view.setVisibility(View.GONE);
    }

    /**
     * These two fields are static, so every instance of this fragment shares one store id and one
     * code. btnChoose and onCreateView overwrite them for all instances.
     */
    static String storeId;//store的主键ID
    static String code;//store的code
    /**
     * Recomputed by every netQuest call. The drill-down handlers send its latest value.
     */
    private String isStore = "N";//是否单店 Y单店

    /**
     * Builds params from the current filter, then restyles the page and requests its figures. For
     * users whose rule is neither 0 nor 2, a storeId that is empty or "0" means no single store:
     * isStore is "N" and storeId is sent empty, so the code alone scopes the query. For example,
     * storeId "0" sends storeId "" and isStore "N". Users with rule 0 or 2 always send isStore "Y"
     * with their storeId.
     */
    private void netQuest() {
        params = new HashMap<>();
        if (DpApplication.getInstance().appUser.getRule() != 0 && DpApplication.getInstance().appUser.getRule() != 2) {
            if (!storeId.equals("") && !storeId.equals("0")) {
                isStore = "Y";
                params.put("storeId", storeId);
                params.put("isStore", isStore);
            } else {
                isStore = "N";
                params.put("storeId", "");
                params.put("isStore", isStore);
            }
            params.put("code", code);
        } else {
            isStore = "Y";
            params.put("storeId", storeId);
            params.put("isStore", isStore);
            params.put("code", code);
        }
        params.put("roleCode", DpApplication.getInstance().getAppUser().getRoleCode());

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added. In March it gives 2 + 1 = 3, and the
        // default range becomes the first to the last day of March.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        // A range stored by a picker takes precedence over the current month.
        startTime = CacheValue.getCacheStringValue("startTime", DateUtil.getMonthFirstDay(year, month));
        endTime = CacheValue.getCacheStringValue("endTime", DateUtil.getMonthLastDay(year, month));
        // The stored format must match the stored range, which is why the pickers write both
        // together.
        dateFormat = CacheValue.getCacheStringValue("dateFormat", "MONTH");//开始的时候调用他的月度接口
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("dateFormat", dateFormat);
        // Each branch restyles the shared layout for its page and then calls the presenter method
        // for that page. Only the visibilities each branch sets explicitly are changed, so the
        // order of page switches affects views that a branch leaves alone.
        switch (currentPage) {
            case TabPrepay: {
                top_view.setBackground(getActivity().getResources().getDrawable(R.drawable.statistics_prepay_view));
                part1_tab1_ig.setBackground(getActivity().getResources().getDrawable(R.mipmap.icon_tqdj_tj));
                part1_tab1_tv.setText("特权订金统计");
                label2.setText("订单核销数据");
                label1.setText("特权订金派单数据");
                ll_1.setBackground(getActivity().getResources().getDrawable(R.drawable.fa6849_shape_button));
                ll_2.setBackground(getActivity().getResources().getDrawable(R.drawable.fa6849_shape_button));
                part2_tab2_tv1.setText("接单数");//part2_tab2
                part3_tab1_tv1.setText("核销数");
                part3_tab2_tv1.setText("核销率");
                part3_tab3_tv1.setText("核销平均值");
                part3_tab4_tv1.setText("平均核销时长");
                // Hides the order-only tiles: the top-5 entry, only_order_ll, average delivery
                // time and average dispatched value.
                part2_tab4_ll.setVisibility(View.GONE);
                only_order_ll.setVisibility(View.GONE);
                part2_tab2_ll.setVisibility(View.VISIBLE);
                part3_tab5_ll.setVisibility(View.GONE);
                order_tab_ll.setVisibility(View.GONE);
                getPresenter().getStatisticsPrepay(params);
                break;
            }
            case TabClue: {
                top_view.setBackground(getActivity().getResources().getDrawable(R.drawable.statistics_clue_view));
                part1_tab1_ig.setBackground(getActivity().getResources().getDrawable(R.mipmap.icon_lzxs_tj));
                part1_tab1_tv.setText("留资线索统计");
                label1.setText("留资派单数据");
                label2.setText("订单转化数据");
                ll_2.setBackground(getActivity().getResources().getDrawable(R.drawable.f09717_shape_button));
                ll_1.setBackground(getActivity().getResources().getDrawable(R.drawable.f09717_shape_button));
                part2_tab2_tv1.setText("接单数");
                part3_tab1_tv1.setText("转化笔数");//part_tab3_1
                part3_tab3_tv1.setText("转化平均值");//part_tab3_3
                part3_tab4_tv1.setText("平均转化时长");//part_tab3_4
                part3_tab2_tv1.setText("转化率");
                part2_tab4_ll.setVisibility(View.GONE);
                only_order_ll.setVisibility(View.GONE);

                part2_tab2_ll.setVisibility(View.VISIBLE);//不隐藏
                part3_tab5_ll.setVisibility(View.GONE);
                order_tab_ll.setVisibility(View.GONE);
                getPresenter().getStatisticsClue(params);
                break;
            }
            case TabOrder: {
                top_view.setBackground(getActivity().getResources().getDrawable(R.drawable.statistics_order_view));
                part1_tab1_ig.setBackground(getActivity().getResources().getDrawable(R.mipmap.icon_swdd_tj));
                part1_tab1_tv.setText("实物订单统计");
                label1.setText("实物派单数据");
                label2.setText("订单处理数据");
                ll_2.setBackground(getActivity().getResources().getDrawable(R.drawable.e81848_shape_button));
                ll_1.setBackground(getActivity().getResources().getDrawable(R.drawable.e81848_shape_button));
                part3_tab1_tv1.setText("接单数");
                part3_tab2_tv1.setText("累计接单率");
                part3_tab3_tv1.setText("接单平均值");
                part3_tab4_tv1.setText("平均接单时长");
                part3_tab5_tv1.setText("平均发货时长");
                // The order page has no second dispatch tile and shows the order-only tiles
                // instead. part3_tab4_tv3 is hidden because average accept time has no change
                // rate.
                part2_tab2_ll.setVisibility(View.GONE);
                part2_tab4_ll.setVisibility(View.VISIBLE);
                only_order_ll.setVisibility(View.VISIBLE);
                part3_tab5_ll.setVisibility(View.VISIBLE);
                part3_tab4_tv3.setVisibility(View.GONE);
                order_tab_ll.setVisibility(View.VISIBLE);
                getPresenter().getStatisticsOrder(params);
                break;
            }
        }


    }

    /**
     * Switches page and store from outside the fragment. It sets the static code and storeId,
     * shows the "select" value held by DpApplication, then reruns netQuest to restyle the page and
     * request its figures. It needs the view to exist, because it writes to part1_tab2_tv2.
     */
    public void btnChoose(String code, String storeId, int currentPage) {
        this.currentPage = currentPage;
        StatisticsMainFragment.code = code;
        StatisticsMainFragment.storeId = storeId;
        part1_tab2_tv2.setText(DpApplication.getActivityParams("select"));
        netQuest();
    }

    /**
     * Colors the value text by the trend flag and puts an arrow at the right end of the rate text.
     * "UP" and "DOWN" each pick a color and an arrow, and any other non-null value gives the
     * neutral color with no arrow. Tag must be non-null. For example, "DOWN" paints the value in
     * main_down_color and adds the down arrow.
     */
    private void ChangeTextColor(String Tag, TextView textView, TextView textView2) {
        if (Tag.equals("UP")) {
            textView.setTextColor(getActivity().getResources().getColor(R.color.main_up_color));
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.shang_jt_sy);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables uses the bounds already set on the drawable, unlike the
            // WithIntrinsicBounds variant, which is why the bounds are set on the line above.
            textView2.setCompoundDrawables(null, null, drawable, null);

        } else if (Tag.equals("DOWN")) {
            textView.setTextColor(getActivity().getResources().getColor(R.color.main_down_color));
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.xia_jt_sy);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView2.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setTextColor(getActivity().getResources().getColor(R.color.equal));
            textView2.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Date range strings produced by DateUtil. They are set by netQuest and by each picker, and
     * sent with every drill-down.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * 说明 ：时间设置
     */
    private TimePickerView MyMonth;
    /**
     * Each picker is rebuilt every time it is opened, so these fields always hold the most
     * recently built instance.
     */
    private OptionsPickerView MyQuarter;
    private TimePickerView MyYear;
    private OptionsPickerView pvNoLinkOptions;
    private TimePickerView pvTime;
    /**
     * The month and year builders share this field. Only the picker built from it, stored in
     * MyMonth or MyYear, is used afterwards.
     */
    TimePickerView.Builder PickerBuilder;
    private ArrayList<String> years, querters;
    OptionsPickerView myPicker;
    /**
     * Reassigned each time a picker's custom layout is inflated, so these fields point into the
     * most recently built dialog.
     */
    RadioGroup rb_group;
    RadioButton rb_month, rb_year, rb_quarter;
    Button btn_confirm;
    AlertDialog.Builder builder;
    private String Select = "全部";
    /**
     * Holds "MONTH", "QUARTER" or "YEAR", the same strings sent in params and mapped to ints by
     * Enter.
     */
    private String dateFormat = "";//月度，季度，年类型
    /**
     * The wheel mask passed to setType. In showMonth only year and month are on, and in showYear
     * only year is on.
     */
    boolean[] choose = null;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Opens the picker for the mode stored under TimePick, which defaults to month. Each open
     * rebuilds the picker, so it starts at today's date rather than the last selection. A stored
     * value other than 0, 1 or 2 shows nothing.
     */
    private void showDialog() {
        switch (CacheValue.getCacheIntValue("TimePick", 0)) {
            case 0:
                showMonth();
                MyMonth.show();
                break;
            case 1:
                showQuarter();
                MyQuarter.show();
                break;
            case 2:
                showYear();
                MyYear.show();
                break;
        }
    }

    /**
     * Builds a year-only picker for dates from 2017 to 2099. A selection sets dateFormat to YEAR
     * and spans the whole year. For example, picking 2018 gives startTime getMonthFirstDay(2018,
     * 1) and endTime getMonthLastDay(2018, 12). The months are passed 1-based, as in netQuest.
     */
    private void showYear() {
        choose = new boolean[]{true, false, false, false, false, false};
        //时间选择器 ，自定义布局
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        PickerBuilder = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateFormat = "YEAR";
                part1_tab2_tv1.setText(DateUtil.format(date, "yyyy年"));
                startTime = DateUtil.getMonthFirstDay(Integer.parseInt(DateUtil.format(date, "yyyy")), 1);
                endTime = DateUtil.getMonthLastDay(Integer.parseInt(DateUtil.format(date, "yyyy")), 12);
                // The new dates go into params before the cache is written, and the other params
                // entries are kept unchanged.
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("dateFormat", dateFormat);
                CacheValue.setCacheValue("part1_tab2_tv1", part1_tab2_tv1.getText().toString().trim());
                CacheValue.setCacheValue("startTime", startTime);
                CacheValue.setCacheValue("endTime", endTime);
                CacheValue.setCacheValue("dateFormat", dateFormat);
                // Requests figures for the page shown now, because currentPage may have changed
                // since the picker was built.
                switch (currentPage) {
                    case TabPrepay:
                        getPresenter().getStatisticsPrepay(params);
                        break;
                    case TabOrder:
                        getPresenter().getStatisticsOrder(params);
                        break;
                    case TabClue:
                        getPresenter().getStatisticsClue(params);
                        break;
                }
                MyYear.dismissDialog();
            }
        })
              .setLayoutRes(R.layout.dialog_data, new CustomListener() {
                  @Override
                  public void customLayout(View v) {
                      // The custom layout's mode buttons store the new mode in TimePick, close
                      // this dialog and open the other picker. The confirm button calls
                      // returnData, which delivers the wheel selection to onTimeSelect.
                      rb_group = (RadioGroup) v.findViewById(R.id.rb_group);
                      rb_month = (RadioButton) v.findViewById(R.id.rb_month);
                      rb_year = (RadioButton) v.findViewById(R.id.rb_year);
                      rb_quarter = (RadioButton) v.findViewById(R.id.rb_quarter);
                      btn_confirm=(Button) v.findViewById(R.id.btn_confirm);
                      rb_month.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              CacheValue.setCacheValue("TimePick", 0);
                              MyYear.dismiss();
                              showMonth();
                              MyMonth.show();
                          }
                      });
                      rb_quarter.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              CacheValue.setCacheValue("TimePick", 1);
                              MyYear.dismiss();
                              showQuarter();
                              MyQuarter.show();
                          }
                      });
                      // Marks the year mode as selected so the toggle matches the open picker.
                      rb_year.setChecked(true);
                      btn_confirm.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              MyYear.returnData();
                          }
                      });
                  }
              }).setType(choose)
              .isDialog(true)
              .setDate(selectedDate)
              .setRangDate(startDate, endDate)
              .setLabel("年", "月", "", "", "", "")
              .isCenterLabel(false)
              .setDividerColor(Color.DKGRAY)
              .setContentSize(21)
              .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
              .setDecorView(null)
              .setSubmitColor(getResources().getColor(R.color.red))
              .setCancelColor(getResources().getColor(R.color.gray));
        //最后调用build
        MyYear = PickerBuilder.build();
    }

    /**
     * Builds a two-wheel picker from the DateUtil year and quarter lists. The selected quarter
     * index (0 to 3) is turned into a month value of 2, 5, 8 or 11 for getcalcQuarter, and its
     * start and end parts are appended to the chosen year. For example, options2 = 1 passes 5, and
     * startTime becomes the selected year string followed by the returned start value.
     */
    private void showQuarter() {
        this.years = new ArrayList<>();
        this.querters = new ArrayList<>();
        DateUtil.getYears(years);
        DateUtil.getQuerters(querters);
        //条件选择器
        MyQuarter = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                dateFormat = "QUARTER";
                // options1 indexes years and options2 indexes querters, and the label joins them
                // around the 年 character.
                String quarter = years.get(options1) + "年" + querters.get(options2);
                part1_tab2_tv1.setText(quarter);
                int month = 0;
                if (options2 == 0) month = 2;
                else if (options2 == 1) month = 5;
                else if (options2 == 2) month = 8;
                else if (options2 == 3) month = 11;
                startTime = years.get(options1) + DateUtil.getcalcQuarter(month).get("start");
                endTime = years.get(options1) + DateUtil.getcalcQuarter(month).get("end");
                CacheValue.setCacheValue("part1_tab2_tv1", part1_tab2_tv1.getText().toString().trim());
                CacheValue.setCacheValue("startTime", startTime);
                CacheValue.setCacheValue("endTime", endTime);
                CacheValue.setCacheValue("dateFormat", dateFormat);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("dateFormat", dateFormat);
                switch (currentPage) {
                    case TabPrepay:
                        getPresenter().getStatisticsPrepay(params);
                        break;
                    case TabOrder:
                        getPresenter().getStatisticsOrder(params);
                        break;
                    case TabClue:
                        getPresenter().getStatisticsClue(params);
                        break;
                }
                MyQuarter.dismiss();
            }
        }).setLayoutRes(R.layout.dialog_data, new CustomListener() {
            @Override
            public void customLayout(View v) {
                rb_group = (RadioGroup) v.findViewById(R.id.rb_group);
                rb_month = (RadioButton) v.findViewById(R.id.rb_month);
                rb_year = (RadioButton) v.findViewById(R.id.rb_year);
                rb_quarter = (RadioButton) v.findViewById(R.id.rb_quarter);
                btn_confirm=(Button) v.findViewById(R.id.btn_confirm);
                rb_month.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CacheValue.setCacheValue("TimePick", 0);
                        MyQuarter.dismiss();
                        showMonth();
                        MyMonth.show();
                    }
                });
                rb_year.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CacheValue.setCacheValue("TimePick", 2);
                        MyQuarter.dismiss();
                        showYear();
                        MyYear.show();
                    }
                });
                rb_quarter.setChecked(true);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyQuarter.returnData();
                    }
                });
            }
        }).isDialog(true).build();
        // The two lists are set as independent wheels, so any year can be combined with any
        // quarter. The third wheel is unused.
        MyQuarter.setNPicker(years, querters, null);
    }

    /**
     * 说明:显示月度
     */
    private void showMonth() {
        choose = new boolean[]{true, true, false, false, false, false};
        //时间选择器 ，自定义布局
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        PickerBuilder = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateFormat = "MONTH";
                part1_tab2_tv1.setText(DateUtil.format(date, "yyyy年MM月"));
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // For example, a date in July gives Calendar.MONTH 6, so month is 7 and the range
                // runs from the first to the last day of July.
                int month = cal.get(Calendar.MONTH) + 1;
                int year = cal.get(Calendar.YEAR);
                startTime = DateUtil.getMonthFirstDay(year, month);
                endTime = DateUtil.getMonthLastDay(year, month);
                CacheValue.setCacheValue("part1_tab2_tv1", part1_tab2_tv1.getText().toString().trim());
                CacheValue.setCacheValue("startTime", startTime);
                CacheValue.setCacheValue("endTime", endTime);
                CacheValue.setCacheValue("dateFormat", dateFormat);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("dateFormat", dateFormat);
                switch (currentPage) {
                    case TabPrepay:
                        getPresenter().getStatisticsPrepay(params);
                        break;
                    case TabOrder:
                        getPresenter().getStatisticsOrder(params);
                        break;
                    case TabClue:
                        getPresenter().getStatisticsClue(params);
                        break;
                }
                MyMonth.dismissDialog();
            }
        })
                .setLayoutRes(R.layout.dialog_data, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        rb_group = (RadioGroup) v.findViewById(R.id.rb_group);
                        rb_month = (RadioButton) v.findViewById(R.id.rb_month);
                        rb_year = (RadioButton) v.findViewById(R.id.rb_year);
                        rb_quarter = (RadioButton) v.findViewById(R.id.rb_quarter);
                        btn_confirm=(Button) v.findViewById(R.id.btn_confirm);
                        rb_quarter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CacheValue.setCacheValue("TimePick", 1);
                                MyMonth.dismiss();
                                showQuarter();
                                MyQuarter.show();
                            }
                        });
                        rb_year.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CacheValue.setCacheValue("TimePick", 2);
                                MyMonth.dismiss();
                                showYear();
                                MyYear.show();
                            }
                        });
                        rb_month.setChecked(true);
                        btn_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyMonth.returnData();
                            }
                        });
                    }
                }).setType(choose)
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .setSubmitColor(getResources().getColor(R.color.red))
                .setCancelColor(getResources().getColor(R.color.gray));
        //最后调用build
        MyMonth = PickerBuilder.build();
    }

    /**
     * Shrinks the unit words in a duration to 12dp, because AbsoluteSizeSpan with dip true sizes
     * in density-independent pixels, so the number keeps the view's larger size. Spans are placed
     * by the first occurrence of each character. For example, "3小时20分钟" styles indices 1 to 3 and
     * 5 to 7. Text with neither unit, or empty text, comes back unstyled.
     */
    private SpannableString cutString(String str) {
        SpannableString span = new SpannableString(str);
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("小时")) {//XX小时或者XX小时XX分钟
                if (str.contains("分钟")) {//XX小时XX分钟
                    span.setSpan(new AbsoluteSizeSpan(12, true), str.indexOf("小"), str.indexOf("时") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(12, true), str.indexOf("分"), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {//XX小时
                    span.setSpan(new AbsoluteSizeSpan(12, true), str.indexOf("小"), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (str.contains("分钟")) {//XX分钟
                    span.setSpan(new AbsoluteSizeSpan(12, true), str.indexOf("分"), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return span;
    }
}
