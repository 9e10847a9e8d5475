/*
 * Shows one consignment order and moves it to its next workflow step. onCreate reads role,
 * currentPage and flag from the launch extras (or the saved bundle) and asks the presenter for the
 * full order, which arrives in changeView. changeView fills the fields through setAllData, then
 * shows or hides sections and relabels the two bottom buttons, either by flag or through
 * choosePage. Button handlers build a request map in operateStatus and pass it to the presenter
 * with an EditStatus tag, and setDataChanged reacts to that tag. Image uploads come back through
 * onUploadImagesSuccess, which sends the matching shipping or sign status call, and the fields
 * visible, refuse, waitInform and showProof carry the reveal-then-submit state between taps and
 * callbacks.
 */
package com.valmeza.dongpengapp.order.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.blankj.utilcode.util.ToastUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.ReturnCheckAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.adapter.base.entity.MultiItemEntity;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.clue.model.Store;
import com.valmeza.dongpengapp.clue.ui.PopupOptionAdapter;
import com.valmeza.dongpengapp.clue.ui.PopupOptionWindow;
import com.valmeza.dongpengapp.clue.ui.RejectOrderActivity;
import com.valmeza.dongpengapp.common.CommonDialog;
import com.valmeza.dongpengapp.common.MediaResultAdapter;
import com.valmeza.dongpengapp.common.scan.ScanActivity;
import com.valmeza.dongpengapp.order.model.AgencyAccept;
import com.valmeza.dongpengapp.order.model.AgencyAcceptItem;
import com.valmeza.dongpengapp.order.model.EditStatus;
import com.valmeza.dongpengapp.order.model.OrderBean;
import com.valmeza.dongpengapp.order.model.ReturnOrderLevel0;
import com.valmeza.dongpengapp.order.model.ReturnOrderLevel1;
import com.valmeza.dongpengapp.order.presenter.OrderDetailPresenter;
import com.valmeza.dongpengapp.order.view.OrderCommonView;
import com.valmeza.dongpengapp.util.CallPhone;
import com.valmeza.dongpengapp.util.DensityUtil;
import com.valmeza.dongpengapp.util.RecycleViewDivider;
import com.valmeza.dongpengapp.util.StringUtil;
import com.valmeza.dongpengapp.widget.FullyLinearLayoutManager;
import com.valmeza.dongpengapp.widget.MyRecycleViewItemClickListener;
import com.nirvanawoody.weixinphotoviewer.PhotoActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * The activity is both the MVP view and the host of its presenter: createPresenter supplies an
 * OrderDetailPresenter bound to this instance. The presenter reports back through changeView
 * (loaded order), setDataChanged (store list or an EditStatus tag after a successful edit) and
 * onUploadImagesSuccess or onUploadImagesFail. Every user action goes out through getPresenter(),
 * so nothing here talks to the network directly.
 */
