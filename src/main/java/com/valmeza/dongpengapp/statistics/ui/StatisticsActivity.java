/*
 * Shows order and prepay statistics for a date range and draws each "untaken" gap as a horizontal
 * bar. onCreate binds the views, shows today as both ends of the range, builds a request map from
 * the logged-in user and the dates, and asks the presenter for statistics together with the user's
 * role code. onDateSet repeats the request for a range picked in the dialog. Results come back
 * through changeView as a Map of count strings. Each count is copied into two text views, and calc
 * and scale turn a sent/taken pair into a difference and a bar width. The count fields carry
 * values between the blocks of changeView, so each taken or written-off block compares against
 * whichever sent count was stored last.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsPresenter;
import com.valmeza.dongpengapp.statistics.view.StatisticsView;
import com.valmeza.dongpengapp.util.DateUtil;
import com.valmeza.dongpengapp.util.DensityUtil;
import com.valmeza.dongpengapp.util.DialogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the MVP view for StatisticsPresenter and receives the picker's range result as its
 * OnDateSetListener.
 */
public class StatisticsActivity extends BaseMVPActivity<StatisticsView, StatisticsPresenter> implements StatisticsView, DatePickerDialog.OnDateSetListener {
    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.number_of_day)
    TextView numberOfDay;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.choose_time)
    LinearLayout chooseTime;
    @BindView(R.id.order_sent_number)
    TextView orderSentNumber;
    @BindView(R.id.order_took_number)
    TextView orderTookNumber;
    @BindView(R.id.order_sent_number1)
    TextView orderSentNumber1;
    @BindView(R.id.order_took_number1)
    TextView orderTookNumber1;
    @BindView(R.id.order_untook_number)
    TextView orderUntookNumber;
    @BindView(R.id.prepay_sent_number)
    TextView prepaySentNumber;
    @BindView(R.id.prepay_took_number)
    TextView prepayTookNumber;
    @BindView(R.id.prepay_writeof_number)
    TextView prepayWriteofNumber;
    @BindView(R.id.prepay_sent_number1)
    TextView prepaySentNumber1;
    @BindView(R.id.prepay_took_number1)
    TextView prepayTookNumber1;
    @BindView(R.id.prepay_untook_number)
    TextView prepayUntookNumber;
    @BindView(R.id.prepay_writeof_number1)
    TextView prepayWriteofNumber1;
    @BindView(R.id.prepay_unwriteof_number)
    TextView prepayUnwriteofNumber;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.ll_order_sent)
    LinearLayout llOrderSent;
    @BindView(R.id.ll_order_sent1)
    LinearLayout llOrderSent1;
    @BindView(R.id.ll_order_took)
    LinearLayout llOrderTook;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_prepay_sent)
    LinearLayout llPrepaySent;
    @BindView(R.id.ll_prepay_sent1)
    LinearLayout llPrepaySent1;
    @BindView(R.id.ll_prepay_took)
    LinearLayout llPrepayTook;
    @BindView(R.id.ll_prepay)
    LinearLayout llPrepay;
    @BindView(R.id.ll_writeof_took)
    LinearLayout llWriteofTook;
    @BindView(R.id.ll_writeof)
    LinearLayout llWriteof;
    @BindView(R.id.tv_order_untook)
    TextView tvOrderUntook;
    @BindView(R.id.tv_prepay_untook)
    TextView tvPrepayUntook;
    @BindView(R.id.tv_writeof_untook)
    TextView tvWriteofUntook;
    /**
     * Inclusive number of days in the current range, shown in numberOfDay followed by a suffix.
     */
    private int days;
    /**
     * Request parameters; a new map is built for each request rather than editing the previous
     * one.
     */
    private Map<String, Object> map;
    /**
     * Latest counts as received; an empty string means no value has arrived yet, and calc and
     * scale then return their defaults.
     */
    private String oSentNumber = "", oTookNumber = "", pSentNumber = "", pTookNumber = "", pWirteOfNumber = "";
    /**
     * Pixel length of a full bar, set in onCreate; scale returns 0 while it is 0.
     */
    private int width = 0;

    @NonNull
    @Override
    public StatisticsPresenter createPresenter() {
        return new StatisticsPresenter(this);
    }

    @Override
    public void initBar() {
        // Shows the action bar, then sets this screen's title in it.
        setActionBarVisible(true, false, false);
        setActionbarTitle("统计");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // Binding has to come after setContentView so the ids resolve, and before any field such
        // as startTime is used below.
        ButterKnife.bind(this);
        initBar();
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Screen width minus 52dp converted to pixels. For example, on a 1080-pixel-wide screen
        // where 52dp comes to 156 pixels, a full bar is 924 pixels.
        width = dm.widthPixels - DensityUtil.dip2Px(this, 52.0F);
        startTime.setText(DateUtil.format(new Date(), "yyyy-MM-dd"));
        endTime.setText(DateUtil.format(new Date(), "yyyy-MM-dd"));
        // The +1 makes the count inclusive, so a range from today to today shows one day when
        // countDays gives 0 for equal dates.
        days = DateUtil.countDays(new Date(), new Date()) + 1;
        numberOfDay.setText(days + "天");
        map = new HashMap<>();
        // The username is sent under the key agencyId, the store id under storeId, and both range
        // ends as yyyy-MM-dd strings.
        map.put("agencyId", DpApplication.getInstance().getAppUser().getUsername());
        map.put("storeId", DpApplication.getInstance().getAppUser().getStoreId());
        map.put("startTime", DateUtil.format(new Date(), "yyyy-MM-dd"));
        map.put("endTime", DateUtil.format(new Date(), "yyyy-MM-dd"));
        // The role code travels beside the map, not inside it; results come back later through
        // changeView.
        getPresenter().getStatistics(map, DpApplication.getInstance().getAppUser().getRoleCode());
    }

    @OnClick(R.id.choose_time)
    void chooseTime() {
        // The chosen range is not returned here; it arrives through onDateSet, which this activity
        // implements.
        DialogUtil.displayDateRangePicker(this);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        map = new HashMap<>();
        map.put("agencyId", DpApplication.getInstance().getAppUser().getUsername());
        map.put("storeId", DpApplication.getInstance().getAppUser().getStoreId());
        // For example, monthOfYear 2 and dayOfMonth 5 become "03" and "05", keeping the same
        // yyyy-MM-dd shape that onCreate sends.
        map.put("startTime", year + "-" + doubleDigit(monthOfYear + 1) + "-" + doubleDigit(dayOfMonth));
        map.put("endTime", yearEnd + "-" + doubleDigit(monthOfYearEnd + 1) + "-" + doubleDigit(dayOfMonthEnd));
        // The request goes out before the labels change, and the labels then show the same padded
        // strings that were sent.
        getPresenter().getStatistics(map, DpApplication.getInstance().getAppUser().getRoleCode());
        startTime.setText(year + "-" + doubleDigit(monthOfYear + 1) + "-" + doubleDigit(dayOfMonth));
        endTime.setText(yearEnd + "-" + doubleDigit(monthOfYearEnd + 1) + "-" + doubleDigit(dayOfMonthEnd));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null, endDate = null;
        try {
            // These strings are built without zero padding; SimpleDateFormat still parses a
            // single-digit month or day against MM and dd.
            startDate = sdf.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            endDate = sdf.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // As in onCreate, the +1 counts both end days of the range.
        days = DateUtil.countDays(startDate, endDate) + 1;
        numberOfDay.setText(days + "天");
    }

    /**
     * Pads numbers below 10 with a leading zero, so 7 becomes "07" and 12 stays "12"; a negative
     * number would also get a zero in front.
     */
    String doubleDigit(int date) {
        return date < 10 ? "0" + date : String.valueOf(date);
    }

    @Override
    public void changeView(Object... state) {
        super.changeView(state);
        if (state[0] instanceof Map) {
            if (((Map) state[0]).get("OrderDistribut") != null) {
                // An empty value is skipped, so the previous sent count and its two labels remain.
                if (!((String) ((Map) state[0]).get("OrderDistribut")).equals("")) {
                    oSentNumber = (String) ((Map) state[0]).get("OrderDistribut");
                    orderSentNumber.setText(oSentNumber);
                    orderSentNumber1.setText(oSentNumber);
                }
            }
            // For a taken count, the row is shown, the count is written to both labels, and the
            // gap sent minus taken is displayed; "0" replaces the empty result calc gives when the
            // sent count is still empty.
            if (((Map) state[0]).get("OrderAgencyAccept") != null) {
                if (!((String) ((Map) state[0]).get("OrderAgencyAccept")).equals("")) {
                    oTookNumber = (String) ((Map) state[0]).get("OrderAgencyAccept");
                    llOrderTook.setVisibility(View.VISIBLE);
                    orderTookNumber.setText(oTookNumber);
                    orderTookNumber1.setText(oTookNumber);
                    orderUntookNumber.setText(calc(oSentNumber, oTookNumber) == "" ? "0" : calc(oSentNumber, oTookNumber));
                    // When the counts match, the row turns white and the bar shrinks to nothing;
                    // otherwise the row is gray and the bar's length follows the untaken share.
                    if (oSentNumber.equals(oTookNumber)) {
                        llOrderTook.setBackgroundColor(getResources().getColor(R.color.white));
                        tvOrderUntook.setWidth(0);
                    } else {
                        llOrderTook.setBackgroundColor(getResources().getColor(R.color.statistics_gray));
                        tvOrderUntook.setWidth(scale(oSentNumber, oTookNumber));
                    }
                } else {
                    // An empty taken value hides the whole row, unlike an empty sent value, which
                    // only skips the update.
                    llOrderTook.setVisibility(View.GONE);
                }
            }
            if (((Map) state[0]).get("PrepayDistribut") != null) {
                if (!((String) ((Map) state[0]).get("PrepayDistribut")).equals("")) {
                    pSentNumber = (String) ((Map) state[0]).get("PrepayDistribut");
                    prepaySentNumber.setText(pSentNumber);
                    prepaySentNumber1.setText(pSentNumber);
                }
            }
            if (((Map) state[0]).get("PrepayAgencyAccept") != null) {
                if (!((String) ((Map) state[0]).get("PrepayAgencyAccept")).equals("")) {
                    pTookNumber = (String) ((Map) state[0]).get("PrepayAgencyAccept");
                    llPrepayTook.setVisibility(View.VISIBLE);
                    prepayTookNumber.setText(pTookNumber);
                    prepayTookNumber1.setText(pTookNumber);
                    prepayUntookNumber.setText(calc(pSentNumber, pTookNumber) == "" ? "0" : calc(pSentNumber, pTookNumber));
                    if (pSentNumber.equals(pTookNumber)) {
                        llPrepayTook.setBackgroundColor(getResources().getColor(R.color.white));
                        tvPrepayUntook.setWidth(0);
                    } else {
                        llPrepayTook.setBackgroundColor(getResources().getColor(R.color.statistics_gray));
                        tvPrepayUntook.setWidth(scale(pSentNumber, pTookNumber));
                    }
                } else {
                    llPrepayTook.setVisibility(View.GONE);
                }
            }
            // Written-off counts are measured against the prepay sent count, so the gap here is
            // sent minus written off.
            if (((Map) state[0]).get("PrepayAgencyWriteOff") != null) {
                if (!((String) ((Map) state[0]).get("PrepayAgencyWriteOff")).equals("")) {
                    pWirteOfNumber = (String) ((Map) state[0]).get("PrepayAgencyWriteOff");
                    llWriteofTook.setVisibility(View.VISIBLE);
                    prepayWriteofNumber.setText(pWirteOfNumber);
                    prepayWriteofNumber1.setText(pWirteOfNumber);
                    prepayUnwriteofNumber.setText(calc(pSentNumber, pWirteOfNumber) == "" ? "0" : calc(pSentNumber, pWirteOfNumber));
                    if (pSentNumber.equals(pWirteOfNumber)) {
                        llWriteofTook.setBackgroundColor(getResources().getColor(R.color.white));
                        tvWriteofUntook.setWidth(0);
                    } else {
                        llWriteofTook.setBackgroundColor(getResources().getColor(R.color.statistics_gray));
                        tvWriteofUntook.setWidth(scale(pSentNumber, pWirteOfNumber));
                    }
                } else {
                    llWriteofTook.setVisibility(View.GONE);
                }
            }
            // OrderAccept overwrites the order sent count stored by OrderDistribut when both keys
            // are present.
            if (((Map) state[0]).get("OrderAccept") != null) {
                if (!((String) ((Map) state[0]).get("OrderAccept")).equals("")) {
                    oSentNumber = (String) ((Map) state[0]).get("OrderAccept");
                    orderSentNumber.setText(oSentNumber);
                    orderSentNumber1.setText(oSentNumber);
                }
            }
            // The same OrderAccept value also becomes the taken count, so the two strings are
            // equal: the gap shows "0", the row is white and the bar width is 0.
            if (((Map) state[0]).get("OrderAccept") != null) {
                if (!((String) ((Map) state[0]).get("OrderAccept")).equals("")) {
                    oTookNumber = (String) ((Map) state[0]).get("OrderAccept");
                    llOrderTook.setVisibility(View.VISIBLE);
                    orderTookNumber.setText(oTookNumber);
                    orderTookNumber1.setText(oTookNumber);
                    orderUntookNumber.setText(calc(oSentNumber, oTookNumber) == "" ? "0" : calc(oSentNumber, oTookNumber));
                    if (oSentNumber.equals(oTookNumber)) {
                        llOrderTook.setBackgroundColor(getResources().getColor(R.color.white));
                        tvOrderUntook.setWidth(0);
                    } else {
                        llOrderTook.setBackgroundColor(getResources().getColor(R.color.statistics_gray));
                        tvOrderUntook.setWidth(scale(oSentNumber, oTookNumber));
                    }
                } else {
                    llOrderTook.setVisibility(View.GONE);
                }
            }
            // As with orders, PrepayAccept serves as both sent and taken, leaving a gap of "0" and
            // a zero-width prepay bar.
            if (((Map) state[0]).get("PrepayAccept") != null) {
                if (!((String) ((Map) state[0]).get("PrepayAccept")).equals("")) {
                    pSentNumber = (String) ((Map) state[0]).get("PrepayAccept");
                    prepaySentNumber.setText(pSentNumber);
                    prepaySentNumber1.setText(pSentNumber);
                }
            }
            if (((Map) state[0]).get("PrepayAccept") != null) {
                if (!((String) ((Map) state[0]).get("PrepayAccept")).equals("")) {
                    pTookNumber = (String) ((Map) state[0]).get("PrepayAccept");
                    llPrepayTook.setVisibility(View.VISIBLE);
                    prepayTookNumber.setText(pTookNumber);
                    prepayTookNumber1.setText(pTookNumber);
                    prepayUntookNumber.setText(calc(pSentNumber, pTookNumber) == "" ? "0" : calc(pSentNumber, pTookNumber));
                    if (pSentNumber.equals(pTookNumber)) {
                        llPrepayTook.setBackgroundColor(getResources().getColor(R.color.white));
                        tvPrepayUntook.setWidth(0);
                    } else {
                        llPrepayTook.setBackgroundColor(getResources().getColor(R.color.statistics_gray));
                        tvPrepayUntook.setWidth(scale(pSentNumber, pTookNumber));
                    }
                } else {
                    llPrepayTook.setVisibility(View.GONE);
                }
            }
            // Compared against pSentNumber as it stands at this point, which is the PrepayAccept
            // value when that key was present, otherwise PrepayDistribut.
            if (((Map) state[0]).get("PrepayStoreWriteOff") != null) {
                if (!((String) ((Map) state[0]).get("PrepayStoreWriteOff")).equals("")) {
                    pWirteOfNumber = (String) ((Map) state[0]).get("PrepayStoreWriteOff");
                    llWriteofTook.setVisibility(View.VISIBLE);
                    prepayWriteofNumber.setText(pWirteOfNumber);
                    prepayWriteofNumber1.setText(pWirteOfNumber);
                    prepayUnwriteofNumber.setText(calc(pSentNumber, pWirteOfNumber) == "" ? "0" : calc(pSentNumber, pWirteOfNumber));
                    if (pSentNumber.equals(pWirteOfNumber)) {
                        llWriteofTook.setBackgroundColor(getResources().getColor(R.color.white));
                        tvWriteofUntook.setWidth(0);
                    } else {
                        llWriteofTook.setBackgroundColor(getResources().getColor(R.color.statistics_gray));
                        tvWriteofUntook.setWidth(scale(pSentNumber, pWirteOfNumber));
                    }
                } else {
                    llWriteofTook.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns big minus small as a string, for example "10" and "7" give "3", or an empty string
     * if either input is empty. A non-numeric input throws NumberFormatException, and the result
     * is negative when small is larger.
     */
    String calc(String big, String small) {
        String s = "";
        if (!big.equals("") && !small.equals("")) {
            int i = Integer.parseInt(big);
            int y = Integer.parseInt(small);
            s = String.valueOf(i - y);
        }
        return s;
    }

    /**
     * Turns the untaken share into pixels with integer arithmetic: (big − small) × width / big.
     * For example, with big 10, small 7 and width 924, the result is 3 × 924 / 10 = 277. The
     * result is 0 if either input is empty or if small exceeds big.
     */
    int scale(String big, String small) {
        int i = 0;
        if (!big.equals("") && !small.equals("")) {
            int i1 = Integer.parseInt(big);
            int y = Integer.parseInt(small);
            if (i1 >= y)
                i = (i1 - y) * width / i1;
        }
        return i;
    }
}
