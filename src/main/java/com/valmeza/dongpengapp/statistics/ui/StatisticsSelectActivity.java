/*
 * Lets the user narrow statistics to one node in a six-level hierarchy, where each level has its
 * own row and label. onCreate reads the extras, and initMap links levels to views and, on a fresh
 * start, rebuilds the static maps and finds the user's own level, role, from the group type.
 * initData hides the rows above role and asks the presenter for the options at role. The
 * presenter's answer comes back through changeView, which clears that level and every level below
 * it, fills the option lists and marks rows as clickable. Picking an option stores its code and
 * requests the next level. Confirm hands code, storeId and select to the target screen, and the
 * static state lets a later open with isClear false restore the labels.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.common.SelectOption;
import com.valmeza.dongpengapp.common.UserGroup;
import com.valmeza.dongpengapp.statistics.bean.ScreenBean;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsSelectPresenter;
import com.valmeza.dongpengapp.statistics.view.StatisticsSelectView;
import com.valmeza.dongpengapp.util.DialogUtil;
import com.valmeza.dongpengapp.util.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * functionu:本活动是主要内容是对查询条件的筛选
 */
public class StatisticsSelectActivity extends BaseMVPActivity<StatisticsSelectView, StatisticsSelectPresenter> implements StatisticsSelectView {

    /**
     * Read from the extras (-1 when absent) and passed back unchanged on confirm.
     */
    private int currentPage = 0;
    private static final int FIRST_LEVEL = 0;

    //Key 0-5 对应各级选项当前是否可点击
    private static Map<Integer, Boolean> mapFocus;
    //Key 0 选大区
    // 1 选子公司
    // 2 选线组
    // 3 选代理商
    // 4 选分销商
    // 5 选门店
    private Map<Integer, LinearLayout> mapLinear;

    /**
     * Maps level index 0–5 to its label; rebuilt by each initMap because the bound views belong to
     * this instance.
     */
    private Map<Integer, TextView> mapText;

    /**
     * Simple class name, in this package, of the screen that confirm opens; empty means
     * StatisticsMainActivity.
     */
    private String activityName;
    /**
     * Default label for each level; clearList writes it back, and it is the picker's title.
     */
    private static Map<Integer, String> mapTextValue;
    /**
     * Label last shown for each level; initView reads it to restore the screen when it is opened
     * again without clearing.
     */
    private static Map<Integer, String> mapOldTextValue;

    //Key 当前权限
    private static Map<String, Integer> mapRole;

