package com.valmeza.dongpengapp.prepay.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.clue.model.Store;
import com.valmeza.dongpengapp.clue.ui.PopupOptionAdapter;
import com.valmeza.dongpengapp.clue.ui.PopupOptionWindow;
import com.valmeza.dongpengapp.clue.ui.RejectOrderActivity;
import com.valmeza.dongpengapp.common.CommonDialog;
import com.valmeza.dongpengapp.order.model.AgencyAccept;
import com.valmeza.dongpengapp.order.model.AgencyAcceptItem;
import com.valmeza.dongpengapp.prepay.model.PrepayBean;
import com.valmeza.dongpengapp.prepay.presenter.PrepayDetailPresenter;
import com.valmeza.dongpengapp.prepay.view.PrepayDetailView;
import com.valmeza.dongpengapp.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特权订金详情。role 与 currentPage 决定显示的按钮：
 * 待接单页门店接单(0/2)、经销商选门店通过(1)、拒单(1/2)；跟进中页编辑与核销。
 * 拒单原因由 RejectOrderActivity 经 onNewIntent 带回。
 */
public class VerificationDetailActivity extends BaseMVPActivity<PrepayDetailView, PrepayDetailPresenter> implements PrepayDetailView {

    @BindView(R.id.logo_ig)
    ImageView logoIg;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.tv_depositname)
    TextView tvDepositname;
    @BindView(R.id.tv_timelimit)
    TextView tvTimelimit;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_customername)
    TextView tvCustomername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_serviceaddress)
    TextView tvServiceaddress;
    @BindView(R.id.tv_storetitle)
    TextView tvStoretitle;
    @BindView(R.id.tv_servicestore)
    TextView tvServicestore;
    @BindView(R.id.btn_storeupdate)
    Button btnStoreupdate;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_ordertime)
    TextView tvOrdertime;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_accepted)
    TextView tvAccepted;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.btn_pass)
    Button btnPass;

    private Bundle extras;
    private int role;
    private int currentPage;
    private PrepayBean prepayDetail;
    private List<Store> storeList = null;
    private PopupOptionWindow fppw;

    /**
     * 拒单页面带回 status=refuse 与拒单原因 map
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("refuse".equals(intent.getStringExtra("status"))) {
            btnRefuse((HashMap<String, Object>) intent.getSerializableExtra("map"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_detail);
        ButterKnife.bind(this);
        role = extras.getInt("role", -1);
        currentPage = extras.getInt("currentPage", -1);
        initBar();
        // 只取发货单号，详情重新向服务器获取，在 changeView 中显示
        PrepayBean prepay4Code = (PrepayBean) extras.getSerializable("prepayDetail");
        getPresenter().getOrderDetail("" + prepay4Code.getConsignmentCode());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putAll(extras);
        super.onSaveInstanceState(outState);
    }

    private void initBar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("特权订金详情");
    }

    @NonNull
    @Override
    public PrepayDetailPresenter createPresenter() {
        return new PrepayDetailPresenter(this);
    }

    @Override
    public void changeView(Object... state) {
        super.changeView(state);
        if (state[0] instanceof PrepayBean) {
            prepayDetail = (PrepayBean) state[0];
            if ("Y".equals(prepayDetail.getIsDeliverySelf())) {
                //自提
                prepayDetail.setDeliveryPointOfServiceId("1");
            }
            setAllData();
            choosePage();
        }
    }

    /**
     * List 为经销商门店列表；String 为操作完成的标记
     */
    @Override
    public void setDataChanged(Object... data) {
        super.setDataChanged(data);
        if (data[0] instanceof List) {
            storeList = (List<Store>) data[0];
            storeList.add(0, new Store("1", "自己仓库发货", "", ""));
            showPopu();
        } else if (data[0] instanceof String) {
            if ("accept".equals(data[0]) || "distribute".equals(data[0])) {
                makeText("接单成功");
            } else if ("refuse".equals(data[0])) {
                makeText("拒单成功");
            }
            toListActivity(this, PrepayListsActivity.class, currentPage, true, "");
            finish();
        }
    }

    void setAllData() {
        if ("Tmall".equalsIgnoreCase(prepayDetail.getSalesApplication())) {
            logoIg.setImageResource(R.mipmap.zxb_tqdj_tmall);
            tvOrdernumber.setText("天猫特权订金号：" + prepayDetail.getReferencedCode());
        } else if ("JD".equalsIgnoreCase(prepayDetail.getSalesApplication())) {
            logoIg.setImageResource(R.mipmap.zxb_tqdj_jd);
            tvOrdernumber.setText("京东特权订金号：" + prepayDetail.getReferencedCode());
        } else if ("VIP".equalsIgnoreCase(prepayDetail.getSalesApplication())) {
            logoIg.setImageResource(R.mipmap.zxb_tqdj_wph);
            tvOrdernumber.setText("唯品会特权订金号：" + prepayDetail.getReferencedCode());
        } else if ("SUNING".equalsIgnoreCase(prepayDetail.getSalesApplication())) {
            logoIg.setImageResource(R.mipmap.zxb_tqdj_suning);
            tvOrdernumber.setText("苏宁特权订金号：" + prepayDetail.getReferencedCode());
        } else {
            logoIg.setImageResource(R.mipmap.zxb_tqdj_valmeza);
            tvOrdernumber.setText("商城特权订金号：" + prepayDetail.getReferencedCode());
        }
        List<PrepayBean.PrePayItemEntity> itemList = prepayDetail.getItems();
        if (itemList != null && itemList.size() > 0) {
            tvDepositname.setText(itemList.get(0).getpName());
            tvTimelimit.setText(itemList.get(0).getLimitedTime());
            tvCondition.setText(itemList.get(0).getpDescription());
        }
        tvTotal.setText(prepayDetail.getActualPrice() == null ? "" : prepayDetail.getActualPrice() + "元");
        tvCustomername.setText(prepayDetail.getFirstName());
        tvPhone.setText(prepayDetail.getPhone1());
        tvServiceaddress.setText("服务地址：" + (prepayDetail.getShippingAddress() == null ? "" : prepayDetail.getShippingAddress()));
        if (prepayDetail.getIsDeliverySelf() != null) {
            StringUtil.setPrepayStore(tvServicestore, prepayDetail, "");
        }
        tvState.setText(prepayDetail.getStatus() == null ? "" : StringUtil.judgeStatus(prepayDetail.getStatus()));
        tvOrdertime.setText(prepayDetail.getAcceptedTime());
        tvSales.setText(prepayDetail.getAcceptedBy());
        tvAppointment.setText(prepayDetail.getAppointmentDate());
        tvService.setText(prepayDetail.getAgencyComment());
        tvAccepted.setText(prepayDetail.getAcceptedComment());
    }

    /**
     * 按角色与列表页决定按钮，和列表页的批量操作一致：营业员不能拒单
     */
    void choosePage() {
        btnStoreupdate.setVisibility(View.GONE);
        if (currentPage == 0) {
            if (role == 1) {
                tvStoretitle.setText("推荐门店");
                btnStoreupdate.setVisibility(View.VISIBLE);
                btnRefuse.setText("拒单");
                btnPass.setText("通过");
            } else {
                btnRefuse.setText("拒单");
                btnPass.setText("接单");
                if (role == 0) {
                    btnRefuse.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }
            }
        } else if (currentPage == 1 && (role != 1 || "Y".equals(prepayDetail.getIsDeliverySelf()))) {
            btnRefuse.setText("编辑订单");
            btnPass.setText("核销");
        } else {
            llButton.setVisibility(View.GONE);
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
     * 选中的门店在通过时随下派请求发送
     */
    public void showPopu() {
        PopupOptionAdapter myAdapter = new PopupOptionAdapter<>(storeList, new PopupOptionAdapter.ChooseOptionClickListener<Store>() {
            @Override
            public void onClick(Store store) {
                prepayDetail.setDeliveryPointOfServiceId(store.getStoreId());
                tvServicestore.setText(store.getStoreName());
                fppw.dismiss();
            }
        });
        fppw = new PopupOptionWindow<>(this, myAdapter, "请输入门店名称", storeList);
        fppw.showAtLocation(btnStoreupdate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.btn_pass)
    public void pass() {
        if (prepayDetail == null) {
            return;
        }
        if (currentPage == 1) {
            //核销
            startWithDetail(VerificationPassiveActivity.class);
            return;
        }
        if (role == 1) {
            //经销商确认下派
            if (StringUtils.isTrimEmpty(prepayDetail.getDeliveryPointOfServiceId())) {
                makeText("请选择门店");
                return;
            }
            AgencyAcceptItem item = new AgencyAcceptItem();
            item.setDistributorId(DpApplication.getInstance().getAppUser().getUsername());
            item.setOrderCode(prepayDetail.getConsignmentCode());
            item.setStoreId(prepayDetail.getDeliveryPointOfServiceId());
            item.setRemark(prepayDetail.getAgencyComment() == null ? "" : prepayDetail.getAgencyComment());
            List<AgencyAcceptItem> data = new ArrayList<>();
            data.add(item);
            AgencyAccept agencyAccept = new AgencyAccept();
            agencyAccept.setFormList(data);
            final Map<String, Object> params = new HashMap<>();
            params.put("data", agencyAccept);
            new CommonDialog(this, R.style.dialog, "确定通过！", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        getPresenter().distribute(params, "distribute");
                        dialog.dismiss();
                    }
                }
            }).show();
        } else {
            //门店接单
            List<String> acceptIdList = new ArrayList<>();
            acceptIdList.add(prepayDetail.getConsignmentCode());
            final Map<String, Object> params = new HashMap<>();
            params.put("consignmentCodeList", acceptIdList);
            params.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
            params.put("productType", "M2");
            new CommonDialog(this, R.style.dialog, "确定接单！", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        getPresenter().storeAccept(params, "accept");
                        dialog.dismiss();
                    }
                }
            }).show();
        }
    }

    @OnClick(R.id.btn_refuse)
    public void refuse() {
        if (prepayDetail == null) {
            return;
        }
        if (currentPage == 1) {
            //编辑订单
            startWithDetail(VerificationEditActivity.class);
            return;
        }
        //拒单页面
        Intent intent = new Intent(this, RejectOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "prepayDetailActivity");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void startWithDetail(Class<?> target) {
        Intent intent = new Intent(this, target);
        Bundle bundle = new Bundle();
        bundle.putSerializable("prepayDetail", prepayDetail);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 拒单：加上本单号与经销商后提交
     */
    public void btnRefuse(HashMap<String, Object> map) {
        if (prepayDetail == null) {
            return;
        }
        if (map == null) {
            map = new HashMap<>();
        }
        List<String> refuseIdList = new ArrayList<>();
        refuseIdList.add(prepayDetail.getConsignmentCode());
        map.put("consignmentCodeList", refuseIdList);
        map.put("distributorId", DpApplication.getInstance().getAppUser().getUsername());
        getPresenter().rejectBatch(map, "refuse");
    }

    @Override
    public void onUploadImagesSuccess(List<String> url) {
    }

    @Override
    public void onUploadImagesFail(String errorMsg) {
    }

    @Override
    public void writeOffSuccess() {
    }
}
