/*
 * Edits one sales lead: the activity reads saleLeadsId from its extras, asks the presenter to load
 * the lead, and shows the loaded Clue in a form split into three tabs, none of which can be edited
 * until its edit button is tapped. onCreate calls loadData, and onLoadingSuccess stores the lead
 * in clue and fills the views. submit copies the views back into that same object and hands it to
 * the presenter, which replies through onSubmitSuccess or onSubmitFail. The status field and the
 * date field are filled through an option picker and a date picker, and the status id is recovered
 * from the displayed text when the form is saved.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.clue.model.ESaleLeadsOrderStatus;
import com.valmeza.dongpengapp.clue.presenter.EditClueDetailPresenter;
import com.valmeza.dongpengapp.clue.view.EditClueDetailView;
import com.valmeza.dongpengapp.common.SelectOption;
import com.valmeza.dongpengapp.util.DateUtil;
import com.valmeza.dongpengapp.util.DialogUtil;
import com.valmeza.dongpengapp.util.FormatUtil;
import com.valmeza.dongpengapp.util.SoftInput;
import com.valmeza.dongpengapp.util.StringUtil;
import com.valmeza.dongpengapp.widget.ChildClickableLinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EditClueDetailActivity extends BaseMVPActivity<EditClueDetailView, EditClueDetailPresenter> implements EditClueDetailView {

    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.met_yusuan)
    EditText metYusuan;        //预算
    @BindView(R.id.met_yixiang)
    EditText metYixiang;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.met_style)
    EditText metStyle;
    @BindView(R.id.met_pianhao)
    EditText metPianhao;
    @BindView(R.id.met_fuwudizhi)
    MaterialEditText metFuwudizhi;
    @BindView(R.id.tv_store1)
    TextView tvStore1;
    @BindView(R.id.ll_action_container)
    LinearLayout llActionContainer;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_salesremark)
    EditText tvSalesremark;          //接单备注
    @BindView(R.id.tv_storeAcceptTime)
    TextView tvStoreAcceptTime;          //接单时间
    @BindView(R.id.tv_kefubeizhu)
    TextView tvKefubeizhu;      //客服备注
    @BindView(R.id.tv_service_agency)
    TextView tvServiceAgency;        //服务小店
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Built once in initTimePicker during onCreate; tvTimeClick relies on it being non-null.
     */
    private TimePickerView pvTime;
    @BindView(R.id.tab_1)
    ChildClickableLinearLayout tab_1;
    @BindView(R.id.tab_2)
    ChildClickableLinearLayout tab_2;
    @BindView(R.id.tab_3)
    ChildClickableLinearLayout tab_3;
    @BindView(R.id.tab1_edit)
    TextView tab1_edit;
    @BindView(R.id.tab2_edit)
    TextView tab2_edit;
    @BindView(R.id.tab3_edit)
    TextView tab3_edit;

    /**
     * Source of saleLeadsId: the saved-state bundle after recreation, otherwise the launching
     * Intent's extras.
     */
    private Bundle extras;
    private String status;
    /**
     * The list index matches each option's id (0 to 4), so the picker's selected index can be used
     * directly in get.
     */
    private ArrayList<SelectOption> options1Items = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onSaveInstanceState copies all of the extras into the outgoing bundle, so a restored
        // bundle still carries saleLeadsId.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_clue_detail);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initMenuPicker();
        initTimePicker();
        initActionBar();

        String saleLeadsId=extras.getString("saleLeadsId");
        // The loaded lead arrives later through onLoadingSuccess; until then clue stays null and
        // submit does nothing.
        getPresenter().loadData(saleLeadsId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Copying the extras into the outgoing bundle keeps saleLeadsId available when onCreate
        // runs again.
        outState.putAll(extras);
        super.onSaveInstanceState(outState);
    }

    void initActionBar() {
        setActionbarTitle("编辑订单");
        setActionBarVisible(true, false, false);
    }

    @NonNull
    @Override
    public EditClueDetailPresenter createPresenter() {
        return new EditClueDetailPresenter(this);
    }

    /**
     * Adds five status options with ids 0 to 4, in order. Because this runs from onCreate, the
     * list is rebuilt each time the activity is created.
     */
    public void initMenuPicker() {
        options1Items.add(new SelectOption(0L, "已接单", "描述部分", "其他数据"));
        options1Items.add(new SelectOption(1L, "已预约", "描述部分", "其他数据"));
        options1Items.add(new SelectOption(2L, "已到店", "描述部分", "其他数据"));
        options1Items.add(new SelectOption(3L, "已完成", "描述部分", "其他数据"));
        options1Items.add(new SelectOption(4L, "未成交", "描述部分", "其他数据"));
    }

    @OnClick(R.id.tv_state)
    public void choseReason() {
        DialogUtil.displayOptionPicker(this, "更改状态", options1Items,
                new DialogUtil.onOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int options1, int options2, int options3, View v) {
                        tvState.setText(options1Items.get(options1).getName());

                    }
                });
    }


    /**
     * Only onLoadingSuccess sets this. submit does nothing while it is still null, so saving before
     * the load finishes has no effect.
     */
    private Clue clue = null;

    /**
     * Stores the lead for submit and fills every view from it. At the end it locks all three tabs
     * and hides the budget cursor, so the form starts read-only.
     */
    @Override
    public void onLoadingSuccess(Clue data) {
        clue = data;
        StringUtil.setText4Double(metYusuan, data.getBudget());
        StringUtil.setText(metYixiang, data.getServiceCatelog());
        StringUtil.setText(tvTime, DateUtil.formatDay(data.getServiceDate()));
        StringUtil.setText(metStyle, data.getStyle());
        StringUtil.setText(metPianhao, data.getBrand());
        StringUtil.setText(metFuwudizhi, data.getServiceAddress());
        StringUtil.setClueStore(tvStore1, data);
        // The status id is shown as its status name, and submit maps that same name back to an id.
        StringUtil.setText(tvState, ESaleLeadsOrderStatus.getById(clue.getSaleLeadsStatus()).getStatusName());
        StringUtil.setText(tvStoreAcceptTime, data.getStoreAcceptTime());
        StringUtil.setText(tvSales, data.getStoreAcceptor());
        StringUtil.setText(tvSalesremark, data.getStoreAcceptorRemark());
        StringUtil.setText(tvKefubeizhu, data.getCallServiceRemark());
        StringUtil.setText(tvServiceAgency, data.getAgencyRemark());
        StringUtil.setText(tvName, data.getClientName());
        StringUtil.setText(tvPhone, data.getClientTel());
        StringUtil.setText(tvAddress, data.getRegionName() + data.getCityName()+data.getDistrictName()+data.getClientAddr()==null?"":data.getClientAddr());
        metYusuan.setCursorVisible(false);
        tab_1.setChildClickable(false);
        tab_2.setChildClickable(false);
        tab_3.setChildClickable(false);
    }

    /**
     * Unlocks only tab 1 and locks the other two, then moves focus to the budget field and shows
     * the cursor that onLoadingSuccess hid.
     */
    @OnClick(R.id.tab1_edit)
    void edit_tab1() {
        tab_1.setChildClickable(true);
        tab_2.setChildClickable(false);
        tab_3.setChildClickable(false);
        metYusuan.requestFocus();
        metYusuan.setCursorVisible(true);
    }

    /**
     * Unlocks only tab 2 and moves focus to the service address field.
     */
    @OnClick(R.id.tab2_edit)
    void edit_tab2() {
        tab_1.setChildClickable(false);
        tab_2.setChildClickable(true);
        tab_3.setChildClickable(false);
        metFuwudizhi.requestFocus();
    }

    /**
     * Unlocks only tab 3 and moves focus to the client name field.
     */
    @OnClick(R.id.tab3_edit)
    void edit_tab3() {
        tab_1.setChildClickable(false);
        tab_2.setChildClickable(false);
        tab_3.setChildClickable(true);
        tvName.requestFocus();
    }

    @OnClick(R.id.btn_save)
    void submit() {
        if (clue == null) {
            return;
        }
        if (FormatUtil.isMoney(metYusuan.getText() + "")) {
            // Double.valueOf is reached only after isMoney has accepted the same text.
            clue.setBudget(Double.valueOf(metYusuan.getText() + ""));
            if (clue.getIsAgency().equals("Y")) {
                clue.setRecommendstoreId("1");
            }
            clue.setServiceCatelog(metYixiang.getText().toString());
            // The picker writes the date as yyyy-MM-dd, and appending " 00:00:00" gives the full
            // yyyy-MM-dd HH:mm:ss form that checkDate tests below.
            clue.setServiceDate(tvTime.getText().toString()+" 00:00:00");
            clue.setStyle(metStyle.getText().toString());
            clue.setBrandPref(metPianhao.getText().toString());
            clue.setServiceAddress(metFuwudizhi.getText().toString());

            clue.setSaleLeadsStatus(status);
            clue.setStoreAcceptorRemark(tvSalesremark.getText().toString());


            clue.setClientName(tvName.getText().toString());
            clue.setClientTel(tvPhone.getText().toString());
            clue.setClientAddr(tvAddress.getText().toString());

            // The status id is taken from whatever name is currently shown in tvState, whether it
            // came from the load or from the option picker.
            clue.setSaleLeadsStatus(ESaleLeadsOrderStatus.getByNameCN(tvState.getText().toString()).getStatusId());
            // An empty tvTime becomes just " 00:00:00", which this pattern check is then given to
            // validate.
            if(!DateUtil.checkDate(clue.getServiceDate(),"yyyy-MM-dd HH:mm:ss")){
                makeText("装修时间格式有误");
                return;
            }
            // The outcome is reported back through onSubmitSuccess or onSubmitFail.
            getPresenter().submit(clue);
        } else {
            makeText("预算金额有误");
        }


    }

    @OnClick(R.id.tv_time)
    public void tvTimeClick(View view) {
        SoftInput.hideSoftInput(this);
        pvTime.show();
    }



    /**
     * Creates a picker that shows only year, month and day (the first three setType flags), opens
     * on today's date and limits selection to a fixed range. A chosen date is written to tvTime as
     * yyyy-MM-dd.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so 0 here is January and 11 below is December.
        startDate.set(1972, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);


        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(DateUtil.format(date,"yyyy-MM-dd"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .setSubmitColor(getResources().getColor(R.color.red))
                .setCancelColor(getResources().getColor(R.color.gray))
                .build();

    }


    @Override
    public void onSubmitSuccess() {
        showProgressBar(false);
        makeText("保存成功");
        Intent intent = new Intent(this, ClueListsActivity.class);
        intent.putExtra("isRefresh",true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSubmitFail(String msg) {
        showProgressBar(false);
        makeText(msg);
    }
}
