/*
 * Shows one prepay order, lets the user pick a new status and remark, and sends the change through
 * the presenter. onCreate takes its extras from the saved state or the intent, binds views, asks
 * the presenter for the order detail by consignment code, fills the status option list and hides
 * the no-deal panel. The presenter answers through two callbacks. changeView stores the loaded
 * PrepayBean in prepayDetail and fills the views. setDataChanged opens the prepay list with a
 * refresh flag once an update tagged ANOTHER succeeds. prepayDetail is assigned only in
 * changeView, so pass does nothing until the detail has arrived.
 */
package com.valmeza.dongpengapp.prepay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.IBaseView;
import com.valmeza.dongpengapp.common.SelectOption;
import com.valmeza.dongpengapp.order.model.EditStatus;
import com.valmeza.dongpengapp.prepay.model.PrepayBean;
import com.valmeza.dongpengapp.prepay.presenter.VerificationEditPresenter;
import com.valmeza.dongpengapp.util.DialogUtil;
import com.valmeza.dongpengapp.util.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerificationEditActivity extends BaseMVPActivity<IBaseView, VerificationEditPresenter> {


    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_depositname)
    TextView tvDepositname;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.tv_timelimit)
    TextView tvTimelimit;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.ll_deposit)
    LinearLayout llDeposit;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.tv_customername)
    TextView tvCustomername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_serviceaddress)
    TextView tvServiceaddress;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.btn_updatestatus)
    Button btnUpdatestatus;
    @BindView(R.id.ll_updatestatus)
    LinearLayout llUpdatestatus;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_nodeal)
    MaterialEditText tvNodeal;
    @BindView(R.id.ll_nodeal)
    LinearLayout llNodeal;
    @BindView(R.id.tv_ordertime)
    TextView tvOrdertime;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_customerremark)
    MaterialEditText tvCustomerremark;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.view_line)
    View viewLine;


    private ArrayList<SelectOption> options1Items = new ArrayList<>();

    private Bundle extras;
    private PrepayBean prepayDetail;

    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On recreation the saved bundle is used instead of the intent; onSaveInstanceState copied
        // the same extras into it, so prepayDetail is still found.
        if (savedInstanceState != null){
            extras = savedInstanceState;
        }else{
            extras = getIntent().getExtras();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_verification);
        ButterKnife.bind(this);

        // This local variable only supplies the code for the request; the displayed detail comes
        // later through changeView.
        PrepayBean prepayDetail = (PrepayBean) extras.getSerializable("prepayDetail");
        if (prepayDetail != null) {
            // Concatenating with "" turns the consignment code into the String the presenter call
            // takes.
            getPresenter().getOrderDetail(prepayDetail.getConsignmentCode() + "");
        }

        // initMenuPicker appends to the list on each call; it is called once here, so the picker
        // offers four options.
        initMenuPicker();
        // The no-deal panel stays hidden until the user picks the NOTTRADED option.
        showPage();

        initBar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The original extras are copied into the outgoing state so the next onCreate can read
        // them from savedInstanceState.
        outState.putAll(extras);
        super.onSaveInstanceState(outState);
    }

    /**
     * Needs prepayDetail to be non-null; changeView calls it only after checking that.
     */
    void setData() {

        // Starts status as the order's current value, so pass resends it unchanged if the user
        // never opens the picker.
        status = prepayDetail.getStatus();

        List<PrepayBean.PrePayItemEntity> itemList = prepayDetail.getItems();
        // Only the first item is displayed; with a null or empty list the four deposit fields keep
        // their layout text.
        if (itemList != null && itemList.size() > 0) {
            tvDepositname.setText(itemList.get(0).getpName());
            tvDeduction.setText("");
            tvTimelimit.setText(itemList.get(0).getLimitedTime());
            tvCondition.setText(itemList.get(0).getpDescription());
        }


        tvCustomername.setText(prepayDetail.getFirstName());
        tvPhone.setText(prepayDetail.getPhone1());
        // A null address becomes an empty string, so the label is not followed by the word null.
        tvServiceaddress.setText("服务地址：" + (prepayDetail.getShippingAddress() == null ? "" :prepayDetail.getShippingAddress() ) );
        tvState.setText(StringUtil.judgeStatus(prepayDetail.getStatus()));
        tvOrdertime.setText(prepayDetail.getAcceptedTime());
        tvSales.setText(prepayDetail.getAcceptedBy());
        tvService.setText(prepayDetail.getAgencyComment());
        // The remark is overwritten only when the order has one, so otherwise the field keeps
        // whatever it already holds.
        if (prepayDetail.getAcceptedComment()!= null){
            tvCustomerremark.setText(prepayDetail.getAcceptedComment());
        }

    }


    void showPage(){
        llNodeal.setVisibility(View.GONE);
    }

    /**
     * Each option's fourth argument is the status code that getOthers returns and pass sends; its
     * second argument is the name shown in tvState.
     */
    public void initMenuPicker() {
        options1Items.add(new SelectOption(0L, "已接单", "描述部分", "ACCEPT"));
        options1Items.add(new SelectOption(1L, "已预约", "描述部分", "BOOKED"));
        options1Items.add(new SelectOption(2L, "已到店", "描述部分", "TOSTORE"));
        options1Items.add(new SelectOption(3L, "未成交", "描述部分", "NOTTRADED"));
    }

    @OnClick(R.id.btn_updatestatus)
    public void choseReason() {
        DialogUtil.displayOptionPicker(this, "更改状态", options1Items, new DialogUtil.onOptionSelectedListener() {
            @Override
            public void onOptionSelected(int options1, int options2, int options3, View v) {
                // options1 indexes options1Items; for example, index 3 shows the fourth name and
                // sets status to NOTTRADED.
                tvState.setText(options1Items.get(options1).getName());

                status = options1Items.get(options1).getOthers();
                // Only NOTTRADED reveals the no-deal input, and choosing any other option hides it
                // again.
                if (options1Items.get(options1).getOthers().equals("NOTTRADED")) {
                    llNodeal.setVisibility(View.VISIBLE);
                }else {
                    llNodeal.setVisibility(View.GONE);
                }

            }
        });
    }

    @OnClick(R.id.btn_pass)
    void pass() {
        // Without a loaded detail there is no consignment code to send, so the click is ignored.
        if (prepayDetail == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("consignmentCode", prepayDetail.getConsignmentCode());
        map.put("status", status);
        // Appending "" turns the editor's text into a String; an empty field sends an empty
        // string.
        map.put("acceptorRemark", tvCustomerremark.getText() + "");
        // EditStatus.ANOTHER tags this request; setDataChanged checks for the same value before
        // opening the list.
        getPresenter().updateOrder(map, EditStatus.ANOTHER);
    }

    @OnClick(R.id.btn_refuse)
    void refuse() {
        // Refusing only closes the screen; nothing is sent to the presenter.
        finish();

    }

    @NonNull
    @Override
    public VerificationEditPresenter createPresenter() {
        return new VerificationEditPresenter(this);
    }

    @Override
    public void setDataChanged(Object... data) {
        super.setDataChanged(data);
        // Only the first argument is checked, and only the ANOTHER result starts the list screen
        // with isRefresh set to true.
        if (data[0] != null) {
            if (data[0].equals(EditStatus.ANOTHER)) {
                Intent intent = new Intent(this, PrepayListsActivity.class);
                intent.putExtra("isRefresh", true);
                startActivity(intent);

            }
        }
    }

    @Override
    public void changeView(Object... state) {
        super.changeView(state);
        // instanceof filters out other state objects and nulls, so only a loaded order replaces
        // prepayDetail.
        if (state[0] instanceof PrepayBean){
            prepayDetail = (PrepayBean) state[0];
            if (prepayDetail != null) {
                setData();
            }
        }
    }

    public void initBar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("编辑订单");
    }
}