    /**
     * Six option lists indexed by level, filled by changeView and read when a row is tapped.
     */
    private static List<List<SelectOption>> optionsItems;
    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.ll_5)
    LinearLayout ll_5;
    @BindView(R.id.ll_6)
    LinearLayout ll_6;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    /**
     * True means start fresh, by rebuilding the static maps and requesting the role level; false
     * means reuse the static maps as they were left.
     */
    private boolean isClear;

    /**
     * Index of the user's own level, looked up from mapRole by group type; rows with a lower index
     * are hidden, and the first request is made at this level.
     */
    private static int role = 0;

    private ScreenBean screenBean;

    private String type = DpApplication.getInstance().getUserGroup().getType();

    /**
     * Code sent with each presenter request and returned on confirm; set to the description of
     * every option the user picks.
     */
    String code;

    /**
     * Only a pick at level 5 sets it; clearList empties it whenever a level above 5 is reloaded.
     */
    String storeId = "";
    /**
     * Name of the latest pick, passed on confirm as "select"; reset sets it to a fixed label.
     */
    String Select = "";

    @Override
    public void initBar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("选择数据范围");
    }

    @NonNull
    @Override
    public StatisticsSelectPresenter createPresenter() {
        return new StatisticsSelectPresenter(this);
    }

    /**
     * Requires the starting intent to carry extras, because getExtras is dereferenced without a
     * check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_statistics);
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getExtras();
        currentPage = bundle.getInt("currentPage", -1);
        activityName = bundle.getString("activityName", "");
        isClear = bundle.getBoolean("isClear", true);
        code = bundle.getString("code", DpApplication.getInstance().getUserGroup().getCode());
        storeId = bundle.getString("storeId", "");
        Select = bundle.getString("select", "");
        if (mapFocus == null) {
            // The static state from the last visit is gone, so start as on a first open.
            isClear = true;
            code = DpApplication.getInstance().getUserGroup().getCode();
        }

        // The views must be bound before initMap stores them in the maps, and initMap must set
        // role and the static maps before initView and initData read them.
        initMap();
        initView();
        initBar();
        initData();
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.btn_reset, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // A row opens its picker only while mapFocus marks its level as clickable; otherwise the
        // tap does nothing.
        switch (view.getId()) {
            case R.id.ll_1:
                if (mapFocus.get(0)) {
                    setOptionsItems(optionsItems.get(0), mapText.get(0), 0);
                }

                break;
            case R.id.ll_2:
                if (mapFocus.get(1)) {
                    setOptionsItems(optionsItems.get(1), mapText.get(1), 1);
                }
                break;
            case R.id.ll_3:
                if (mapFocus.get(2)) {
                    setOptionsItems(optionsItems.get(2), mapText.get(2), 2);
                }

                break;
            case R.id.ll_4:
                if (mapFocus.get(3)) {
                    setOptionsItems(optionsItems.get(3), mapText.get(3), 3);
                }
                break;
            case R.id.ll_5:
                if (mapFocus.get(4)) {
                    setOptionsItems(optionsItems.get(4), mapText.get(4), 4);
                }
                break;
            case R.id.ll_6:
                if (mapFocus.get(5)) {
                    setOptionsItems(optionsItems.get(5), mapText.get(5), 5);
                }
                break;
            // Restores the user's own code and reruns the fresh-start path: initMap rebuilds the
            // static maps and initData requests the role level again, whose reply resets the
            // labels through clearList.
            case R.id.btn_reset:
                code = DpApplication.getInstance().getUserGroup().getCode();
                storeId = "";
                isClear = true;
                Select = "全部";
                initMap();
                initView();
                initData();
                break;
            case R.id.btn_confirm:
                // The target is the package name plus activityName; with an empty activityName it
                // is this package's StatisticsMainActivity.
                Intent intent = new Intent().setClassName(this, getClass().getPackage().getName() + "."
                        + (activityName.equals("") ? "StatisticsMainActivity" : activityName));
                //将查询数据传入数据统计页面
                intent.putExtra("code", code);
                intent.putExtra("storeId", storeId);
                intent.putExtra("select", Select);
                // isClear is sent as false because a screen opened with that flag keeps the static
                // maps and restores the labels from them.
                intent.putExtra("isClear", false);
                intent.putExtra("currentPage", currentPage);
                startActivity(intent);
                finish();
                break;
        }
    }

    //首先重置下级的所有选项，再填入新获取的选项并将对应的textView置为可选
    @Override
    public void changeView(Object... value) {
        super.changeView(value);
        if (value[0] != null && value[0] instanceof ScreenBean) {
            screenBean = (ScreenBean) value[0];
            //在存入list之前将所有的比现在层级低的List<SelectOption>清空，保证所有数据正常
            clearList(ObjectUtils.objectToInt(value[1]));
            //定义存储json转为bean的item的所有内容
            List<SelectOption> options1Items = new ArrayList<>();
            // With no groups, the level stays empty, grey and unclickable after clearList.
            if (screenBean.getGroups() != null && screenBean.getGroups().size() > 0) {
                for (int i = 0; i < screenBean.getGroups().size(); i++) {
                    UserGroup group = screenBean.getGroups().get(i);
                    options1Items.add(new SelectOption(i, group.getName(), group.getCode(), group.getType()));
                }
                optionsItems.set(ObjectUtils.objectToInt(value[1]), options1Items);
                mapFocus.put(ObjectUtils.objectToInt(value[1]), true);
                mapText.get(ObjectUtils.objectToInt(value[1])).setTextColor(getResources().getColor(R.color.red));
            }
            // Stores always fill level 5, whatever level value[1] names, and make it clickable.
            if (screenBean.getStores() != null && screenBean.getStores().size() > 0) {
                options1Items = new ArrayList<>();
                for (int i = 0; i < screenBean.getStores().size(); i++) {
                    UserGroup group = screenBean.getStores().get(i);
                    options1Items.add(new SelectOption(i, group.getName(), group.getCode(), group.getType()));

                }
                optionsItems.set(5, options1Items);
                mapFocus.put(5, true);
                mapText.get(5).setTextColor(getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * Example with key = 3: the lists for levels 3, 4 and 5 are emptied, their labels go back to
     * the defaults in grey, they become unclickable and their remembered labels are reset.
     */
    private void clearList(int key) {
        for (int i = key; i < optionsItems.size(); i++) {
            optionsItems.get(i).clear();
        }

        for (int i = key; i < mapText.size(); i++) {
            mapText.get(i).setText(mapTextValue.get(i));
            mapText.get(i).setTextColor(getResources().getColor(R.color.gray));
            mapFocus.put(i, false);
            mapOldTextValue.put(i, mapTextValue.get(i));
        }
        // A change at any level above the store level drops the chosen store; a reload of level 5
        // itself keeps it.
        if (key < 5) {
            storeId = "";
        }
    }

    /**
     * Shows a picker titled with the level's default label. The pick updates the label, the
     * remembered label, Select and code; below level 5 it then requests level k+1 with the new
     * code, and at level 5 it also records storeId.
     */
    private void setOptionsItems(final List<SelectOption> options1Items, final TextView textView, final int k) {
        DialogUtil.displayOptionPicker(this, mapTextValue.get(k), options1Items, new DialogUtil.onOptionSelectedListener() {
            @Override
            public void onOptionSelected(int options1, int option2, int options3, View v) {
                textView.setText(options1Items.get(options1).getName());
                mapOldTextValue.put(k, options1Items.get(options1).getName());
                Select = options1Items.get(options1).getName();
                code = options1Items.get(options1).getDescription();
                if (k == 5) {
                    //如果存在门店则不在向后获取数据
                    storeId = options1Items.get(options1).getDescription();
                } else {
                    getPresenter().getStatisticsScreen(code, (k + 1));
                }

            }
        });
    }

    private void defaultSetting() {
        for (int i = 0; i < optionsItems.size(); i++) {
            if (optionsItems.get(i).size() == 0) {
                mapText.get(i).setText("");
            } else {
                mapText.get(i).setText(optionsItems.get(i).get(0).getName());
            }

        }

    }

    /**
     * Hides rows 0 to role−1 on every call; for example, role 2 hides ll_1 and ll_2. On a fresh
     * start it also creates six empty lists and requests the options at role.
     */
    private void initData() {
        for (int i = 0; i < role; i++) {
            mapLinear.get(i).setVisibility(View.GONE);
        }
        if (isClear) {
            optionsItems = new ArrayList<>();
            //创建6个list的内容
            for (int i = 0; i < 6; i++) {
                optionsItems.add(i, new ArrayList<SelectOption>());

            }
            // Levels below role stay unclickable until their parent is picked; level role itself
            // is left for changeView to set.
            for (int i = role + 1; i < mapLinear.size(); i++) {
                mapFocus.put(i, false);
            }
            getPresenter().getStatisticsScreen(code, role);
        }

    }


    /***
     *
     *
     * 初始化map值
     * Key mapLinear.get(i) mapText.get(i)
     *
     */
    void initMap() {
        mapText = new HashMap<>();
        mapLinear = new HashMap<>();
        mapText.put(FIRST_LEVEL, tv1);
        mapText.put(1, tv2);
        mapText.put(2, tv3);
        mapText.put(3, tv4);
        mapText.put(4, tv5);
        mapText.put(5, tv6);

        mapLinear.put(FIRST_LEVEL, ll_1);
        mapLinear.put(1, ll_2);
        mapLinear.put(2, ll_3);
        mapLinear.put(3, ll_4);
        mapLinear.put(4, ll_5);
        mapLinear.put(5, ll_6);
        if (isClear) {
            mapTextValue = new HashMap<>();
            mapRole = new HashMap<>();
            mapFocus = new HashMap<>();
            mapOldTextValue = new HashMap<>();
            //map存入的是刷新前TextView对应的值
            mapTextValue.put(FIRST_LEVEL, "全部大区");
            mapTextValue.put(1, "全部子公司");
            mapTextValue.put(2, "全部线组");
            mapTextValue.put(3, "全部代理商");
            mapTextValue.put(4, "全部分销商");
            mapTextValue.put(5, "全部门店");

            mapRole.put("zongbu", FIRST_LEVEL);
            mapRole.put("daqu", 1);
            mapRole.put("zigongsi", 2);
            mapRole.put("xianzu", 3);
            mapRole.put("dailishang", 4);
            mapRole.put("fenxiaoshang", 5);

            // All six levels start out clickable; initData and clearList then switch off the ones
            // without options.
            mapFocus.put(0, true);
            mapFocus.put(1, true);
            mapFocus.put(2, true);
            mapFocus.put(3, true);
            mapFocus.put(4, true);
            mapFocus.put(5, true);
            mapOldTextValue.put(0, "全部大区");
            mapOldTextValue.put(1, "全部子公司");
            mapOldTextValue.put(2, "全部线组");
            mapOldTextValue.put(3, "全部代理商");
            mapOldTextValue.put(4, "全部分销商");
            mapOldTextValue.put(5, "全部门店");
            // The user's group type must be one of the six keys above, since the lookup is unboxed
            // straight into role.
            role = mapRole.get(type);
        }
    }

    /**
     * Only when restoring (isClear false) does it put back the labels for levels role to 5 and
     * colour red the ones still marked clickable.
     */
    void initView() {

        if (!isClear) {
            for (int i = role; i < 6; i++) {
                mapText.get(i).setText(mapOldTextValue.get(i));
                if (mapFocus.get(i)) {
                    mapText.get(i).setTextColor(getResources().getColor(R.color.red));
                }

            }
        }

    }
}
