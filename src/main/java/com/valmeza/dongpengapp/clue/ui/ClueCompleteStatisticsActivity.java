/*
 * Screen where the user picks a store, clerk, category and date range, then opens
 * ClueStatisticsActivity with those filters. onCreate reads an int role from the extras and hides
 * the store and clerk rows based on it. Tapping a label or its icon opens a popup list or the date
 * range dialog, and each pick is stored in a field and shown in the label. search then gathers the
 * picked store's id, the label texts and the stored dates into a ClueSearchOption and passes it to
 * the next screen as a parcelable.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.clue.model.Category;
import com.valmeza.dongpengapp.clue.model.Clerk;
import com.valmeza.dongpengapp.clue.model.ClueSearchOption;
import com.valmeza.dongpengapp.clue.model.Store;
import com.valmeza.dongpengapp.clue.presenter.ClueCompleteStatisticsPresenter;
import com.valmeza.dongpengapp.clue.view.ClueCompleteStatisticsView;
import com.valmeza.dongpengapp.common.SelectOption;
import com.valmeza.dongpengapp.util.DateUtil;
import com.valmeza.dongpengapp.util.DialogUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * 留资完成统计页
 */
public class ClueCompleteStatisticsActivity extends BaseMVPActivity<ClueCompleteStatisticsView, ClueCompleteStatisticsPresenter>
        implements ClueCompleteStatisticsView, DatePickerDialog.OnDateSetListener {
    /**
     * EXTRA_NAME is the key for the int role this screen reads; EXTRA_DATA is the key under which
     * search sends the ClueSearchOption to the next screen.
     */
    public static final String EXTRA_NAME = "ROLE";
    public static final String EXTRA_DATA = "option";
    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.tv_dianpu)
    TextView tvDianpu;
    @BindView(R.id.iv_dianpu)
    ImageView ivDianpu;
    @BindView(R.id.tv_dianyuan)
    TextView tvDianyuan;
    @BindView(R.id.iv_dianyuan)
    ImageView ivDianyuan;
    @BindView(R.id.tv_pinlei)
    TextView tvPinlei;
    @BindView(R.id.iv_pinlei)
    ImageView ivPinlei;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.ic_search)
    ImageView icSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_dianpu)
    LinearLayout llDianpu;
    @BindView(R.id.ll_dianyuan)
    LinearLayout llDianyuan;
    /**
     * Read from the extras in onCreate; adjustViewByRole handles 0, 1 and 2 and logs an error for
     * any other value.
     */
    protected int role;

    /**
     * Kept as a field so onSaveInstanceState can write the same values back, letting the role
     * survive when the activity is recreated.
     */
    private Bundle extras;
    private ArrayList<SelectOption> options1Items = new ArrayList();
    /**
     * Holds whichever popup was opened last; each pick listener dismisses the window through this
     * field.
     */
    private PopupOptionWindow popupOptionWindow;
    /**
     * These stay null until the user picks from the matching popup; search reads only the store's
     * id and takes clerk and category from the label text.
     */
    private Store store;
    private Clerk clerk;
    private Category category;
    /**
     * Holds start year, month and day, then end year, month and day, in the form onDateSet
     * receives them; it stays all zero until a range is picked.
     */
    private int date_strs[] = new int[6];


    @NonNull
    @Override
    public ClueCompleteStatisticsPresenter createPresenter() {
        // The presenter gets the role field's value as it is at the moment this method runs.
        return new ClueCompleteStatisticsPresenter(this, role);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When state is being restored, the saved bundle carries the extras written by
        // onSaveInstanceState; on first launch they come from the starting intent.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clue_complete_statistics);
        ButterKnife.bind(this);
        initActionBar();
        // Bundle.getInt returns 0 when the key is absent, so a launch without a role gets the role
        // 0 layout.
        role = extras.getInt(EXTRA_NAME);
        adjustViewByRole();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Copies every extra into the saved state so the role is there on the next onCreate.
        outState.putAll(extras);
        super.onSaveInstanceState(outState);
    }

    // 根据不同角色，设置界面布局
    protected void adjustViewByRole() {
        // Role 0 hides both the store and clerk rows, role 2 hides only the store row, and role 1
        // leaves all filters visible.
        switch (role) {
            case 0:
                llDianpu.setVisibility(View.GONE);
                llDianyuan.setVisibility(View.GONE);
                break;
            case 1:
                break;
            case 2:
                llDianpu.setVisibility(View.GONE);
                break;
            default:
                Logger.e("页面传值错误：角色");
                break;
        }
    }

    protected void initActionBar() {
        setActionbarTitle("留资完成统计");
        setActionbarRightBtn("确定");
        setActionBarVisible(true, false, false);
    }


    @OnClick({R.id.iv_time, R.id.tv_time, R.id.tv_pinlei, R.id.iv_pinlei, R.id.tv_dianyuan, R.id.iv_dianyuan,
            R.id.tv_dianpu, R.id.iv_dianpu})
    public void choseOption(View v) {
        // Each label and its icon lead to the same action, so tapping either one opens the same
        // popup or dialog.
        switch (v.getId()) {
            case R.id.tv_dianpu:
                displayDianPuMenu();
                break;
            case R.id.iv_dianpu:
                displayDianPuMenu();
                break;
            case R.id.tv_dianyuan:
                diaplayDianYuanMenu();
                break;
            case R.id.iv_dianyuan:
                diaplayDianYuanMenu();
                break;
            case R.id.tv_pinlei:
                diaplayPinLeiMenu();
                break;
            case R.id.iv_pinlei:
                diaplayPinLeiMenu();
                break;
            case R.id.tv_time:
                DialogUtil.displayDateRangePicker(this);
                break;
            case R.id.iv_time:
                DialogUtil.displayDateRangePicker(this);
                break;
        }
    }


    // +-> 时间范围选择结果处理
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // Months arrive zero-based and get 1 added only for display, so monthOfYear 0 shows as 1,
        // while date_strs keeps the raw values.
        tvTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " 至 " + yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        date_strs[0] = year;
        date_strs[1] = monthOfYear;
        date_strs[2] = dayOfMonth;
        date_strs[3] = yearEnd;
        date_strs[4] = monthOfYearEnd;
        date_strs[5] = dayOfMonthEnd;
    }

    void displayDianPuMenu() {
        // Each call builds a new adapter and window and replaces popupOptionWindow, so the
        // listener below dismisses the window opened by this call.
        ArrayList<Store> storeList = getDianPuData();
        PopupOptionAdapter myAdapter = new PopupOptionAdapter<Store>(storeList,
                new PopupOptionAdapter.ChooseOptionClickListener<Store>() {
                    @Override
                    public void onClick(Store storeBean) {
                        // The chosen store is kept for search, which sends its id, and the label
                        // shows the store's popup text.
                        store = storeBean;
                        popupOptionWindow.dismiss();
                        tvDianpu.setText(store.getPopupString());
                    }
                });
        popupOptionWindow = new PopupOptionWindow<>(this, myAdapter, "请输入店铺名称", storeList);
        popupOptionWindow.showAtLocation(tvDianpu, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    void diaplayPinLeiMenu() {
        ArrayList<Category> categoryList = getPinLeiData();
        PopupOptionAdapter myAdapter = new PopupOptionAdapter<Category>(categoryList,
                new PopupOptionAdapter.ChooseOptionClickListener<Category>() {
                    @Override
                    public void onClick(Category c) {
                        // Stores the pick and shows its popup text in the category label; search
                        // reads the label text, not this field.
                        category = c;
                        popupOptionWindow.dismiss();
                        tvPinlei.setText(category.getPopupString());
                    }
                });

        popupOptionWindow = new PopupOptionWindow<>(this, myAdapter, "请输入品类名", categoryList);
        popupOptionWindow.showAtLocation(tvDianpu, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    void diaplayDianYuanMenu() {
        ArrayList<Clerk> clerkList = getDianYuanData();
        PopupOptionAdapter myAdapter = new PopupOptionAdapter<Clerk>(clerkList,
                new PopupOptionAdapter.ChooseOptionClickListener<Clerk>() {
                    @Override
                    public void onClick(Clerk c) {
                        // Stores the pick and shows its popup text in the clerk label; search
                        // sends that label text as the acceptor name.
                        clerk = c;
                        popupOptionWindow.dismiss();
                        tvDianyuan.setText(clerk.getPopupString());
                    }
                });
        popupOptionWindow = new PopupOptionWindow<>(this, myAdapter, "请输入店员名字", clerkList);
        popupOptionWindow.showAtLocation(tvDianpu, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // 模拟店铺信息数据
    private ArrayList<Store> getDianPuData() {
        ArrayList<Store> data = new ArrayList();
        data.add(new Store("34235345", "佛山一店", "禅城石湾1号", "佛山一店"));
        data.add(new Store("34235345", "佛山一店", "禅城石湾1号", "佛山一店"));
        data.add(new Store("34235345", "佛山一店", "禅城石湾1号", "佛山一店"));
        data.add(new Store("34235345", "佛山一店", "禅城石湾1号", "佛山一店"));
        data.add(new Store("34235345", "佛山一店", "禅城石湾1号", "佛山一店"));
        data.add(new Store("34235345", "佛山一店", "禅城石湾1号", "佛山一店"));
        return data;
    }

    // 模拟品类信息数据
    private ArrayList<Category> getPinLeiData() {
        ArrayList<Category> data = new ArrayList();
        data.add(new Category("品类1"));
        data.add(new Category("品类2"));
        data.add(new Category("品类3"));
        return data;
    }

    // 模拟店员数据
    private ArrayList<Clerk> getDianYuanData() {
        ArrayList<Clerk> data = new ArrayList();
        data.add(new Clerk("店员1"));
        data.add(new Clerk("店员2"));
        data.add(new Clerk("店员3"));
        return data;
    }

    // 搜索
    @OnClick(R.id.rl_search)
    public void search() {
        ClueSearchOption option = new ClueSearchOption();
        // With no store picked, the store id is sent as null rather than an empty value.
        option.setStoreId(store == null ? null : store.getStoreId());
        // The empty-string concatenation turns the label's CharSequence into a String; the label's
        // current text is sent whether or not a pick was made.
        option.setAcceptorName("" + tvDianyuan.getText());
        option.setProductCatelog("" + tvPinlei.getText());
        // A zero start year means onDateSet never ran, so the search falls back to today's start
        // and end; otherwise both ends are formatted from the stored values.
        if (date_strs[0] != 0) {
            option.setFromTime(DateUtil.formatYMD(date_strs[0], date_strs[1], date_strs[2]));
            option.setToTime(DateUtil.formatYMD(date_strs[3], date_strs[4], date_strs[5]));
        } else {
            option.setFromTime(DateUtil.getTodayStart());
            option.setToTime(DateUtil.getTodayEnd());
        }

        // The option is sent as a parcelable under EXTRA_DATA, which the next screen is expected
        // to read under that key.
        Intent intent = new Intent(this, ClueStatisticsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DATA, option);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