public class OrderDetailActivity extends BaseMVPActivity<OrderCommonView, OrderDetailPresenter> implements OrderCommonView {
    /**
     * The order on screen. It starts as an empty bean and is replaced whenever changeView receives
     * an OrderBean. Handlers also write into it: changeView sets the service point id for
     * self-delivery, and the delivery radio buttons set the delivery mode, which
     * onUploadImagesSuccess later sends as consignmentType. Any reload through changeView discards
     * those edits.
     */
    private OrderBean orderDetail = new OrderBean();
    /**
     * Page index from the launch extras, -1 when missing. choosePage and pass branch on 0, 1, 2
     * and 3, and setAllData uses 1 to decide return ticks and the refund label. With -1 no page
     * branch matches, so only the shared field values from setAllData show. In onCreate, page 0
     * sends a null order status to the presenter.
     */
    private int currentPage;
    /**
     * Role from the launch extras, -1 when missing. Roles 0 and 2 share one set of branches in
     * choosePage, pass and refuse, and role 1 has its own. Any other value, including -1, leaves
     * the layout as inflated and makes both bottom buttons do nothing in pass and refuse.
     */
    private int role;
    /**
     * Single-purpose mode from the launch extras. A non-empty value overrides the role and page
     * logic in both changeView and pass: "appointment", "delivery" and "sign" each open one form
     * directly. Null or empty means the normal role and page screen.
     */
    private String flag;
    /**
     * Store id used when role 1 accepts on page 0. setAllData seeds it from the order's delivery
     * point of service id, which changeView forces to "1" for self-delivery orders, and picking a
     * store in the popup overwrites it.
     */
    private String storeId;
    /**
     * Name of the store last picked in the popup. It is shown in tvStore only after the presenter
     * answers the store edit with UPDATESTORE, so a refused edit leaves the old text.
     */
    private String storeName;
    /**
     * Request parameters for the latest presenter call. Each handler replaces it with a fresh map
     * before filling it, so keys never leak between requests. In the role 1 accept path it is
     * filled before the dialog opens and read inside the confirm callback, so no other handler may
     * reassign it in between.
     */
    private Map<String, Object> operateStatus;
    /**
     * Two-step switch for the pass button. True means the next tap only reveals the form for the
     * current step (appointment, shipping or sign). False means the form is open and the next tap
     * submits it. Every reveal sets it to false. A submit that goes through closes the screen,
     * so a refused try leaves the form open for the next tap.
     */
    private boolean visible = true;
    /**
     * Chooses what pass does for a BOOKED order on page 1. True means pass runs the ship flow,
     * guarded by visible. refuse() sets it to false when it opens the appointment editor, so the
     * next pass submits the edited appointment with the APPOINTMENT tag. setDataChanged sets it
     * back to true once that edit succeeds.
     */
    private boolean refuse = true;
    /**
     * Label for the order's delivery mode, computed in setAllData. Mode "1" and "2" each set a
     * label. Any other mode, or a null mode, leaves the previous value, which is null on first
     * load, so tvDelivery gets null text.
     */
    private String delivery;
    /**
     * Whether the customer waits for a call before delivery, as the strings "0" and "1", or empty
     * when the order has none. "0" selects rbYes and hides the date row. "1" selects rbNo and
     * makes a picked date mandatory in pass. Layout code checks these three cases, and pass sends
     * the value as isWaited.
     */
    private String waitInform = "";
    /**
     * Operate type for shipping-proof uploads. It is passed to uploadImages and switched on in
     * onUploadImagesSuccess, so it must differ from SIGN.
     */
    private static final int SHIPPING = 0;

    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.ll_orderdescribe)
    LinearLayout llOrderdescribe;
    @BindView(R.id.ll_servicesituation)
    LinearLayout llServicesituation;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_productdescribe)
    TextView tvProductdescribe;
    @BindView(R.id.tv_productmodel)
    TextView tvProductmodel;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_unitprice)
    TextView tvUnitprice;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_baoyou)
    TextView tvBaoyou;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_accepttime)
    TextView tvAccepttime;
    @BindView(R.id.tv_storetitle)
    TextView tvStoretitle;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_storetitle_ordertook)
    TextView tvStoretitleOrdertook;
    @BindView(R.id.tv_finalstore)
    TextView tvFinalstore;
    @BindView(R.id.tv_finalstore_ordertook)
    TextView tvFinalstoreOrdertook;
    @BindView(R.id.tv_serviceaddress)
    TextView tvServiceaddress;
    @BindView(R.id.tv_customername)
    TextView tvCustomername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.ll_orderstatus)
    LinearLayout llOrderstatus;
    @BindView(R.id.ll_inform)
    LinearLayout llInform;
    @BindView(R.id.tv_inform)
    TextView tvInform;
    @BindView(R.id.tv_customer_ordertook)
    TextView tvCustomerOrdertook;
    @BindView(R.id.tv_customerservice_ordertook)
    TextView tvCustomerserviceOrdertook;
    @BindView(R.id.tv_service_ordertook)
    TextView tvServiceOrdertook;
    @BindView(R.id.ll_remark_ordertook)
    LinearLayout llRemarkOrdertook;
    @BindView(R.id.ll_appointment)
    LinearLayout llAppointment;
    @BindView(R.id.ll_updatestore)
    LinearLayout llUpdatestore;
    @BindView(R.id.ll_finalstore)
    LinearLayout llFinalstore;
    @BindView(R.id.ll_finalstore_ordertook)
    LinearLayout llFinalstoreOrdertook;
    @BindView(R.id.ll_updateremark)
    LinearLayout llUpdateremark;
    @BindView(R.id.ll_finalremark)
    LinearLayout llFinalremark;
    @BindView(R.id.ll_finalremark_ordertook)
    LinearLayout llFinalremarkOrdertook;
    @BindView(R.id.ll_customer_information)
    LinearLayout llCustomerInformation;
    @BindView(R.id.ll_accepttime)
    LinearLayout llAccepttime;
    @BindView(R.id.ll_acceptor)
    LinearLayout llAcceptor;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_appointedtime)
    LinearLayout llAppointedtime;
    @BindView(R.id.btn_appointedtime)
    Button btnAppointedtime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_state_process)
    LinearLayout llStateProcess;
    @BindView(R.id.rl_finished)
    RelativeLayout rlFinished;
    @BindView(R.id.btn_storeupdate)
    Button btnStoreupdate;
    @BindView(R.id.rg_waitinform)
    RadioGroup rgWaitinform;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.tv_appiontment)
    TextView tvAppiontment;
    @BindView(R.id.tv_appiontment_leftline)
    TextView tvAppiontmentLeftline;
    @BindView(R.id.tv_appiontment_rightline)
    TextView tvAppiontmentRightline;
    @BindView(R.id.tv_sent)
    TextView tvSent;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.tv_appointedtime)
    TextView tvAppointedtime;
    /**
     * Editable remark field. saveRemark and the role 1 accept read its text, and setDataChanged
     * copies it into tvServiceOrdertook after a remark save succeeds.
     */
    @BindView(R.id.tv_service_agency)
    MaterialEditText tvServiceAgency;
    @BindView(R.id.tv_ordertook)
    TextView tvOrdertook;
    @BindView(R.id.tv_ordertook_rightline)
    TextView tvOrdertookRightline;
    @BindView(R.id.ll_ordertook)
    LinearLayout llOrdertook;
    @BindView(R.id.ll_logistics_state)
    LinearLayout llLogisticsState;
    @BindView(R.id.tv_logisticscompany)
    TextView tvLogisticscompany;
    @BindView(R.id.tv_logisticsnumber)
    TextView tvLogisticsnumber;
    @BindView(R.id.tv_sent_leftline)
    TextView tvSentLeftline;
    @BindView(R.id.tv_sent_rightline)
    TextView tvSentRightline;
    @BindView(R.id.tv_signed_leftline)
    TextView tvSignedLeftline;
    @BindView(R.id.tv_signed_rightline)
    TextView tvSignedRightline;
    /**
     * Shipping remark input, sent as shippedRemark once the proof images have uploaded.
     */
    @BindView(R.id.tv_adddeliveryremark)
    MaterialEditText tvAdddeliveryremark;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.bar_appointment)
    TextView barAppointment;
    @BindView(R.id.bar_sent)
    TextView barSent;
    @BindView(R.id.bar_singned)
    TextView barSingned;
    @BindView(R.id.tv_refunded_leftline)
    TextView tvRefundedLeftline;
    @BindView(R.id.bar_refunded)
    TextView barRefunded;
    @BindView(R.id.tv_refunded)
    TextView tvRefunded;
    @BindView(R.id.tv_refunded_rightline)
    TextView tvRefundedRightline;
    @BindView(R.id.bar_order_took)
    TextView barOrderTook;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.tv_customerservice)
    TextView tvCustomerservice;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_another)
    LinearLayout llAnother;
    @BindView(R.id.rb_self)
    RadioButton rbSelf;
    @BindView(R.id.rb_logistics)
    RadioButton rbLogistics;
    @BindView(R.id.rg_delivery)
    RadioGroup rgDelivery;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.tv_deliveryremark)
    TextView tvDeliveryremark;
    /**
     * Logistics company input, read only when the shipping request is built after the upload. In
     * self-delivery mode it stays hidden and is sent as whatever text it holds.
     */
    @BindView(R.id.tv_addgisticscompany)
    EditText tvAddgisticscompany;
    /**
     * Tracking number input. It can be typed, or filled by onActivityResult from the scan
     * activity's BUNDLE_KEY_SCAN_RESULT extra.
     */
    @BindView(R.id.tv_addgisticsnumber)
    EditText tvAddgisticsnumber;
    @BindView(R.id.image_scan)
    ImageView imageScan;
    @BindView(R.id.tv_proof)
    TextView tvProof;
    @BindView(R.id.tv_ifproof)
    TextView tvIfproof;
    @BindView(R.id.finished6)
    TextView finished6;
    @BindView(R.id.proof_recycle_view)
    RecyclerView proofRecycleView;
    @BindView(R.id.btn_addremark)
    Button btnAddremark;
    @BindView(R.id.btn_saveremark)
    Button btnSaveremark;
    @BindView(R.id.ll_addremark)
    LinearLayout llAddremark;
    @BindView(R.id.bar_finished)
    TextView barFinished;
    @BindView(R.id.tv_finished_leftline)
    TextView tvFinishedLeftline;
    @BindView(R.id.return_list)
    RecyclerView return_list;
    @BindView(R.id.return_Layout)
    LinearLayout return_Layout;
    @BindView(R.id.sign_recycle_view)
    RecyclerView signRecycleView;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_proof)
    LinearLayout llProof;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_ifsign)
    TextView tvIfsign;
    @BindView(R.id.ll_moreservice)
    LinearLayout llMoreservice;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_saveremark)
    LinearLayout llSaveremark;
    private HashMap<String, String> returnStatus;
    /**
     * Flat item list for the return-check adapter. setAllData adds one ReturnOrderLevel0 per
     * return order, each carrying its item rows as sub-items, and the item click handler looks
     * positions up in this list.
     */
    ArrayList<MultiItemEntity> mData;
    /**
     * Adapter for shipping-proof images, five slots. Most layout branches create a fresh one. The
     * editable ones are shown through initImageLoader, and the read-only ones are filled from the
     * order's delivery pictures through baseMedia. pass reads its media when shipping is
     * confirmed.
     */
    private MediaResultAdapter proofAdapter;
    /**
     * Adapter for sign-proof images, five slots. It is created when a sign form is opened or when
     * existing sign pictures are shown, and pass reads it when a sign upload is submitted.
     */
    private MediaResultAdapter signAdapter;
    /**
     * Popup store picker. It is kept in a field so the option listener built in showPopu can
     * dismiss it after a pick.
     */
    private PopupOptionWindow fppw;
    /**
     * Date picker built once in onCreate by initTimePicker and opened by chooseTime. Its selection
     * writes the chosen day into btnAppointedtime.
     */
    private TimePickerView pvTime;
    private ReturnCheckAdapter returnCheckAdapter;
    /**
     * Media gathered for the latest upload attempt. Each pass path that uploads overwrites it from
     * the proof or sign adapter.
     */
    List<BaseMedia> mediaList;
    /**
     * Bundle holding role, currentPage, flag and the order reference. It comes from the intent on
     * a fresh start, or from the saved state on recreation. onSaveInstanceState writes it back
     * whole, so both paths read the same keys.
     */
    private Bundle extras;
    /**
     * When false, onActivityResult does not give picker results to proofAdapter. It is cleared
     * wherever the proof list is only shown and a sign form is open or may open, so new pictures
     * go to the sign list only.
     */
    private boolean showProof = true;
    /**
     * Lets onActivityResult give picker results to signAdapter. No code here changes it, so any
     * picker result reaches signAdapter whenever that adapter and its RecyclerView exist.
     */
    private boolean showSign = true;
    /**
     * Stores offered in the popup. It is null until the first fetch, and then reused so later taps
     * skip the network. setDataChanged puts an entry with id "1" at index 0 of the fetched list.
     */
    private List<Store> storeList = null;
    /**
     * Codes of the return orders ticked in the return list. It stays null when the order has no
     * return details. pass treats null and empty differently: null sends the order's own return
     * codes, while empty asks the user to pick one.
     */
    private List<String> returnOrder = null;
    /**
     * Request code for the image picker. onActivityResult applies a picker result to an adapter
     * only when this code comes back.
     */
    private static final int REQUEST_CODE = 1024;
    /**
     * Operate type for sign-proof uploads. onUploadImagesSuccess turns it into a DPRECEIVE status
     * edit.
     */
    private static final int SIGN = 1;

    /**
     * Gets the result of the rejection screen that refuse() opens for role 1 on page 0. An intent
     * whose "status" extra is "refuse" forwards its "map" extra to btnRefuse, which adds the
     * consignment code and user and sends the rejection. Any other intent is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String status = intent.getStringExtra("status");
        if ("refuse".equals(status)) {
            // The extra is cast unchecked to a string-keyed map. When it is missing, the null goes
            // on to btnRefuse, which replaces it with an empty map.
            HashMap<String, Object> map = (HashMap<String, Object>) intent.getSerializableExtra("map");
            btnRefuse(map);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // extras is chosen before super.onCreate and the view binding. Restoring from
        // savedInstanceState works because onSaveInstanceState copied the original extras into it.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            Intent intent = getIntent();
            extras = intent.getExtras();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // role and currentPage default to -1, which no branch in choosePage, pass or refuse
        // matches.
        role = extras.getInt("role", -1);
        currentPage = extras.getInt("currentPage", -1);
        flag = extras.getString("flag");
        // The time picker is built before the order is requested, so chooseTime can show it as
        // soon as the date row appears.
        initBar();
        initTimePicker();
        // The launch order only supplies the keys for the lookup: consignment code, statuses and
        // return check. The full order comes back later through changeView. The extra must be
        // present, because its getters are called without a null check.
        OrderBean order4Id = (OrderBean) extras.getSerializable("orderDetail");
        // Page 0 sends null instead of the order status. Every other page, including -1, forwards
        // the launch order's status.
        getPresenter().getOrderDetail(order4Id.getConsignmentCode(), currentPage == 0 ? null : order4Id.getOrderStatus(), order4Id.getStatus(), order4Id.getReturnCheck());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Copies the full launch bundle into the outgoing state, so a recreated activity finds the
        // same role, page, flag and order keys that onCreate reads.
        outState.putAll(extras);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void changeView(Object... state) {
        super.changeView(state);
        if (state[0] instanceof OrderBean) {
            orderDetail = (OrderBean) (state[0]);
            // For a self-delivery order ("Y"), the service point id is set to "1", the same id as
            // the entry setDataChanged puts at the top of the store list. setAllData then copies
            // it into storeId.
            if (orderDetail.getIsDeliverySelf().equals("Y")) {
                orderDetail.setDeliveryPointOfServiceId("1");
            }
            // setAllData runs only when the second state value is a String. Without it the order
            // is stored, but the fields keep their previous text.
            if (state[1] instanceof String) {
                setAllData(orderDetail, (String) state[1]);
            }
            // A flag skips choosePage entirely, so role and page do not affect the layout. The
            // order-took bar is hidden for every flag.
            if (flag != null && !flag.equals("")) {
                llOrdertook.setVisibility(View.GONE);
                // The appointment form opens straight away in edit mode. The radio group shows,
                // and the read-only inform and date texts are hidden.
                if (flag.equals("appointment")) {
                    setActionbarTitle("预约发货时间");
                    if ("BOOKED".equals(orderDetail.getStatus())) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    }
                    llAppointment.setVisibility(View.GONE);
                    llLogisticsState.setVisibility(View.GONE);
                    btnRefuse.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    llOrderstatus.setVisibility(View.GONE);
                    llAppointment.setVisibility(View.VISIBLE);
                    tvInform.setVisibility(View.GONE);
                    tvAppointedtime.setVisibility(View.GONE);
                    // waitInform comes from setAllData. An empty value defaults to "1", which
                    // shows the date row and makes pass demand a picked date.
                    if (waitInform.equals("0")) {
                        llAppointedtime.setVisibility(View.GONE);
                        rbYes.setChecked(true);
                    } else if (waitInform.equals("1")) {
                        llAppointedtime.setVisibility(View.VISIBLE);
                        rbNo.setChecked(true);
                    } else {
                        llAppointedtime.setVisibility(View.VISIBLE);
                        waitInform = "1";
                        rbNo.setChecked(true);
                    }
                    // The listener is attached after the setChecked calls above, so their initial
                    // selection does not run RadioGroupListener's color and visibility changes.
                    rgWaitinform.setOnCheckedChangeListener(new RadioGroupListener());
                    btnPass.setText("保存修改");
                }
                // The shipping form opens directly. The delivery mode starts as "1" with the
                // logistics inputs hidden until the logistics radio is chosen, and the proof list
                // is editable with five slots.
                if (flag.equals("delivery")) {
                    setActionbarTitle("发货");
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    llAppointedtime.setVisibility(View.GONE);
                    rgWaitinform.setVisibility(View.GONE);
                    proofAdapter=new MediaResultAdapter(true, 5);initImageLoader(proofAdapter,proofRecycleView,true);
                    llOrderstatus.setVisibility(View.GONE);
                    llAppointment.setVisibility(View.GONE);
                    llLogisticsState.setVisibility(View.VISIBLE);
                    llLogistics.setVisibility(View.GONE);
                    tvDeliveryremark.setVisibility(View.GONE);
                    orderDetail.setDeliveryMode("1");
                    tvDelivery.setVisibility(View.INVISIBLE);
                    rgDelivery.setOnCheckedChangeListener(new RadioGroupListener());
                    tvProof.setText("上传发货凭证");
                    llSign.setVisibility(View.GONE);
                    btnRefuse.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    btnPass.setText("确定发货");
                }
                // The sign form opens directly. The shipping proof already on the order is shown
                // read-only, and showProof is cleared so images picked for the editable sign list
                // do not also land in the proof list.
                if (flag.equals("sign")) {
                    setActionbarTitle("上传签收凭证");
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                    llAppointment.setVisibility(View.GONE);
                    rgDelivery.setVisibility(View.GONE);
                    tvAddgisticscompany.setVisibility(View.GONE);
                    tvAddgisticsnumber.setVisibility(View.GONE);
                    imageScan.setVisibility(View.GONE);
                    tvAdddeliveryremark.setVisibility(View.GONE);
                    tvProof.setText("发货凭证");
                    tvIfproof.setVisibility(View.GONE);
                    btnRefuse.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    proofAdapter=new MediaResultAdapter(false, 5);
                    showProof = false;
                    baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                    llOrderstatus.setVisibility(View.GONE);
                    llSign.setVisibility(View.VISIBLE);
                    tvSign.setText("上传签收凭证");
                    btnPass.setText("确定保存");
                    signAdapter=new MediaResultAdapter(true, 5);initImageLoader(signAdapter,signRecycleView,true);
                }
            } else {
                choosePage(role, currentPage);
            }
        } else if (state[0] == null) {
            makeText("抱歉，该发货单未审核退货");
            finish();
        }
    }

    /**
     * 填充布局数据
     */
    void setAllData(OrderBean orderBean, String url) {
        // The starting store comes from the order. After changeView this is "1" for self-delivery
        // orders.
        storeId = orderBean.getDeliveryPointOfServiceId();
        // The order-number prefix depends on the order's sales application string. Any value that
        // matches none of the listed literals gets the last, default prefix.
        if (orderBean.getSalesApplication().equals("Tmall")) {
            tvOrdernumber.setText("天猫订单号:" + orderBean.getReferencedCode());
        } else if (orderBean.getSalesApplication().equals("JD")) {
            tvOrdernumber.setText("京东订单号:" + orderBean.getReferencedCode());
        }else if(orderBean.getSalesApplication().equals("VIP")){
            tvOrdernumber.setText("唯品会订单号:"+orderBean.getReferencedCode());
        }else if(orderBean.getSalesApplication().equals("SUNING")){
            tvOrdernumber.setText("苏宁订单号:"+orderBean.getReferencedCode());
        }
        else {
            tvOrdernumber.setText("商城订单号:" + orderBean.getReferencedCode());
        }
        // The first item fills the rows already in the layout. Each further item gets its own
        // inflated row through addAOrder, added below them in order.
        List<OrderBean.ItemsBean> orderItemList = orderBean.getItems();
        if (orderItemList != null && orderItemList.size() > 0) {
            OrderBean.ItemsBean orderItemModel = orderItemList.get(0);
            tvCategory.setText(orderItemModel.getProductCategory());
            tvProductdescribe.setText(orderItemModel.getName());
            tvProductmodel.setText(orderItemModel.getProductCode());
            tvQuantity.setText(orderItemModel.getQuantity());
            tvUnit.setText(orderItemModel.getUnit());
            tvUnitprice.setText(orderItemModel.getBasePrice());
            tvSum.setText(orderItemModel.getTotalPrice());
            tvFreight.setText(orderItemModel.getDeliveryCost());
            if (orderItemList.size() > 1) {
                for (int y = 1, size = orderItemList.size(); y < size; y++) {
                    addAOrder(orderItemList.get(y));
                }
            }
        }
        //退货审核列表
        if (orderBean.getmReturnDetails() != null && orderBean.getmReturnDetails().size() > 0) {
            // Builds a two-level list: one header (ReturnOrderLevel0) for each return order, and
            // one row (ReturnOrderLevel1) for each of its items. Each row carries the return
            // order's total and status. Headers start unticked, and their codes are collected into
            // the fresh, empty returnOrder list.
            return_Layout.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off, so the list moves with the surrounding ScrollView
            // instead of scrolling on its own.
            return_list.setNestedScrollingEnabled(false);
            mData = new ArrayList<>();
            mData.clear();
            returnOrder = new ArrayList<>();
            for (int i = 0; i < orderBean.getmReturnDetails().size(); i++) {
                ReturnOrderLevel0 returnOrderLevel0 = new ReturnOrderLevel0();
                returnOrderLevel0.setCheck(false);
                // Ticks can show only on page 1. Self-delivery orders take the server's flag.
                // Other orders take it only for roles 0 and 2. Everything else gets "N". For
                // example, role 1 on page 1 with isDeliverySelf "N" gets "N".
                if (currentPage == 1) {
                    if (orderDetail.getIsDeliverySelf().equals("Y")) {
                        returnOrderLevel0.setIsShowTick(orderBean.getmReturnDetails().get(i).getIsShowTick());
                    } else if (!orderDetail.getIsDeliverySelf().equals("Y")&&(role == 2 || role == 0)) {
                        returnOrderLevel0.setIsShowTick(orderBean.getmReturnDetails().get(i).getIsShowTick());
                    } else {
                        returnOrderLevel0.setIsShowTick("N");
                    }
                } else {
                    returnOrderLevel0.setIsShowTick("N");
                }
                returnOrderLevel0.setIsPass(orderBean.getmReturnDetails().get(i).getIsPass());
                returnOrderLevel0.setReturnOderCodes(orderBean.getmReturnDetails().get(i).getReturnOderCode());
                returnOrderLevel0.setTitle("退货单号:" + orderBean.getmReturnDetails().get(i).getReturnOderCode());
                for (int j = 0; j < orderBean.getmReturnDetails().get(i).getReturnDetailsList().size(); j++) {
                    ReturnOrderLevel1 returnOrderLevel1 = new ReturnOrderLevel1();
                    returnOrderLevel1.setItemsBean(orderBean.getmReturnDetails().get(i).getReturnDetailsList().get(j));
                    returnOrderLevel1.setTotal(orderBean.getmReturnDetails().get(i).returnTotalPrice);
                    returnOrderLevel1.setReturnStatus(orderBean.getmReturnDetails().get(i).getReturnStatus());
                    // Only the last item row of each return order is marked last, so the adapter
                    // can treat the final row differently. A return order with one item marks that
                    // single row.
                    if (j == orderBean.getmReturnDetails().get(i).getReturnDetailsList().size() - 1) {
                        returnOrderLevel1.setLast(true);
                    } else {
                        returnOrderLevel1.setLast(false);
                    }
                    returnOrderLevel0.addSubItem(returnOrderLevel1);
                }
                mData.add(returnOrderLevel0);
            }
            returnCheckAdapter = new ReturnCheckAdapter(mData);
            //在代码中设置自定义的分割线
            return_list.addItemDecoration(new RecycleViewDivider(this, 1, 2, getResources().getColor(R.color.line_color)));
            FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
            return_list.setLayoutManager(linearLayoutManager);
            return_list.setAdapter(returnCheckAdapter);
            // Expands every header on first show, so all item rows are visible without a tap.
            returnCheckAdapter.expandAll();
            //设置item项单击事件监听
            returnCheckAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only headers (item type 0) react to taps. A passed return order ("Y")
                    // toggles its tick and adds or removes its code in returnOrder. An unpassed
                    // one that shows a tick raises a not-approved toast and changes nothing.
                    if (mData.get(position).getItemType() == 0) {
                        ReturnOrderLevel0 items = (ReturnOrderLevel0) mData.get(position);
                        if (items.getIsPass().equals("Y")) {
                            if (items.isCheck) {
                                items.setCheck(false);
                                // Removes only the first matching code, then stops. This mirrors
                                // the single add made when the tick was set.
                                for (int i = 0; i < returnOrder.size(); i++) {
                                    if (returnOrder.get(i).equals(items.getReturnOderCodes())) {
                                        returnOrder.remove(i);
                                        break;
                                    }
                                }
                            } else {
                                items.setCheck(true);
                                returnOrder.add(items.getReturnOderCodes());
                            }
                            // Redraws the whole list so the changed tick shows.
                            returnCheckAdapter.notifyDataSetChanged();
                        } else {
                            if (items.getIsShowTick().equals("Y")) {
                                ToastUtils.showLong("该退货单还没通过审核");
                            }
                        }
                    }
                }
            });
        }
        StringUtil.setDeliveryMethod(tvBaoyou, orderBean.getDeliveryMethods());
        tvTotal.setText(orderBean.getOrderTotal());
        tvCustomername.setText(orderBean.getFirstName());
        // For a sales application of exactly "Tmall", the phone field shows the address and is not
        // tappable. Otherwise the number shown is dialled on tap.
        if (orderBean.getSalesApplication().equals("Tmall")) {
            tvPhone.setText(orderBean.getAddress());
        } else {
            tvPhone.setText(orderBean.getPhone1());
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CallPhone.call(OrderDetailActivity.this, tvPhone.getText().toString());
                }
            });
        }
        if (currentPage == 0) {
            tvServiceaddress.setText("收货地址：" + orderBean.getRegionName() + orderBean.getCityName() + orderBean.getDistrictName() + orderBean.getAddress());
        } else {
            tvServiceaddress.setText("收货地址：" + orderBean.getRegionName() + orderBean.getCityName() + orderBean.getDistrictName() + orderBean.getAddress());
        }
        // The same three comments fill both the order-took block and the follow-up block, so
        // whichever block the layout later shows has current text.
        tvCustomerOrdertook.setText(orderBean.getCusComment());
        tvCustomerserviceOrdertook.setText(orderBean.getServerComment());
        tvServiceOrdertook.setText(orderBean.getAgencyComment());
        tvServiceAgency.setText(orderBean.getAgencyComment());
        tvCustomer.setText(orderBean.getCusComment());
        tvCustomerservice.setText(orderBean.getServerComment());
        tvService.setText(orderBean.getAgencyComment());
        StringUtil.setOrderStore(tvFinalstoreOrdertook, orderBean);
        StringUtil.setOrderStore(tvStore, orderBean);
        StringUtil.setOrderStore(tvFinalstore, orderBean);
        // On page 1, a return check of "1" replaces the computed status with a fixed refund label.
        // Otherwise StringUtil derives the label from status, order status, return status, return
        // check and page.
        if (orderBean.getReturnCheck() != null && orderBean.getReturnCheck().equals("1") && currentPage == 1) {
            tvState.setText("已申请退款");
        } else {
            StringUtil.setActionStatus(tvState, orderBean.getStatus(), orderBean.getOrderStatus(), orderBean.getReturnStatus(), false, orderBean.getReturnCheck(), currentPage);
        }
        tvAccepttime.setText(orderBean.getAcceptedTime());
        tvSale.setText(orderBean.getAcceptedBy());
        tvInform.setText(orderBean.getWaitShipments());
        // A null wait flag becomes an empty string, so the equals checks in the layout and pass
        // code can call methods on waitInform without a null check.
        waitInform = orderBean.getWaitShipments() == null ? "" : orderBean.getWaitShipments();
        // Only the text before the first space is kept, so a date with a time part shows as the
        // date alone, the same form getTime produces. With no shipment date the button shows the
        // placeholder "请选择", which pass treats as "no date picked".
        if (orderBean.getOrderShipmentsDate() != null && !orderBean.getOrderShipmentsDate().equals("")) {
            String[] split = orderBean.getOrderShipmentsDate().split(" ");
            tvAppointedtime.setText(split[0]);
            btnAppointedtime.setText(split[0]);
        } else {
            btnAppointedtime.setText("请选择");
        }
        // Delivery modes "1" and "2" each have a label. These are the same codes
        // RadioGroupListener writes when the user picks self-delivery or logistics.
        if (orderBean.getDeliveryMode() != null) {
            if (orderBean.getDeliveryMode().equals("1")) {
                delivery = "自己送";
            } else if (orderBean.getDeliveryMode().equals("2")) {
                delivery = "物流";
            }
        }
        tvDelivery.setText(delivery);
        tvLogisticscompany.setText(orderBean.getLogisticsCompany());
        tvLogisticsnumber.setText(orderBean.getTrackingId());
        tvDeliveryremark.setText(orderBean.getDeliveryRemark());
        tvAdddeliveryremark.setText(orderBean.getDeliveryRemark());
    }

    /**
     * 根据角色显示页面数据
     */
    public void choosePage(int role, int currentPage) {
        //分销商
        if (role == 0 || role == 2) {
            // Roles 0 and 2 hide the finished step and the line after the refund step, so
            // tvRefunded is the last step in their progress bar.
            rlFinished.setVisibility(View.GONE);
            tvRefunded.setText("已完结");
            tvRefundedRightline.setVisibility(View.GONE);
            // Page 0 is read-only apart from accepting. Phone, store and remark editing are
            // hidden, and only the pass button remains, which pass turns into a storeAccept call.
            if (currentPage == 0) {
                tvOrderState.setText("待接单");
                llPhone.setVisibility(View.GONE);
                llUpdatestore.setVisibility(View.GONE);
                llUpdateremark.setVisibility(View.GONE);
                btnAddremark.setVisibility(View.GONE);
                btnSaveremark.setVisibility(View.GONE);
                llAnother.setVisibility(View.GONE);
                llServicesituation.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                btnPass.setText("接单");
            }
            // Page 1 branches on order status. Inside each branch, the refund or cancel order
            // statuses (WAIT_SELLER_AGREE, TRADE_CLOSED, TRADE_CANCELED) mark the current step as
            // canceled and turn the pass button into a cancel confirmation. pass checks the same
            // conditions and calls orderCancel.
            if (currentPage == 1) {
                tvOrderState.setText("跟进中");
                llOrdertook.setVisibility(View.GONE);
                llAccepttime.setVisibility(View.VISIBLE);
                if ("ACCEPT".equals(orderDetail.getStatus())) {
                    if ("WAIT_SELLER_AGREE".equals(orderDetail.getOrderStatus()) || "TRADE_CLOSED".equals(orderDetail.getOrderStatus()) || "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                        setCancleOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontment);
                        tvAppiontment.setText("已申请退款");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.GONE);
                        llLogisticsState.setVisibility(View.GONE);
                        btnRefuse.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        btnPass.setText("确认取消订单");
                        btnPass.setBackgroundColor(getResources().getColor(R.color.order_seller_apply));
                    } else {
                        // The wait flag shows the booking three ways. "0" shows a read-only yes
                        // with no date. "1" hides the inform row and the picker row but keeps the
                        // date text. Anything else hides the whole appointment section.
                        if (waitInform.equals("0")) {
                            rgWaitinform.setVisibility(View.GONE);
                            tvInform.setText("是");
                            llAppointedtime.setVisibility(View.GONE);
                            rbYes.setChecked(true);
                        } else if (waitInform.equals("1")) {
                            llInform.setVisibility(View.GONE);
                            llTime.setVisibility(View.GONE);
                            rbNo.setChecked(true);
                        } else {
                            llAppointment.setVisibility(View.GONE);
                        }
                        llLogisticsState.setVisibility(View.GONE);
                        btnRefuse.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        btnPass.setText("预约送货时间");
                    }
                } else if ("BOOKED".equals(orderDetail.getStatus())) {
                    if ("WAIT_SELLER_AGREE".equals(orderDetail.getOrderStatus()) || "TRADE_CLOSED".equals(orderDetail.getOrderStatus()) || "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setCancleOrderState(tvSentLeftline, barSent, tvSent);
                        tvSent.setText("已申请退款");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.VISIBLE);
                        llAppointedtime.setVisibility(View.GONE);
                        rgWaitinform.setVisibility(View.GONE);
                        llLogisticsState.setVisibility(View.GONE);
                        btnRefuse.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        btnPass.setText("确认取消订单");
                        btnPass.setBackgroundColor(getResources().getColor(R.color.order_seller_apply));
                    } else {
                        // In a normal BOOKED order, the appointment step shows as done. The refuse
                        // button becomes the edit-appointment action, and pass starts shipping.
                        // The editable proof adapter is set up here, so the shipping form that
                        // pass reveals already has a working image list.
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        llAppointment.setVisibility(View.VISIBLE);
                        if (waitInform.equals("0")) {
                            rgWaitinform.setVisibility(View.GONE);
                            tvInform.setText("是");
                            llAppointedtime.setVisibility(View.GONE);
                            rbYes.setChecked(true);
                        } else if (waitInform.equals("1")) {
                            llInform.setVisibility(View.GONE);
                            llTime.setVisibility(View.GONE);
                            rbNo.setChecked(true);
                        } else {
                            llAppointment.setVisibility(View.GONE);
                        }
                        llLogisticsState.setVisibility(View.GONE);
                        btnRefuse.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                        btnRefuse.setText("编辑预约时间");
                        btnRefuse.setBackgroundColor(getResources().getColor(R.color.red));
                        btnPass.setText("发货");
                        proofAdapter=new MediaResultAdapter(true, 5);initImageLoader(proofAdapter,proofRecycleView,true);
                    }
                } else if ("SHIPPED".equals(orderDetail.getStatus())) {
                    // The return check is tested before the order status, so an order with return
                    // check "1" shows return-received handling even if it is also closed or
                    // canceled. pass() finds this case by the exact button label "确认已收到退货".
                    if (orderDetail.getReturnCheck().equals("1")) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        setCancleOrderState(tvSignedLeftline, barSingned, tvSigned);
                        tvSigned.setText("已申请退款");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        llSign.setVisibility(View.GONE);
                        proofAdapter=new MediaResultAdapter(false, 5);
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        btnRefuse.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        btnPass.setText("确认已收到退货");
                        btnPass.setBackgroundColor(getResources().getColor(R.color.yellow));
                    } else if ("TRADE_CLOSED".equals(orderDetail.getOrderStatus())|| "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        setCancleOrderState(tvSignedLeftline, barSingned, tvSigned);
                        tvSigned.setText("已申请退款");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        llSign.setVisibility(View.GONE);
                        proofAdapter=new MediaResultAdapter(false, 5);
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        btnRefuse.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        btnPass.setText("确认取消订单");
                        btnPass.setBackgroundColor(getResources().getColor(R.color.order_seller_apply));
                    }  else {
                        // A normal shipped order shows the delivery proof, and pass opens the sign
                        // upload. showProof is cleared so pictures picked for the sign list leave
                        // this proof list alone.
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        llSign.setVisibility(View.GONE);
                        proofAdapter=new MediaResultAdapter(true, 5);
                        showProof = false;
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        btnRefuse.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        btnPass.setText("上传签收凭证");
                    }
                } else if ("DPRECEIVE".equals(orderDetail.getStatus())) {
                    // For DPRECEIVE the first three steps are done, and the refund step marks the
                    // return or cancel state. The proof and sign pictures are both listed through
                    // baseMedia, which turns off adding even though the adapters are built with
                    // true.
                    if (orderDetail.getReturnCheck().equals("1")) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                        setCancleOrderState(tvRefundedLeftline, barRefunded, tvRefunded);
                        tvRefunded.setText("已申请退款");
                        finished6.setText("已退货");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        tvSign.setText("签收凭证");
                        tvIfsign.setVisibility(View.GONE);
                        btnRefuse.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        btnPass.setText("确认已收到退货");
                        btnPass.setBackgroundColor(getResources().getColor(R.color.yellow));
                        proofAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        signAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    } else if ("TRADE_CLOSED".equals(orderDetail.getOrderStatus()) || "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                        setCancleOrderState(tvRefundedLeftline, barRefunded, tvRefunded);
                        tvRefunded.setText("已申请退款");
                        finished6.setText("已退货");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        tvSign.setText("签收凭证");
                        tvIfsign.setVisibility(View.GONE);
                        btnRefuse.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        btnPass.setText("确认取消订单");
                        btnPass.setBackgroundColor(getResources().getColor(R.color.order_seller_apply));
                        proofAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        signAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    } else if ("TRADE_FINISHED".equals(orderDetail.getOrderStatus())||"FINISHED_L".equals(orderDetail.getOrderStatus())
                            || "WAIT_BUYER_CONFIRM_GOODS".equals(orderDetail.getOrderStatus())
                            || "WAIT_GOODS_RECEIVE_CONFIRM".equals(orderDetail.getOrderStatus())
                            || "WAIT_SELLER_SEND_GOODS".equals(orderDetail.getOrderStatus())
                            || "WAIT_SELLER_STOCK_OUT".equals(orderDetail.getOrderStatus())) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        tvSign.setText("签收凭证");
                        tvIfsign.setVisibility(View.GONE);
                        llButton.setVisibility(View.GONE);
                        proofAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        signAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    } else {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        tvSign.setText("签收凭证");
                        tvIfsign.setVisibility(View.GONE);
                        llButton.setVisibility(View.GONE);
                        proofAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        signAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    }
                } else if ("REMITTED".equals(orderDetail.getStatus())) {
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                    setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                    setOrderState(tvRefundedLeftline, barRefunded, tvRefundedRightline, tvRefunded);
                    setCancleOrderState(tvFinishedLeftline, barFinished, finished6);
                    finished6.setText("已申请退款");
                    llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                    tvState.setTextColor(getResources().getColor(R.color.order_return));
                    llAppointment.setVisibility(View.GONE);
                    rgDelivery.setVisibility(View.GONE);
                    tvAddgisticscompany.setVisibility(View.GONE);
                    tvAddgisticsnumber.setVisibility(View.GONE);
                    imageScan.setVisibility(View.GONE);
                    tvAdddeliveryremark.setVisibility(View.GONE);
                    tvProof.setText("发货凭证");
                    tvIfproof.setVisibility(View.GONE);
                    tvSign.setText("签收凭证");
                    tvIfsign.setVisibility(View.GONE);
                    btnPass.setBackgroundColor(getResources().getColor(R.color.yellow));
                    proofAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                    signAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    if (orderDetail.getReturnCheck().equals("1")) {
                        btnRefuse.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        btnPass.setText("确认已收到退货");
                    } else {
                        llButton.setVisibility(View.GONE);
                    }
                } else if ("RECEIVE".equals(orderDetail.getStatus()) || "REMITTED".equals(orderDetail.getStatus()) || "DPRECEIVE".equals(orderDetail.getStatus())) {
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                    setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                    llAppointment.setVisibility(View.GONE);
                    rgDelivery.setVisibility(View.GONE);
                    tvAddgisticscompany.setVisibility(View.GONE);
                    tvAddgisticsnumber.setVisibility(View.GONE);
                    imageScan.setVisibility(View.GONE);
                    tvAdddeliveryremark.setVisibility(View.GONE);
                    tvProof.setText("发货凭证");
                    tvIfproof.setVisibility(View.GONE);
                    tvSign.setText("签收凭证");
                    tvIfsign.setVisibility(View.GONE);
                    proofAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                    signAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    llButton.setVisibility(View.GONE);
                }
            }
            // Page 2 shows closed orders. Return statuses RETRIEVED or PAYMENT_REVERSED mark the
            // step where the goods came back: signing for SHIPPED, refund for DPRECEIVE, finished
            // for REMITTED. No action buttons are left.
            if (currentPage == 2) {
                llOrdertook.setVisibility(View.GONE);
                tvOrderState.setText("已完结");
                if ("SHIPPED".equals(orderDetail.getStatus()) && ("RETRIEVED".equals(orderDetail.getReturnStatus()) || "PAYMENT_REVERSED".equals(orderDetail.getReturnStatus()))) {
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                    setCancleOrderState(tvSignedLeftline, barSingned, tvSigned);
                    tvSigned.setText("已退货回收");
                    llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                    llAppointment.setVisibility(View.GONE);
                    rgDelivery.setVisibility(View.GONE);
                    tvAddgisticscompany.setVisibility(View.GONE);
                    tvAddgisticsnumber.setVisibility(View.GONE);
                    imageScan.setVisibility(View.GONE);
                    tvAdddeliveryremark.setVisibility(View.GONE);
                    tvProof.setText("发货凭证");
                    tvIfproof.setVisibility(View.GONE);
                    llSign.setVisibility(View.GONE);
                    proofAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                    llButton.setVisibility(View.GONE);
                } else if ("DPRECEIVE".equals(orderDetail.getStatus()) && ("RETRIEVED".equals(orderDetail.getReturnStatus()) || "PAYMENT_REVERSED".equals(orderDetail.getReturnStatus()))) {
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);

                    setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                    setCancleOrderState(tvRefundedLeftline, barRefunded, tvRefunded);
                    tvRefunded.setText("已退货回收");
                    llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                    llAppointment.setVisibility(View.GONE);
                    rgDelivery.setVisibility(View.GONE);
                    tvAddgisticscompany.setVisibility(View.GONE);
                    tvAddgisticsnumber.setVisibility(View.GONE);
                    imageScan.setVisibility(View.GONE);
                    tvAdddeliveryremark.setVisibility(View.GONE);
                    tvProof.setText("发货凭证");
                    tvIfproof.setVisibility(View.GONE);
                    tvSign.setText("签收凭证");
                    tvIfsign.setVisibility(View.GONE);
                    proofAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                    signAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    llButton.setVisibility(View.GONE);
                } else if ("REMITTED".equals(orderDetail.getStatus()) && ("RETRIEVED".equals(orderDetail.getReturnStatus()) || "PAYMENT_REVERSED".equals(orderDetail.getReturnStatus()))) {
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                    setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                    setOrderState(tvRefundedLeftline, barRefunded, tvRefundedRightline, tvRefunded);
                    setCancleOrderState(tvFinishedLeftline, barFinished, finished6);
                    finished6.setText("已退货回收");
                    llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                    llAppointment.setVisibility(View.GONE);
                    rgDelivery.setVisibility(View.GONE);
                    tvAddgisticscompany.setVisibility(View.GONE);
                    tvAddgisticsnumber.setVisibility(View.GONE);
                    imageScan.setVisibility(View.GONE);
                    tvAdddeliveryremark.setVisibility(View.GONE);
                    tvProof.setText("发货凭证");
                    tvIfproof.setVisibility(View.GONE);
                    tvSign.setText("签收凭证");
                    tvIfsign.setVisibility(View.GONE);
                    proofAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                    signAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    llButton.setVisibility(View.GONE);
                } else if ("CANCELLED".equals(orderDetail.getReturnStatus())) {
                    if ("ACCEPT".equals(orderDetail.getStatus())) {
                        setCancleOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontment);
                        tvAppiontment.setText("已取消");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.GONE);
                        llLogisticsState.setVisibility(View.GONE);
                        llButton.setVisibility(View.GONE);
                        btnPass.setBackgroundColor(getResources().getColor(R.color.yellow));
                    } else if ("BOOKED".equals(orderDetail.getStatus())) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setCancleOrderState(tvSentLeftline, barSent, tvSent);
                        tvSent.setText("已取消");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.VISIBLE);
                        llAppointedtime.setVisibility(View.GONE);
                        rgWaitinform.setVisibility(View.GONE);
                        llLogisticsState.setVisibility(View.GONE);
                        llButton.setVisibility(View.GONE);
                        btnPass.setBackgroundColor(getResources().getColor(R.color.yellow));
                    }
                } else if ("RECEIVE".equals(orderDetail.getStatus()) || "DPRECEIVE".equals(orderDetail.getStatus()) || "REMITTED".equals(orderDetail.getStatus())|| "COMPLETED".equals(orderDetail.getStatus())) {
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                    setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                    setOrderState(tvRefundedLeftline, barRefunded, tvRefundedRightline, tvRefunded);
                    tvFinishedLeftline.setBackgroundColor(getResources().getColor(R.color.red));
                    barFinished.setBackground(getResources().getDrawable(R.mipmap.icon_already_do));
                    finished6.setTextColor(getResources().getColor(R.color.red));
                    llAppointment.setVisibility(View.GONE);
                    rgDelivery.setVisibility(View.GONE);
                    tvAddgisticscompany.setVisibility(View.GONE);
                    tvAddgisticsnumber.setVisibility(View.GONE);
                    imageScan.setVisibility(View.GONE);
                    tvAdddeliveryremark.setVisibility(View.GONE);
                    tvProof.setText("发货凭证");
                    tvIfproof.setVisibility(View.GONE);
                    tvSign.setText("签收凭证");
                    tvIfsign.setVisibility(View.GONE);
                    proofAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                    signAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    llButton.setVisibility(View.GONE);
                    llSign.setVisibility(View.VISIBLE);
                }
            }

        }
        // Role 1 hides the order-took bar first. Page 0 then shows it again, so it is visible only
        // on that page.
        if (role == 1) {
            llOrdertook.setVisibility(View.GONE);
            if (currentPage == 0) {
                tvOrderState.setText("待接单");
                llPhone.setVisibility(View.GONE);
                llCustomerInformation.setVisibility(View.GONE);
                btnSaveremark.setVisibility(View.GONE);
                llFinalstoreOrdertook.setVisibility(View.GONE);
                // The final-remark block shows only when the order already has a remark. Null and
                // empty both hide it.
                if (orderDetail.getAgencyComment() == null || orderDetail.getAgencyComment().equals("")) {
                    llFinalremarkOrdertook.setVisibility(View.GONE);
                }
                llUpdateremark.setVisibility(View.GONE);
                llAnother.setVisibility(View.GONE);
                llServicesituation.setVisibility(View.GONE);
                btnRefuse.setText("拒单");
                btnPass.setText("接单");
                llOrdertook.setVisibility(View.VISIBLE);
            } else if (currentPage == 1) {
                tvOrderState.setText("跟进中");
                llAccepttime.setVisibility(View.VISIBLE);
                // STOREWAIT shows the order-took step as pending, or as refund-requested when the
                // order status is WAIT_SELLER_AGREE. All buttons are hidden, so role 1 can only
                // view this state.
                if ("STOREWAIT".equals(orderDetail.getStatus())) {
                    tvOrdertookRightline.setBackgroundColor(getResources().getColor(R.color.gray));
                    if ("WAIT_SELLER_AGREE".equals(orderDetail.getOrderStatus())) {
                        barOrderTook.setBackground(getResources().getDrawable(R.mipmap.icon_cancel));
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.yellow));
                        tvOrdertook.setTextColor(getResources().getColor(R.color.gray));
                        tvOrdertook.setText("已申请退款");
                    } else {
                        barOrderTook.setBackground(getResources().getDrawable(R.mipmap.icon_not_yet));
                        tvOrdertook.setTextColor(getResources().getColor(R.color.gray));
                        tvOrdertook.setText("待接单");
                    }
                    llAcceptor.setVisibility(View.GONE);
                    if (waitInform.equals("0")) {
                        rgWaitinform.setVisibility(View.GONE);
                        tvInform.setText("是");
                        llAppointedtime.setVisibility(View.GONE);
                        rbYes.setChecked(true);
                    } else if (waitInform.equals("1")) {
                        llInform.setVisibility(View.GONE);
                        llTime.setVisibility(View.GONE);
                        rbNo.setChecked(true);
                    } else {
                        llAppointment.setVisibility(View.GONE);
                    }
                    llLogisticsState.setVisibility(View.GONE);
                    llButton.setVisibility(View.GONE);
                } else if ("ACCEPT".equals(orderDetail.getStatus())) {
                    if ("WAIT_SELLER_AGREE".equals(orderDetail.getOrderStatus()) || "TRADE_CLOSED".equals(orderDetail.getOrderStatus()) || "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                        setCancleOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontment);
                        tvAppiontment.setText("已申请退款");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.GONE);
                        llLogisticsState.setVisibility(View.GONE);
                        // For role 1, action buttons appear only for self-delivery orders ("Y").
                        // "N" hides the whole bar. Any other value leaves the buttons as laid out.
                        if (orderDetail.getIsDeliverySelf().equals("Y")) {
                            btnRefuse.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            btnPass.setText("确认取消订单");
                            btnPass.setBackgroundColor(getResources().getColor(R.color.yellow));
                        } else if (orderDetail.getIsDeliverySelf().equals("N")) {
                            llButton.setVisibility(View.GONE);
                        }
                    } else {
                        if (waitInform.equals("0")) {
                            rgWaitinform.setVisibility(View.GONE);
                            tvInform.setText("是");
                            llAppointedtime.setVisibility(View.GONE);
                            rbYes.setChecked(true);
                        } else if (waitInform.equals("1")) {
                            llInform.setVisibility(View.GONE);
                            llTime.setVisibility(View.GONE);
                            rbNo.setChecked(true);
                        } else {
                            llAppointment.setVisibility(View.GONE);
                        }
                        llLogisticsState.setVisibility(View.GONE);
                        if (orderDetail.getIsDeliverySelf().equals("Y")) {
                            btnRefuse.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            btnPass.setText("预约送货时间");
                        } else if (orderDetail.getIsDeliverySelf().equals("N")) {
                            llButton.setVisibility(View.GONE);
                        }
                    }

                } else if ("BOOKED".equals(orderDetail.getStatus())) {
                    if ("WAIT_SELLER_AGREE".equals(orderDetail.getOrderStatus()) || "TRADE_CLOSED".equals(orderDetail.getOrderStatus()) || "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setCancleOrderState(tvSentLeftline, barSent, tvSent);
                        tvSent.setText("已申请退款");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.VISIBLE);
                        llAppointedtime.setVisibility(View.GONE);
                        rgWaitinform.setVisibility(View.GONE);
                        llLogisticsState.setVisibility(View.GONE);
                        if (orderDetail.getIsDeliverySelf().equals("Y")) {
                            btnRefuse.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            btnPass.setText("确认取消订单");
                            btnPass.setBackgroundColor(getResources().getColor(R.color.order_seller_apply));
                        } else if (orderDetail.getIsDeliverySelf().equals("N")) {
                            llButton.setVisibility(View.GONE);
                        }
                    } else {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        llAppointment.setVisibility(View.VISIBLE);
                        if (waitInform.equals("0")) {
                            rgWaitinform.setVisibility(View.GONE);
                            tvInform.setText("是");
                            llAppointedtime.setVisibility(View.GONE);
                            rbYes.setChecked(true);
                        } else if (waitInform.equals("1")) {
                            llInform.setVisibility(View.GONE);
                            llTime.setVisibility(View.GONE);
                            rbNo.setChecked(true);
                        } else {
                            llAppointment.setVisibility(View.GONE);
                        }
                        llLogisticsState.setVisibility(View.GONE);
                        if (orderDetail.getIsDeliverySelf().equals("Y")) {
                            btnRefuse.setVisibility(View.VISIBLE);
                            viewLine.setVisibility(View.VISIBLE);
                            btnRefuse.setText("编辑预约时间");
                            btnRefuse.setBackgroundColor(getResources().getColor(R.color.red));
                            btnPass.setText("发货");
                            proofAdapter=new MediaResultAdapter(true, 5);initImageLoader(proofAdapter,proofRecycleView,true);
                        } else if (orderDetail.getIsDeliverySelf().equals("N")) {
                            llButton.setVisibility(View.GONE);
                        }
                    }

                } else if ("SHIPPED".equals(orderDetail.getStatus())) {
                    if (orderDetail.getReturnCheck().equals("1")) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        setCancleOrderState(tvSignedLeftline, barSingned, tvSigned);
                        tvSigned.setText("已申请退款");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        llSign.setVisibility(View.GONE);
                        proofAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        if (orderDetail.getIsDeliverySelf().equals("Y")) {
                            btnRefuse.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            btnPass.setText("确认已收到退货");
                            btnPass.setBackgroundColor(getResources().getColor(R.color.yellow));
                        } else if (orderDetail.getIsDeliverySelf().equals("N")) {
                            llButton.setVisibility(View.GONE);
                        }
                    } else if ("TRADE_CLOSED".equals(orderDetail.getOrderStatus()) || "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        setCancleOrderState(tvSignedLeftline, barSingned, tvSigned);
                        tvSigned.setText("已申请退款");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        llSign.setVisibility(View.GONE);
                        proofAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        if (orderDetail.getIsDeliverySelf().equals("Y")) {
                            btnRefuse.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            btnPass.setText("确认取消订单");
                            btnPass.setBackgroundColor(getResources().getColor(R.color.order_seller_apply));
                        } else if (orderDetail.getIsDeliverySelf().equals("N")) {
                            llButton.setVisibility(View.GONE);
                        }
                    } else {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        llSign.setVisibility(View.GONE);
                        proofAdapter=new MediaResultAdapter(true, 5);
                        showProof = false;
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        if (orderDetail.getIsDeliverySelf().equals("Y")) {
                            btnRefuse.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            btnPass.setText("上传签收凭证");
                        } else if (orderDetail.getIsDeliverySelf().equals("N")) {
                            llButton.setVisibility(View.GONE);
                        }
                    }

                } else if ("DPRECEIVE".equals(orderDetail.getStatus())) {
                    if (orderDetail.getReturnCheck().equals("1")) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                        setCancleOrderState(tvRefundedLeftline, barRefunded, tvRefunded);
                        tvRefunded.setText("已申请退款");
                        finished6.setText("已退货");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        tvSign.setText("签收凭证");
                        tvIfsign.setVisibility(View.GONE);
                        if (orderDetail.getIsDeliverySelf().equals("Y")) {
                            btnRefuse.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            btnPass.setText("确认已收到退货");
                            btnPass.setBackgroundColor(getResources().getColor(R.color.yellow));
                        } else if (orderDetail.getIsDeliverySelf().equals("N")) {
                            llButton.setVisibility(View.GONE);
                        }
                        proofAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        signAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    } else if ("TRADE_CLOSED".equals(orderDetail.getOrderStatus()) || "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                        setCancleOrderState(tvRefundedLeftline, barRefunded, tvRefunded);
                        tvRefunded.setText("已申请退款");
                        finished6.setText("已退货");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        tvSign.setText("签收凭证");
                        tvIfsign.setVisibility(View.GONE);
                        btnRefuse.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        btnPass.setText("确认取消订单");
                        btnPass.setBackgroundColor(getResources().getColor(R.color.order_seller_apply));
                        proofAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        signAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    } else if ("TRADE_FINISHED".equals(orderDetail.getOrderStatus())||"FINISHED_L".equals(orderDetail.getOrderStatus())
                            || "WAIT_BUYER_CONFIRM_GOODS".equals(orderDetail.getOrderStatus())
                            || "WAIT_GOODS_RECEIVE_CONFIRM".equals(orderDetail.getOrderStatus())
                            || "WAIT_SELLER_SEND_GOODS".equals(orderDetail.getOrderStatus())
                            || "WAIT_SELLER_STOCK_OUT".equals(orderDetail.getOrderStatus())) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        tvSign.setText("签收凭证");
                        tvIfsign.setVisibility(View.GONE);
                        llButton.setVisibility(View.GONE);
                        proofAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        signAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    } else {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                        setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                        llAppointment.setVisibility(View.GONE);
                        rgDelivery.setVisibility(View.GONE);
                        tvAddgisticscompany.setVisibility(View.GONE);
                        tvAddgisticsnumber.setVisibility(View.GONE);
                        imageScan.setVisibility(View.GONE);
                        tvAdddeliveryremark.setVisibility(View.GONE);
                        tvProof.setText("发货凭证");
                        tvIfproof.setVisibility(View.GONE);
                        tvSign.setText("签收凭证");
                        tvIfsign.setVisibility(View.GONE);
                        llButton.setVisibility(View.GONE);
                        proofAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                        signAdapter=new MediaResultAdapter(true, 5);
                        baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    }
                } else if (orderDetail.getReturnCheck().equals("1")) {
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                    setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                    setOrderState(tvRefundedLeftline, barRefunded, tvRefundedRightline, tvRefunded);
                    setCancleOrderState(tvFinishedLeftline, barFinished, finished6);
                    finished6.setText("已申请退款");
                    llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                    tvState.setTextColor(getResources().getColor(R.color.order_return));
                    llAppointment.setVisibility(View.GONE);
                    rgDelivery.setVisibility(View.GONE);
                    tvAddgisticscompany.setVisibility(View.GONE);
                    tvAddgisticsnumber.setVisibility(View.GONE);
                    imageScan.setVisibility(View.GONE);
                    tvAdddeliveryremark.setVisibility(View.GONE);
                    tvProof.setText("发货凭证");
                    tvIfproof.setVisibility(View.GONE);
                    tvSign.setText("签收凭证");
                    tvIfsign.setVisibility(View.GONE);
                    btnPass.setBackgroundColor(getResources().getColor(R.color.yellow));
                    proofAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                    signAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    if (orderDetail.isDeliverySelf.equals("Y")) {
                        btnRefuse.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        btnPass.setText("确认已收到退货");
                    } else {
                        llButton.setVisibility(View.GONE);
                    }
                } else if ("RECEIVE".equals(orderDetail.getStatus()) || "REMITTED".equals(orderDetail.getStatus()) || "DPRECEIVE".equals(orderDetail.getStatus())) {
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                    setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                    llAppointment.setVisibility(View.GONE);
                    rgDelivery.setVisibility(View.GONE);
                    tvAddgisticscompany.setVisibility(View.GONE);
                    tvAddgisticsnumber.setVisibility(View.GONE);
                    imageScan.setVisibility(View.GONE);
                    tvAdddeliveryremark.setVisibility(View.GONE);
                    tvProof.setText("发货凭证");
                    tvIfproof.setVisibility(View.GONE);
                    tvSign.setText("签收凭证");
                    tvIfsign.setVisibility(View.GONE);
                    proofAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                    signAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    llButton.setVisibility(View.GONE);
                }
            } else if (currentPage == 3) {
                tvOrderState.setText("待返款");
                setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                llAppointment.setVisibility(View.GONE);
                rgDelivery.setVisibility(View.GONE);
                tvAddgisticscompany.setVisibility(View.GONE);
                tvAddgisticsnumber.setVisibility(View.GONE);
                imageScan.setVisibility(View.GONE);
                tvAdddeliveryremark.setVisibility(View.GONE);
                tvProof.setText("发货凭证");
                tvIfproof.setVisibility(View.GONE);
                tvSign.setText("签收凭证");
                tvIfsign.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
                proofAdapter=new MediaResultAdapter(true, 5);
                baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                signAdapter=new MediaResultAdapter(true, 5);
                baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
            } else if (currentPage == 2) {
                tvOrderState.setText("已完结");
                if ("SHIPPED".equals(orderDetail.getStatus()) && ("RETRIEVED".equals(orderDetail.getReturnStatus()) || "PAYMENT_REVERSED".equals(orderDetail.getReturnStatus()))) {
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                    setCancleOrderState(tvSignedLeftline, barSingned, tvSigned);
                    tvSigned.setText("已退货回收");
                    llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                    llAppointment.setVisibility(View.GONE);
                    rgDelivery.setVisibility(View.GONE);
                    tvAddgisticscompany.setVisibility(View.GONE);
                    tvAddgisticsnumber.setVisibility(View.GONE);
                    imageScan.setVisibility(View.GONE);
                    tvAdddeliveryremark.setVisibility(View.GONE);
                    tvProof.setText("发货凭证");
                    tvIfproof.setVisibility(View.GONE);
                    llSign.setVisibility(View.GONE);
                    proofAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                    llButton.setVisibility(View.GONE);
                } else if ("DPRECEIVE".equals(orderDetail.getStatus()) && ("RETRIEVED".equals(orderDetail.getReturnStatus()) || "PAYMENT_REVERSED".equals(orderDetail.getReturnStatus()))) {
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                    setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                    setCancleOrderState(tvRefundedLeftline, barRefunded, tvRefunded);
                    tvRefunded.setText("已退货回收");
                    llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                    llAppointment.setVisibility(View.GONE);
                    rgDelivery.setVisibility(View.GONE);
                    tvAddgisticscompany.setVisibility(View.GONE);
                    tvAddgisticsnumber.setVisibility(View.GONE);
                    imageScan.setVisibility(View.GONE);
                    tvAdddeliveryremark.setVisibility(View.GONE);
                    tvProof.setText("发货凭证");
                    tvIfproof.setVisibility(View.GONE);
                    tvSign.setText("签收凭证");
                    tvIfsign.setVisibility(View.GONE);
                    proofAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                    signAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    llButton.setVisibility(View.GONE);
                } else if ("REMITTED".equals(orderDetail.getStatus()) && ("RETRIEVED".equals(orderDetail.getReturnStatus()) || "PAYMENT_REVERSED".equals(orderDetail.getReturnStatus()))) {
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                    setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                    setOrderState(tvRefundedLeftline, barRefunded, tvRefundedRightline, tvRefunded);
                    setCancleOrderState(tvFinishedLeftline, barFinished, finished6);
                    finished6.setText("已退货回收");
                    llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                    llAppointment.setVisibility(View.GONE);
                    rgDelivery.setVisibility(View.GONE);
                    tvAddgisticscompany.setVisibility(View.GONE);
                    tvAddgisticsnumber.setVisibility(View.GONE);
                    imageScan.setVisibility(View.GONE);
                    tvAdddeliveryremark.setVisibility(View.GONE);
                    tvProof.setText("发货凭证");
                    tvIfproof.setVisibility(View.GONE);
                    tvSign.setText("签收凭证");
                    tvIfsign.setVisibility(View.GONE);
                    proofAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                    signAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    llButton.setVisibility(View.GONE);
                } else if ("CANCELLED".equals(orderDetail.getReturnStatus())) {
                    if ("ACCEPT".equals(orderDetail.getStatus())) {
                        setCancleOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontment);
                        tvAppiontment.setText("已取消");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.GONE);
                        llLogisticsState.setVisibility(View.GONE);
                        llButton.setVisibility(View.GONE);
                        btnPass.setBackgroundColor(getResources().getColor(R.color.yellow));
                    } else if ("BOOKED".equals(orderDetail.getStatus())) {
                        setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                        setCancleOrderState(tvSentLeftline, barSent, tvSent);
                        tvSent.setText("已取消");
                        llOrderstatus.setBackgroundColor(getResources().getColor(R.color.order_return));
                        tvState.setTextColor(getResources().getColor(R.color.order_return));
                        llAppointment.setVisibility(View.VISIBLE);
                        llAppointedtime.setVisibility(View.GONE);
                        rgWaitinform.setVisibility(View.GONE);
                        llLogisticsState.setVisibility(View.GONE);
                        llButton.setVisibility(View.GONE);
                        btnPass.setBackgroundColor(getResources().getColor(R.color.yellow));
                    }
                } else if ("RECEIVE".equals(orderDetail.getStatus()) || "DPRECEIVE".equals(orderDetail.getStatus()) || "REMITTED".equals(orderDetail.getStatus())|| "COMPLETED".equals(orderDetail.getStatus())) {
                    setOrderState(tvAppiontmentLeftline, barAppointment, tvAppiontmentRightline, tvAppiontment);
                    setOrderState(tvSentLeftline, barSent, tvSentRightline, tvSent);
                    setOrderState(tvSignedLeftline, barSingned, tvSignedRightline, tvSigned);
                    setOrderState(tvRefundedLeftline, barRefunded, tvRefundedRightline, tvRefunded);
                    tvFinishedLeftline.setBackgroundColor(getResources().getColor(R.color.red));
                    barFinished.setBackground(getResources().getDrawable(R.mipmap.icon_already_do));
                    finished6.setTextColor(getResources().getColor(R.color.red));
                    llAppointment.setVisibility(View.GONE);
                    rgDelivery.setVisibility(View.GONE);
                    tvAddgisticscompany.setVisibility(View.GONE);
                    tvAddgisticsnumber.setVisibility(View.GONE);
                    imageScan.setVisibility(View.GONE);
                    tvAdddeliveryremark.setVisibility(View.GONE);
                    tvProof.setText("发货凭证");
                    tvIfproof.setVisibility(View.GONE);
                    tvSign.setText("签收凭证");
                    tvIfsign.setVisibility(View.GONE);
                    proofAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(proofAdapter,proofRecycleView,orderDetail.getDeliverPics());
                    signAdapter=new MediaResultAdapter(true, 5);
                    baseMedia(signAdapter,signRecycleView,orderDetail.getSignPics());
                    llButton.setVisibility(View.GONE);
                    llSign.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 订单状态图注进度
     */
    void setOrderState(TextView tvLeftline, TextView bar, TextView tvRightline, TextView tv) {
        tvLeftline.setBackgroundColor(getResources().getColor(R.color.red));
        bar.setBackground(getResources().getDrawable(R.mipmap.icon_already_do));
        tvRightline.setBackgroundColor(getResources().getColor(R.color.red));
        tv.setTextColor(getResources().getColor(R.color.red));
    }

    /**
     * Marks one progress step as stopped. Only the left line turns red, the bar gets the cancel
     * icon and the label turns yellow. Since the right line stays unchanged, the red path ends at
     * this step.
     */
    void setCancleOrderState(TextView tvLeftline, TextView bar, TextView tv) {
        tvLeftline.setBackgroundColor(getResources().getColor(R.color.red));
        bar.setBackground(getResources().getDrawable(R.mipmap.icon_cancel));
        tv.setTextColor(getResources().getColor(R.color.yellow));
    }

    /**
     * 初始化订单信息
     */
    private void addAOrder(OrderBean.ItemsBean orderItemModel) {
        // The row is inflated without a parent, so the layout's root parameters are ignored and
        // llOrderdescribe gives the row its default parameters when adding it.
        View item = LayoutInflater.from(this).inflate(R.layout.item_order, null);
        TextView tv_category = item.findViewById(R.id.tv_category);
        tv_category.setText(orderItemModel.getProductCategory());
        TextView tv_productdescribe = item.findViewById(R.id.tv_productdescribe);
        tv_productdescribe.setText(orderItemModel.getName());
        TextView tv_productmodel = item.findViewById(R.id.tv_productmodel);
        tv_productmodel.setText(orderItemModel.getProductCode());
        TextView tv_quantity = item.findViewById(R.id.tv_quantity);
        tv_quantity.setText(orderItemModel.getQuantity());
        TextView tv_unit = item.findViewById(R.id.tv_unit);
        tv_unit.setText(orderItemModel.getUnit());
        TextView tv_unitprice = item.findViewById(R.id.tv_unitprice);
        tv_unitprice.setText(orderItemModel.getBasePrice());
        TextView tv_sum = item.findViewById(R.id.tv_sum);
        tv_sum.setText(orderItemModel.getTotalPrice());
        llOrderdescribe.addView(item);
    }

    /**
     * 初始化订单信息
     */
    private void addReturnOrder(OrderBean.ItemsBean orderItemModel) {
        View item = LayoutInflater.from(this).inflate(R.layout.item_order, null);
        TextView tv_category = item.findViewById(R.id.tv_category);
        tv_category.setText(orderItemModel.getProductCategory());
        TextView tv_productdescribe = item.findViewById(R.id.tv_productdescribe);
        tv_productdescribe.setText(orderItemModel.getName());
        TextView tv_productmodel = item.findViewById(R.id.tv_productmodel);
        tv_productmodel.setText(orderItemModel.getProductCode());
        TextView tv_quantity = item.findViewById(R.id.tv_quantity);
        tv_quantity.setText(orderItemModel.getQuantity());
        TextView tv_unit = item.findViewById(R.id.tv_unit);
        tv_unit.setText(orderItemModel.getUnit());
        TextView tv_unitprice = item.findViewById(R.id.tv_unitprice);
        tv_unitprice.setText(orderItemModel.getBasePrice());
        TextView tv_sum = item.findViewById(R.id.tv_sum);
        tv_sum.setText(orderItemModel.getTotalPrice());
    }



    /**
     * Sets up a picture grid for one adapter. The span count comes from screen width. Tapping a
     * picture opens a full-screen viewer, and tapping the plus cell opens the picker only when
     * show is true. For example, if DensityUtil.px2Dip gives 360 for the screen width, 360/64 is 5
     * by integer division, so the grid has 4 columns.
     */
    void initImageLoader(final MediaResultAdapter mAdapter, RecyclerView recyclerView, final boolean show) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        width = DensityUtil.px2Dip(this, width) / 64;
        recyclerView.setLayoutManager(new GridLayoutManager(this, width - 1));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(8));
        mAdapter.setItemClickListener(new MyRecycleViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // For each media item, records the on-screen bounds of the child at the same index
                // in the grid. Children that are missing leave an empty Rect, so the rect list
                // always has one entry per image.
                ViewGroup parent = (ViewGroup) v.getParent();
                List<BaseMedia> medias = mAdapter.getMedias();
                ArrayList<Rect> rects = new ArrayList<>();
                for (int i = 0; i < medias.size(); i++) {
                    Rect rect = new Rect();
                    View childAt = parent.getChildAt(i);
                    if (childAt != null) {
                        childAt.getGlobalVisibleRect(rect);
                    }
                    rects.add(rect);
                }
                List<String> imageUrls = new ArrayList<>();
                for (BaseMedia imageInfo : medias) {
                    imageUrls.add(imageInfo.getPath());
                }
                Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity.class);
                // Copies the paths into an array in adapter order, so "index" points the viewer at
                // the tapped picture.
                String[] imgArray = new String[medias.size()];
                for (int i = 0; i < imgArray.length; i++) {
                    imgArray[i] = imageUrls.get(i);
                }
                intent.putExtra("imgUrls", imgArray);
                intent.putExtra("index", position);
                intent.putExtra("bounds", rects);
                startActivity(intent);
                // overridePendingTransition(0, 0) turns off the system animation for this activity
                // switch, leaving the bounds extras for the viewer to use.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onPlusClick(View v, int position) {
                // Read-only lists pass show as false, so tapping their plus cell does nothing.
                // Editable lists open a multi-image picker with camera and GIF support, and its
                // result returns to onActivityResult under REQUEST_CODE.
                if (show) {
                    BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                            .needCamera(R.mipmap.ic_boxing_camera_white).needGif();
                    Boxing.of(singleImgConfig).withIntent(OrderDetailActivity.this, BoxingActivity.class).start(OrderDetailActivity.this, REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (data.getExtras() != null && !TextUtils.isEmpty(data.getExtras().getString("BUNDLE_KEY_SCAN_RESULT"))) {
                String expressNumber = data.getExtras().getString("BUNDLE_KEY_SCAN_RESULT");
                tvAddgisticsnumber.setText(expressNumber);
            } else {
                // When both flags are set and both adapters exist, the same picked list goes into
                // both adapters. Clearing showProof is what keeps a sign pick out of the proof
                // list.
                if (showProof) {
                    if (null != proofRecycleView && proofAdapter != null) {
                        proofRecycleView.setVisibility(View.VISIBLE);
                        ArrayList<BaseMedia> proofMedias = Boxing.getResult(data);
                        if (requestCode == REQUEST_CODE) {
                            proofAdapter.setList(proofMedias);
                        }
                    }
                }
                if (showSign) {
                    if (null != signRecycleView && signAdapter != null) {
                        signRecycleView.setVisibility(View.VISIBLE);
                        ArrayList<BaseMedia> signMedias = Boxing.getResult(data);
                        if (requestCode == REQUEST_CODE) {
                            signAdapter.setList(signMedias);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows existing server pictures. Each path becomes an ImageMedia with an empty id, the
     * adapter gets the list, and the grid is set up with show false, so nothing can be added. An
     * empty list gives an empty grid.
     */
    public void baseMedia(MediaResultAdapter mAdapter, RecyclerView recyclerView, List<String> picsList) {
        List<BaseMedia> mediaList = new ArrayList<>();
        for (String str : picsList) {
            ImageMedia media = new ImageMedia("", str);
            mediaList.add(media);
        }
        mAdapter.setList(mediaList);
        initImageLoader(mAdapter, recyclerView, false);
    }

    @Override
    public void initMenuPicker() {

    }

    @Override
    public void setDataChanged(Object... state) {
        super.setDataChanged(state);
        if (state[0] != null) {
            if (state[0] instanceof List) {
                storeList = (List) (state[0]);
                // Puts the warehouse entry with id "1" at the top of the fetched stores. Because
                // update() fetches only while storeList is null, the entry is added once.
                storeList.add(0, new Store("1", "自己仓库发货", "", ""));
                showPopu();
            }
            if (state[0].equals(EditStatus.UPDATESTORE)) {
                tvStore.setText(storeName);
            }
            if (state[0].equals(EditStatus.UPDATEAGENCYREMARK)) {
                btnSaveremark.setVisibility(View.GONE);
                btnAddremark.setVisibility(View.VISIBLE);
                llFinalremarkOrdertook.setVisibility(View.VISIBLE);
                // After a remark save, the edited text becomes the displayed remark, and the
                // editor and save button are swapped back for the add button.
                tvServiceOrdertook.setText(tvServiceAgency.getText() + "");
                llUpdateremark.setVisibility(View.GONE);
            }
            if (state[0].equals(EditStatus.ANOTHER)) {
                // ANOTHER closes this screen and opens the order list with isRefresh set. Every
                // submit that uses this tag ends the two-step flow by closing the screen.
                Intent intent = new Intent(OrderDetailActivity.this, OrderListsActivity.class);
                intent.putExtra("isRefresh", true);
                startActivity(intent);
                finish();
            }
            // The appointment edit succeeded. The booked read-only layout comes back with the new
            // date copied from the button, the buttons return to edit-appointment and ship, and
            // refuse is set to true so the next pass starts shipping.
            if (state[0].equals(EditStatus.APPOINTMENT)) {
                llOrderstatus.setVisibility(View.VISIBLE);
                rgWaitinform.setVisibility(View.GONE);
                if (waitInform.equals("0")) {
                    llInform.setVisibility(View.VISIBLE);
                    tvInform.setVisibility(View.VISIBLE);
                    tvInform.setText("是");
                    llAppointedtime.setVisibility(View.GONE);
                    rbYes.setChecked(true);
                } else if (waitInform.equals("1")) {
                    llAppointedtime.setVisibility(View.VISIBLE);
                    llInform.setVisibility(View.GONE);
                    tvAppointedtime.setVisibility(View.VISIBLE);
                    tvAppointedtime.setText(btnAppointedtime.getText());
                    llTime.setVisibility(View.GONE);
                    rbNo.setChecked(true);
                }
                btnRefuse.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                btnRefuse.setText("编辑预约时间");
                btnRefuse.setBackgroundColor(getResources().getColor(R.color.red));
                btnPass.setText("发货");
                refuse = true;
            }
        }
    }

    @OnClick(R.id.btn_storeupdate)
    public void update() {
        if (storeList == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("distributorId", DpApplication.getInstance().getAppUser().getAgencyId() + "");
            getPresenter().listDistributorStores(map);
        } else {
            showPopu();
        }
    }

    /**
     * Shows the store popup over the cached list. A pick sends an UPDATESTORE edit with the
     * order's current status and records storeId and storeName straight away, before the presenter
     * replies. tvStore changes only when the reply reaches setDataChanged.
     */
    public void showPopu() {
        PopupOptionAdapter myAdapter = new PopupOptionAdapter<>(storeList, new PopupOptionAdapter.ChooseOptionClickListener<Store>() {
            @Override
            public void onClick(Store store) {
                operateStatus = new HashMap<>();
                operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                operateStatus.put("status", orderDetail.getStatus());
                operateStatus.put("storeId", store.getStoreId());
                getPresenter().editStatus(operateStatus, EditStatus.UPDATESTORE);
                storeId = store.getStoreId();
                storeName = store.getStoreName();
                fppw.dismiss();
            }
        });
        fppw = new PopupOptionWindow<>(this, myAdapter, "请输入门店名称", storeList);
        fppw.showAtLocation((View) findViewById(R.id.btn_storeupdate), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.btn_pass)
    /*
     *确定
     */
    public void pass() {
        // A flag makes pass submit its single form directly. Appointment saves with the ANOTHER
        // tag, delivery confirms and uploads shipping proof, and sign uploads sign proof. There is
        // no reveal step, because changeView already opened the form.
        if (flag != null && !flag.equals("")) {
            if (flag.equals("appointment")) {
                operateStatus = new HashMap<>();
                operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                operateStatus.put("status", "BOOKED");
                operateStatus.put("isWaited", waitInform);
                // With waitInform "1" a date is required. The placeholder text on the button means
                // none was picked, so the request is not sent.
                if (waitInform.equals("1")) {
                    if (btnAppointedtime.getText().equals("请选择")) {
                        makeText("请填写发货时间");
                        return;
                    }
                    operateStatus.put("shippedDate", btnAppointedtime.getText());
                }
                getPresenter().editStatus(operateStatus, EditStatus.ANOTHER);
            }
            if (flag.equals("delivery")) {
                // After confirmation, the shipping proof must hold between one and five pictures.
                // For example, zero pictures shows a pick-proof message, six shows the
                // five-picture limit, and three uploads all three with SHIPPING. The shipped
                // status follows in onUploadImagesSuccess.
                final CommonDialog commonDialog = new CommonDialog(OrderDetailActivity.this, R.style.dialog, "确定发货！", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            mediaList = proofAdapter.getMedias();
                            if (mediaList != null && mediaList.size() > 0) {
                                if (mediaList.size() > 5) {
                                    makeText("最多只能上传五张！");
                                } else {
                                    String[] proofPics = new String[mediaList.size()];
                                    for (int i = 0; i < mediaList.size(); i++) {
                                        proofPics[i] = mediaList.get(i).getPath();
                                    }
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("consignmentId", orderDetail.getConsignmentCode());
                                    getPresenter().uploadImages(params, SHIPPING, proofPics);
                                }
                            } else {
                                makeText("请选择发货凭证");
                            }
                        }
                    }
                });
                commonDialog.show();
            }
            if (flag.equals("sign")) {
                mediaList = signAdapter.getMedias();
                if (mediaList != null && mediaList.size() > 0) {
                    if (mediaList.size() > 5) {
                        makeText("最多只能上传五张！");
                    } else {
                        String[] proofPics = new String[mediaList.size()];
                        for (int i = 0; i < mediaList.size(); i++) {
                            proofPics[i] = mediaList.get(i).getPath();
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("consignmentId", orderDetail.getConsignmentCode());
                        getPresenter().uploadImages(params, SIGN, proofPics);
                    }
                } else {
                    makeText("请选择签收凭证");
                }
            }
            //底部按钮退货审核中
        } else if (llButton.getVisibility() == View.VISIBLE && btnPass.getText().toString().trim().equals("确认已收到退货")) {
            operateStatus = new HashMap<>();
            operateStatus.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
            if (returnOrder != null) {
                if (returnOrder.size() > 0) {
                    operateStatus.put("returnRequestCode", returnOrder);
                    getPresenter().createReturnRequest(operateStatus, EditStatus.ANOTHER);
                }else {
                    ToastUtils.showShort("请选择退货单");
                }
            } else {
                operateStatus.put("returnRequestCode", orderDetail.getReturnOderCodes());
                getPresenter().createReturnRequest(operateStatus, EditStatus.ANOTHER);
            }

        } else {
            // Roles 0 and 2. Page 0 accepts the consignment after confirmation, sending a
            // one-element code list and the current username. ANOTHER closes the screen on
            // success.
            if (role == 0 || role == 2) {
                if (currentPage == 0) {
                    //分销商接单
                    final CommonDialog commonDialog = new CommonDialog(OrderDetailActivity.this, R.style.dialog, "确定通过！", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                operateStatus = new HashMap();
                                if (orderDetail != null) {
                                    List<String> acceptIdList = new ArrayList<>();
                                    acceptIdList.add(orderDetail.getConsignmentCode() + "");
                                    operateStatus.put("consignmentCodeList", acceptIdList);
                                    operateStatus.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername() + "");
                                }
                                getPresenter().storeAccept(operateStatus, EditStatus.ANOTHER);
                            }
                        }
                    });
                    commonDialog.show();
                }
                // The status checks below are separate if blocks, but an order has one status, so
                // at most one block runs per tap.
                if (currentPage == 1) {
                    if ("ACCEPT".equals(orderDetail.getStatus())) {
                        if ("WAIT_SELLER_AGREE".equals(orderDetail.getOrderStatus()) || "TRADE_CLOSED".equals(orderDetail.getOrderStatus()) || "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                            operateStatus = new HashMap<>();
                            operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                            operateStatus.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
                            getPresenter().orderCancel(operateStatus, EditStatus.ANOTHER);
                        } else {
                            // First tap for an accepted order: the appointment form opens. The
                            // scroll is posted with a 200 ms delay so it runs after the newly
                            // shown section has been laid out. An empty wait flag defaults to "1",
                            // so a date becomes required.
                            if (visible) {
                                Handler handler = new Handler();
                                handler.postDelayed(runnable, 200);
                                setActionbarTitle("预约送货时间");
                                llOrderstatus.setVisibility(View.GONE);
                                llAppointment.setVisibility(View.VISIBLE);
                                rgWaitinform.setVisibility(View.VISIBLE);
                                llInform.setVisibility(View.VISIBLE);
                                tvInform.setVisibility(View.GONE);
                                if (waitInform.equals("0")) {
                                    llAppointedtime.setVisibility(View.GONE);
                                    rbYes.setChecked(true);
                                } else if (waitInform.equals("1")) {
                                    llAppointedtime.setVisibility(View.VISIBLE);
                                    llTime.setVisibility(View.VISIBLE);
                                    rbNo.setChecked(true);
                                } else {
                                    llAppointedtime.setVisibility(View.VISIBLE);
                                    llTime.setVisibility(View.VISIBLE);
                                    waitInform = "1";
                                    rbNo.setChecked(true);
                                }
                                rgWaitinform.setOnCheckedChangeListener(new RadioGroupListener());
                                btnPass.setText("确定");
                                visible = false;
                            } else {
                                // Second tap: sends status BOOKED with the wait flag, and with the
                                // picked date when the flag is "1". ANOTHER closes the screen on
                                // success, and a refused request leaves the form open for another
                                // try.
                                operateStatus = new HashMap();
                                operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                                operateStatus.put("status", "BOOKED");
                                operateStatus.put("isWaited", waitInform);
                                if (waitInform.equals("1")) {
                                    if (btnAppointedtime.getText().equals("请选择")) {
                                        makeText("请填写发货时间");
                                        return;
                                    }
                                    operateStatus.put("shippedDate", btnAppointedtime.getText());
                                }
                                getPresenter().editStatus(operateStatus, EditStatus.ANOTHER);
                            }
                        }
                    }
                    if ("BOOKED".equals(orderDetail.getStatus())) {
                        if ("WAIT_SELLER_AGREE".equals(orderDetail.getOrderStatus()) || "TRADE_CLOSED".equals(orderDetail.getOrderStatus()) || "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                            operateStatus = new HashMap<>();
                            operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                            operateStatus.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
                            getPresenter().orderCancel(operateStatus, EditStatus.ANOTHER);
                        } else {
                            // refuse is true unless refuse() opened the appointment editor. In
                            // that case the else branch saves the edited appointment instead of
                            // shipping.
                            if (refuse) {
                                if (visible) {
                                    // Shipping may start only for an order booked with a date
                                    // (wait flag "1"). A "0" or empty flag stops here with the
                                    // date prompt.
                                    if (!waitInform.equals("1")) {
                                        makeText("请填写发货时间");
                                        return;
                                    }
                                    Handler handler = new Handler();
                                    handler.postDelayed(runnable, 200);
                                    setActionbarTitle("发货");
                                    llOrderstatus.setVisibility(View.GONE);
                                    llAppointment.setVisibility(View.GONE);
                                    llLogisticsState.setVisibility(View.VISIBLE);
                                    llLogistics.setVisibility(View.GONE);
                                    tvDeliveryremark.setVisibility(View.GONE);
                                    orderDetail.setDeliveryMode("1");
                                    rgDelivery.setOnCheckedChangeListener(new RadioGroupListener());
                                    tvProof.setText("上传发货凭证");
                                    llSign.setVisibility(View.GONE);
                                    btnRefuse.setVisibility(View.GONE);
                                    viewLine.setVisibility(View.GONE);
                                    btnPass.setText("确定发货");
                                    visible = false;
                                } else {
                                    final CommonDialog commonDialog = new CommonDialog(OrderDetailActivity.this, R.style.dialog, "确定发货！", new CommonDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            if (confirm) {
                                                dialog.dismiss();
                                                mediaList = proofAdapter.getMedias();
                                                if (mediaList != null && mediaList.size() > 0) {
                                                    if (mediaList.size() > 5) {
                                                        makeText("最多只能上传五张！");
                                                    } else {
                                                        String[] proofPics = new String[mediaList.size()];
                                                        for (int i = 0; i < mediaList.size(); i++) {
                                                            proofPics[i] = mediaList.get(i).getPath();
                                                        }
                                                        Map<String, Object> params = new HashMap<>();
                                                        params.put("consignmentId", orderDetail.getConsignmentCode());
                                                        getPresenter().uploadImages(params, SHIPPING, proofPics);
                                                    }
                                                } else {
                                                    makeText("请选择发货凭证");
                                                }
                                            }
                                        }
                                    });
                                    commonDialog.show();
                                }
                            } else {
                                operateStatus = new HashMap();
                                operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                                operateStatus.put("status", "BOOKED");
                                operateStatus.put("isWaited", waitInform);
                                if (waitInform.equals("1")) {
                                    if (btnAppointedtime.getText().equals("请选择")) {
                                        makeText("请填写发货时间");
                                        return;
                                    }
                                    operateStatus.put("shippedDate", btnAppointedtime.getText());
                                }
                                getPresenter().editStatus(operateStatus, EditStatus.APPOINTMENT);
                            }
                        }
                    }
                    if ("SHIPPED".equals(orderDetail.getStatus())) {
                        // Among shipped orders with a refund request or return check, only closed
                        // or canceled orders send a cancel here. WAIT_SELLER_AGREE alone, or a
                        // return check alone, does nothing on this path.
                        if ("WAIT_SELLER_AGREE".equals(orderDetail.getOrderStatus()) || "TRADE_CLOSED".equals(orderDetail.getOrderStatus()) || "TRADE_CANCELED".equals(orderDetail.getOrderStatus()) || orderDetail.getReturnCheck().equals("1")) {
                            if ("TRADE_CLOSED".equals(orderDetail.getOrderStatus())|| "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                                operateStatus = new HashMap<>();
                                operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                                operateStatus.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
                                getPresenter().orderCancel(operateStatus, EditStatus.ANOTHER);
                            }
                        } else {
                            // First tap for a normal shipped order: the sign upload opens with a
                            // new editable five-slot adapter. showProof is cleared so picker
                            // results reach only the sign list.
                            if (visible) {
                                Handler handler = new Handler();
                                handler.postDelayed(runnable, 200);
                                setActionbarTitle("上传签收凭证");
                                llOrderstatus.setVisibility(View.GONE);
                                llSign.setVisibility(View.VISIBLE);
                                tvSign.setText("上传签收凭证");
                                btnPass.setText("确定保存");
                                signAdapter = new MediaResultAdapter(true, 5);
                                initImageLoader(signAdapter, signRecycleView, true);
                                showProof = false;
                                visible = false;
                            } else {
                                mediaList = signAdapter.getMedias();
                                if (mediaList != null && mediaList.size() > 0) {
                                    if (mediaList.size() > 5) {
                                        makeText("最多只能上传五张！");
                                    } else {
                                        String[] proofPics = new String[mediaList.size()];
                                        for (int i = 0; i < mediaList.size(); i++) {
                                            proofPics[i] = mediaList.get(i).getPath();
                                        }
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("consignmentId", orderDetail.getConsignmentCode());
                                        getPresenter().uploadImages(params, SIGN, proofPics);
                                    }
                                } else {
                                    makeText("请选择签收凭证");
                                }
                            }
                        }
                    }
                    if ("DPRECEIVE".equals(orderDetail.getStatus())) {
                        if (orderDetail.getReturnCheck() != null && orderDetail.getReturnCheck().equals("1")) {
                            operateStatus = new HashMap<>();
                            operateStatus.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
                            if (returnOrder != null) {
                                if (returnOrder.size() > 0) {
                                    operateStatus.put("returnRequestCode", returnOrder);
                                    getPresenter().createReturnRequest(operateStatus, EditStatus.ANOTHER);
                                }else {
                                    ToastUtils.showShort("请选择退货单");
                                    return;
                                }
                            } else {
                                operateStatus.put("returnRequestCode", orderDetail.getReturnOderCodes());
                                getPresenter().createReturnRequest(operateStatus, EditStatus.ANOTHER);
                            }
                        }
                        // A closed or canceled DPRECEIVE order sends a cancel. This check does not
                        // depend on the return-check block above it, so both can run on one tap.
                        if ("TRADE_CLOSED".equals(orderDetail.getOrderStatus())|| "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                            operateStatus = new HashMap<>();
                            operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                            operateStatus.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
                            getPresenter().orderCancel(operateStatus, EditStatus.ANOTHER);
                        }
                    }
                }
            }
            // Role 1 on page 0 accepts through distributeBatch. The one-item form list, with the
            // current username, order code, selected storeId and remark, is built before the
            // dialog opens, and the confirm callback sends it unchanged.
            if (role == 1) {
                if (currentPage == 0) {
                    operateStatus = new HashMap();
                    List<AgencyAcceptItem> data = new ArrayList<>();
                    AgencyAcceptItem item = new AgencyAcceptItem();
                    item.setDistributorId(DpApplication.getInstance().getAppUser().getUsername() + "");
                    item.setOrderCode(orderDetail.getConsignmentCode());
                    item.setStoreId(storeId);
                    item.setRemark(tvServiceAgency.getText() == null ? "" : tvServiceAgency.getText() + "");
                    data.add(item);
                    AgencyAccept obj = new AgencyAccept();
                    obj.setFormList(data);
                    operateStatus.put("data", obj);
                    final CommonDialog commonDialog = new CommonDialog(OrderDetailActivity.this, R.style.dialog, "确定通过！", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                getPresenter().distributeBatch(operateStatus, EditStatus.ANOTHER);
                            }
                        }
                    });
                    commonDialog.show();
                }
                // Role 1 on page 1 follows the same accept, book, ship and sign steps as roles 0
                // and 2. For DPRECEIVE only the closed or canceled cancel is handled.
                if (currentPage == 1) {
                    if ("ACCEPT".equals(orderDetail.getStatus())) {
                        if ("WAIT_SELLER_AGREE".equals(orderDetail.getOrderStatus()) || "TRADE_CLOSED".equals(orderDetail.getOrderStatus()) || "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                            operateStatus = new HashMap<>();
                            operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                            operateStatus.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
                            getPresenter().orderCancel(operateStatus, EditStatus.ANOTHER);
                        } else {
                            if (visible) {
                                Handler handler = new Handler();
                                handler.postDelayed(runnable, 200);
                                setActionbarTitle("预约送货时间");
                                llOrderstatus.setVisibility(View.GONE);
                                llAppointment.setVisibility(View.VISIBLE);
                                rgWaitinform.setVisibility(View.VISIBLE);
                                llInform.setVisibility(View.VISIBLE);
                                tvInform.setVisibility(View.GONE);
                                if (waitInform.equals("0")) {
                                    llAppointedtime.setVisibility(View.GONE);
                                    rbYes.setChecked(true);
                                } else if (waitInform.equals("1")) {
                                    llAppointedtime.setVisibility(View.VISIBLE);
                                    llTime.setVisibility(View.VISIBLE);
                                    rbNo.setChecked(true);
                                } else {
                                    llAppointedtime.setVisibility(View.VISIBLE);
                                    llTime.setVisibility(View.VISIBLE);
                                    waitInform = "1";
                                    rbNo.setChecked(true);
                                }
                                rgWaitinform.setOnCheckedChangeListener(new RadioGroupListener());
                                btnPass.setText("确定");
                                visible = false;
                            } else {
                                operateStatus = new HashMap();
                                operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                                operateStatus.put("status", "BOOKED");
                                operateStatus.put("isWaited", waitInform);
                                if (waitInform.equals("1")) {
                                    if (btnAppointedtime.getText().equals("请选择")) {
                                        makeText("请填写发货时间");
                                        return;
                                    }
                                    operateStatus.put("shippedDate", btnAppointedtime.getText());
                                }
                                getPresenter().editStatus(operateStatus, EditStatus.ANOTHER);
                            }
                        }
                    }
                    if ("BOOKED".equals(orderDetail.getStatus())) {
                        if ("WAIT_SELLER_AGREE".equals(orderDetail.getOrderStatus()) || "TRADE_CLOSED".equals(orderDetail.getOrderStatus()) || "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                            operateStatus = new HashMap<>();
                            operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                            operateStatus.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
                            getPresenter().orderCancel(operateStatus, EditStatus.ANOTHER);
                        } else {
                            if (refuse) {
                                if (visible) {
                                    if (!waitInform.equals("1")) {
                                        makeText("请填写发货时间");
                                        return;
                                    }
                                    Handler handler = new Handler();
                                    handler.postDelayed(runnable, 200);
                                    setActionbarTitle("发货");
                                    llOrderstatus.setVisibility(View.GONE);
                                    llAppointment.setVisibility(View.GONE);
                                    llLogisticsState.setVisibility(View.VISIBLE);
                                    llLogistics.setVisibility(View.GONE);
                                    tvDeliveryremark.setVisibility(View.GONE);
                                    orderDetail.setDeliveryMode("1");
                                    rgDelivery.setOnCheckedChangeListener(new RadioGroupListener());
                                    tvProof.setText("上传发货凭证");
                                    llSign.setVisibility(View.GONE);
                                    btnRefuse.setVisibility(View.GONE);
                                    viewLine.setVisibility(View.GONE);
                                    btnPass.setText("确定发货");
                                    visible = false;
                                } else {
                                    final CommonDialog commonDialog = new CommonDialog(OrderDetailActivity.this, R.style.dialog, "确定发货！", new CommonDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            if (confirm) {
                                                dialog.dismiss();
                                                mediaList = proofAdapter.getMedias();
                                                if (mediaList != null && mediaList.size() > 0) {
                                                    if (mediaList.size() > 5) {
                                                        makeText("最多只能上传五张！");
                                                    } else {
                                                        String[] proofPics = new String[mediaList.size()];
                                                        for (int i = 0; i < mediaList.size(); i++) {
                                                            proofPics[i] = mediaList.get(i).getPath();
                                                        }
                                                        Map<String, Object> params = new HashMap<>();
                                                        params.put("consignmentId", orderDetail.getConsignmentCode());
                                                        getPresenter().uploadImages(params, SHIPPING, proofPics);
                                                    }
                                                } else {
                                                    makeText("请选择发货凭证");
                                                }
                                            }
                                        }
                                    });
                                    commonDialog.show();
                                }
                            } else {
                                operateStatus = new HashMap();
                                operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                                operateStatus.put("status", "BOOKED");
                                operateStatus.put("isWaited", waitInform);
                                if (waitInform.equals("1")) {
                                    if (btnAppointedtime.getText().equals("请选择")) {
                                        makeText("请填写发货时间");
                                        return;
                                    }
                                    operateStatus.put("shippedDate", btnAppointedtime.getText());
                                }
                                getPresenter().editStatus(operateStatus, EditStatus.APPOINTMENT);
                            }
                        }
                    }
                    if ("SHIPPED".equals(orderDetail.getStatus())) {
                        if ("WAIT_SELLER_AGREE".equals(orderDetail.getOrderStatus()) || "TRADE_CLOSED".equals(orderDetail.getOrderStatus()) || "TRADE_CANCELED".equals(orderDetail.getOrderStatus()) || orderDetail.getReturnCheck().equals("1")) {
                            if ("TRADE_CLOSED".equals(orderDetail.getOrderStatus())|| "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                                operateStatus = new HashMap<>();
                                operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                                operateStatus.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
                                getPresenter().orderCancel(operateStatus, EditStatus.ANOTHER);
                            }
                        } else {
                            if (visible) {
                                Handler handler = new Handler();
                                handler.postDelayed(runnable, 200);
                                setActionbarTitle("上传签收凭证");
                                llOrderstatus.setVisibility(View.GONE);
                                llSign.setVisibility(View.VISIBLE);
                                tvSign.setText("上传签收凭证");
                                btnPass.setText("确定保存");
                                signAdapter = new MediaResultAdapter(true, 5);
                                initImageLoader(signAdapter, signRecycleView, true);
                                showProof = false;
                                visible = false;
                            } else {
                                mediaList = signAdapter.getMedias();
                                if (mediaList != null && mediaList.size() > 0) {
                                    if (mediaList.size() > 5) {
                                        makeText("最多只能上传五张！");
                                    } else {
                                        String[] proofPics = new String[mediaList.size()];
                                        for (int i = 0; i < mediaList.size(); i++) {
                                            proofPics[i] = mediaList.get(i).getPath();
                                        }
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("consignmentId", orderDetail.getConsignmentCode());
                                        getPresenter().uploadImages(params, SIGN, proofPics);
                                    }
                                } else {
                                    makeText("请选择签收凭证");
                                }
                            }
                        }
                    }
                    if ("DPRECEIVE".equals(orderDetail.getStatus())) {
                        if ("TRADE_CLOSED".equals(orderDetail.getOrderStatus())|| "TRADE_CANCELED".equals(orderDetail.getOrderStatus())) {
                            operateStatus = new HashMap<>();
                            operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                            operateStatus.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
                            getPresenter().orderCancel(operateStatus, EditStatus.ANOTHER);
                        }
                    }
                }
            }

        }
    }

    @OnClick(R.id.btn_refuse)
    void refuse() {
        /*
         *编辑预约时间,拒单
         */
        if (role == 0 || role == 2) {
            // Roles 0 and 2 on page 1: opens the appointment editor in place. The read-only inform
            // text is cleared and hidden, the radio group shows, the date text becomes INVISIBLE
            // so its space is kept, and refuse is set to false so the next pass saves the
            // appointment rather than shipping.
            if (currentPage == 1) {
                Handler handler = new Handler();
                handler.postDelayed(runnable, 200);
                setActionbarTitle("预约发货时间");
                llOrderstatus.setVisibility(View.GONE);
                llAppointment.setVisibility(View.VISIBLE);
                tvInform.setText("");
                rgWaitinform.setVisibility(View.VISIBLE);
                tvInform.setVisibility(View.GONE);
                tvAppointedtime.setVisibility(View.GONE);
                if (waitInform.equals("0")) {
                    llAppointedtime.setVisibility(View.GONE);
                    rbYes.setChecked(true);
                } else if (waitInform.equals("1")) {
                    llAppointedtime.setVisibility(View.VISIBLE);
                    llInform.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.VISIBLE);
                    tvAppointedtime.setVisibility(View.INVISIBLE);
                    rbNo.setChecked(true);
                } else {
                    llAppointedtime.setVisibility(View.VISIBLE);
                    llInform.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.VISIBLE);
                    tvAppointedtime.setVisibility(View.INVISIBLE);
                    // An empty wait flag defaults to "1" here too, so the saved appointment needs
                    // a picked date.
                    waitInform = "1";
                    rbNo.setChecked(true);
                }
                rgWaitinform.setOnCheckedChangeListener(new RadioGroupListener());
                btnRefuse.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                btnPass.setText("保存修改");
                refuse = false;
            }
        }
        if (role == 1) {
            // Role 1 on page 0 opens the rejection screen with the order items and this activity's
            // name. The rejection request itself is sent from btnRefuse when onNewIntent gets a
            // "refuse" status.
            if (currentPage == 0) {
                //拒单页面
                Intent i = new Intent(OrderDetailActivity.this, RejectOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemList", (Serializable) orderDetail.getItems());
                bundle.putString("activity", "OrderDetailActivity");
                i.putExtras(bundle);
                startActivity(i);
            }
            // Role 1 on page 1 gets the same appointment editor as roles 0 and 2.
            if (currentPage == 1) {
                //编辑预约时间
                Handler handler = new Handler();
                handler.postDelayed(runnable, 200);
                setActionbarTitle("预约发货时间");
                llOrderstatus.setVisibility(View.GONE);
                llAppointment.setVisibility(View.VISIBLE);
                tvInform.setText("");
                rgWaitinform.setVisibility(View.VISIBLE);
                tvInform.setVisibility(View.GONE);
                tvAppointedtime.setVisibility(View.GONE);
                if (waitInform.equals("0")) {
                    llAppointedtime.setVisibility(View.GONE);
                    rbYes.setChecked(true);
                } else if (waitInform.equals("1")) {
                    llAppointedtime.setVisibility(View.VISIBLE);
                    llInform.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.VISIBLE);
                    tvAppointedtime.setVisibility(View.INVISIBLE);
                    rbNo.setChecked(true);
                } else {
                    llAppointedtime.setVisibility(View.VISIBLE);
                    llInform.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.VISIBLE);
                    tvAppointedtime.setVisibility(View.INVISIBLE);
                    waitInform = "1";
                    rbNo.setChecked(true);
                }
                rgWaitinform.setOnCheckedChangeListener(new RadioGroupListener());
                btnRefuse.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                btnPass.setText("保存修改");
                refuse = false;
            }
        }

    }

    @NonNull
    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void initBar() {
        // Shows the action bar with its left button, which onclickActionbarLeftBtn routes to back,
        // and sets the default title. Flag and reveal paths later replace the title.
        setActionBarVisible(true, false, false);
        setActionbarTitle("实物订单详情");
    }

    @Override
    public void onUploadImagesSuccess(List<String> result, int operateType) {
        switch (operateType) {
            case SHIPPING: {
                operateStatus = new HashMap<>();
                operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                operateStatus.put("consignmentType", orderDetail.getDeliveryMode());
                operateStatus.put("logisticsName", tvAddgisticscompany.getText() + "");
                operateStatus.put("logisticsNumber", tvAddgisticsnumber.getText() + "");
                operateStatus.put("shippedRemark", tvAdddeliveryremark.getText() + "");
                operateStatus.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
                // The uploaded references are sent as the list's toString text, which for the
                // usual JDK lists is a bracketed, comma-separated string.
                operateStatus.put("certificate", result.toString());
                getPresenter().orderShipped(operateStatus, EditStatus.ANOTHER);
                break;
            }
            case SIGN: {
                operateStatus = new HashMap<>();
                operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
                operateStatus.put("status", "DPRECEIVE");
                operateStatus.put("signUp", result.toString());
                getPresenter().editStatus(operateStatus, EditStatus.ANOTHER);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onUploadImagesFail(String message) {
        // Shows the failure text only. visible stays false, so the form stays open and the next
        // pass tap retries the upload.
        makeText(message);
    }

    @Override
    public void onSubmitSuccess() {
    }

    @Override
    public void onSubmitFail(String message) {
    }

    @OnClick(R.id.btn_addremark)
    void addRemark() {
        llUpdateremark.setVisibility(View.VISIBLE);
        llFinalremarkOrdertook.setVisibility(View.GONE);
        btnSaveremark.setVisibility(View.VISIBLE);
        btnAddremark.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_saveremark)
    void saveRemark() {
        operateStatus = new HashMap();
        operateStatus.put("consignmentCode", orderDetail.getConsignmentCode());
        operateStatus.put("status", orderDetail.getStatus());
        operateStatus.put("distributorCom", tvServiceAgency.getText() + "");
        getPresenter().editStatus(operateStatus, EditStatus.UPDATEAGENCYREMARK);
    }

    @OnClick({R.id.ll_moreservice, R.id.textView9})
    void moreService() {
        makeText("此功能暂未开放");
    }

    @OnClick(R.id.ll_time)
    void chooseTime() {
        pvTime.show();
    }

    /**
     * One listener serves both radio groups by comparing checkedId with all four button ids. Yes
     * and no set waitInform to "0" or "1" and toggle the date row. Self and logistics set the
     * order's delivery mode to "1" or "2" and toggle the logistics inputs. The chosen button turns
     * red and its partner returns to the normal color.
     */
    class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            if (checkedId == rbYes.getId()) {
                waitInform = "0";
                llAppointedtime.setVisibility(View.GONE);
                rbYes.setTextColor(getResources().getColor(R.color.red));
                rbNo.setTextColor(getResources().getColor(R.color.font_normal));
            }
            if (checkedId == rbNo.getId()) {
                waitInform = "1";
                llAppointedtime.setVisibility(View.VISIBLE);
                rbNo.setTextColor(getResources().getColor(R.color.red));
                rbYes.setTextColor(getResources().getColor(R.color.font_normal));
            }
            if (checkedId == rbSelf.getId()) {
                orderDetail.setDeliveryMode("1");
                llLogistics.setVisibility(View.GONE);
                rbSelf.setTextColor(getResources().getColor(R.color.red));
                rbLogistics.setTextColor(getResources().getColor(R.color.font_normal));
            }
            if (checkedId == rbLogistics.getId()) {
                orderDetail.setDeliveryMode("2");
                llLogistics.setVisibility(View.VISIBLE);
                rbLogistics.setTextColor(getResources().getColor(R.color.red));
                rbSelf.setTextColor(getResources().getColor(R.color.font_normal));
            }
        }
    }

    @OnClick(R.id.image_scan)
    void scanClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.needPermission(OrderDetailActivity.this, 101, new String[]{Manifest.permission.CAMERA});
        } else {
            Intent scanIntent = new Intent(this, ScanActivity.class);
            scanIntent.putExtra("express",true);
            startActivityForResult(scanIntent, 1);
        }
    }

    /**
     * Builds the appointment date picker showing year, month and day only, with no time fields,
     * starting on today and limited to the range from startDate to endDate. Calendar months are
     * zero-based, so 0 and 11 are the first and last months. A picked date goes to
     * btnAppointedtime as text from getTime.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                btnAppointedtime.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)// 设置选中的时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .setTextColorCenter(getResources().getColor(R.color.red))
                .setSubmitColor(getResources().getColor(R.color.red))
                .setCancelColor(getResources().getColor(R.color.gray))
                .build();
    }

    /**
     * Formats with the pattern yyyy-MM-dd in the default locale and time zone, the same date-only
     * form setAllData keeps from a stored shipment date.
     */
    private String getTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Sends a rejection for this one consignment. The map from the rejection screen, or an empty
     * one, gets the one-element code list and the current username as distributorId. The ANOTHER
     * tag closes the screen on success.
     */
    public void btnRefuse(HashMap<String, Object> map) {
        List<String> refuseIdList = new ArrayList<>();
        refuseIdList.add(orderDetail.getConsignmentCode() + "");
        if (orderDetail != null) {
            if (map == null) {
                map = new HashMap();
            }
            map.put("consignmentCodeList", refuseIdList);
            map.put("distributorId", DpApplication.getInstance().getAppUser().getUsername());
            getPresenter().rejectBatch(map, EditStatus.ANOTHER);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionFail(requestCode = 101)
    public void doFailSomething() {
        // A denied camera permission only shows an explanation, and the scan does not open.
        makeText("需要访问你的相机来扫描，请在“系统设置”或授权对话框中允许“使用相机”权限");
    }

    @PermissionSuccess(requestCode = 101)
    public void doSuccessSomething() {
        // Opens the same scan screen as the pre-6.0 path, so onActivityResult fills the tracking
        // number the same way on every version.
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("express",true);
        startActivityForResult(intent, 1);
    }

    /**
     * 执行scrollview.fullScroll()将scrollview滚动到底部
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            scrollview.fullScroll(ScrollView.FOCUS_DOWN);
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onclickActionbarLeftBtn() {
        onBackPressed();
    }
}
