/*
 * Screen for rejecting a lead, order or prepay record with a chosen reason and an optional remark.
 * On create it reads the launch extras or its own saved state. It picks a prePay or noPrePay
 * reason set from the caller name in "activity" and asks the presenter for the reasons, which
 * arrive in onGetReasonSuccess and fill the picker list. choseReason records the picked position;
 * when the reason named 无货 is picked from an order screen, it also shows a checkbox grid of
 * distinct product codes. Confirming in submit builds a reject map and either hands it back to the
 * calling screen in an Intent or, for any other caller, submits it through the presenter, whose
 * success returns to the clue list.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.clue.presenter.RejectOrderPresenter;
import com.valmeza.dongpengapp.clue.view.RejectOrderView;
import com.valmeza.dongpengapp.common.CheckBoxAdapter;
import com.valmeza.dongpengapp.common.CommonDialog;
import com.valmeza.dongpengapp.common.ProductCode;
import com.valmeza.dongpengapp.common.SelectOption;
import com.valmeza.dongpengapp.order.model.OrderBean;
import com.valmeza.dongpengapp.order.ui.OrderDetailActivity;
import com.valmeza.dongpengapp.order.ui.OrderListsActivity;
import com.valmeza.dongpengapp.prepay.ui.PrepayListsActivity;
import com.valmeza.dongpengapp.prepay.ui.VerificationDetailActivity;
import com.valmeza.dongpengapp.util.DialogUtil;
import com.valmeza.dongpengapp.util.StringUtil;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RejectOrderActivity extends BaseMVPActivity<RejectOrderView, RejectOrderPresenter> implements RejectOrderView {
    private Bundle extras;
    /**
     * Picker entries, indexed both by the picker position and by reason - 1.
     */
    private ArrayList<SelectOption> options1Items = new ArrayList<>();
    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.met_reason)
    TextView metReason;
    @BindView(R.id.iv_chose_reason)
    ImageView ivChoseReason;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.edt_remark)
    MaterialEditText edtRemark;
    @BindView(R.id.progressBarCircularIndeterminate)
    ProgressBarCircularIndeterminate progressBarCircularIndeterminate;
    @BindView(R.id.ll_gridview)
    LinearLayout llGridview;

    /**
     * Picker position plus one, so 0 means nothing has been chosen yet; picking the third entry
     * stores 3, and submit then reads options1Items.get(2).
     */
    private int reason = 0;
    /**
     * Name of the launching screen from the "activity" extra. It selects the reason set, whether
     * the product grid can appear and where submit sends the result.
     */
    private String activityName;
    private GridView gird;
    /**
     * Order items passed under "itemList"; used only to build the product-code grid.
     */
    private List<OrderBean.ItemsBean> itemList;
    /**
     * Stays null until a grid is built, which submit checks before reading the chosen codes.
     */
    private CheckBoxAdapter adapter;
    private String saleLeadsId;

    @NonNull
    @Override
    public RejectOrderPresenter createPresenter() {
        return new RejectOrderPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // After recreation the saved state holds the launch extras copied there by
        // onSaveInstanceState, so it stands in for the Intent extras.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_order);
        saleLeadsId = extras.getString("saleLeadsId");
        activityName = extras.getString("activity");
        itemList = (List<OrderBean.ItemsBean>) extras.getSerializable("itemList");
        // Binding follows setContentView because the views are looked up in the inflated layout,
        // and llGridview is used right after.
        ButterKnife.bind(this);
        initBar();
        llGridview.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        // Exact, case-sensitive names: the detail caller is matched as "prepayDetailActivity" with
        // a lowercase p.
        if ("PrepayListsActivity".equals(activityName) || "prepayDetailActivity".equals(activityName)) {
            params.put("selectionType", "prePay");
        } else
            params.put("selectionType", "noPrePay");
        getPresenter().getReason(params);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // keep the launch extras so onCreate can restore them from the saved state
        outState.putAll(extras);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initBar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("拒单");
    }

    /**
     * Adds three fixed local entries with ids 0 to 2 to the picker list.
     */
    public void initMenuPicker() {
        options1Items.add(new SelectOption(0, "无货", "描述部分", "其他数据"));
        options1Items.add(new SelectOption(1, "利润低", "描述部分", "其他数据"));
        options1Items.add(new SelectOption(2, "其它", "描述部分", "其他数据"));
    }

    /**
     * Adds five fixed local prepay entries with ids 0 to 4 to the picker list.
     */
    public void initPrepayMenuPicker() {
        options1Items.add(new SelectOption(0, "派单错误", "描述部分", "其他数据"));
        options1Items.add(new SelectOption(1, "客户已经拍买了其他品牌", "描述部分", "其他数据"));
        options1Items.add(new SelectOption(2, "客户已经享受门店优惠", "描述部分", "其他数据"));
        options1Items.add(new SelectOption(3, "客户已经在天猫购买产品", "描述部分", "其他数据"));
        options1Items.add(new SelectOption(4, "其他", "描述部分", "其他数据"));
    }

    @Override
    public void onSubmitSuccess() {
        makeText("操作成功");
        // Returns to the clue list and asks it to refresh from page 0.
        Intent intent = new Intent(this, ClueListsActivity.class);
        intent.putExtra("isRefresh", true);
        intent.putExtra("currentPage", 0);
        startActivity(intent);
        finish();
    }

    @Override
    public void onGetReasonSuccess(List<ReasonBean> dataBeans) {
        // Entries are appended to whatever the list already holds; an empty response leaves the
        // picker unchanged.
        if (dataBeans.size() > 0) {
            for (ReasonBean data : dataBeans) {
                options1Items.add(new SelectOption(data.getId(), data.getName(), "描述部分", "其他数据"));
            }
        }
    }

    @Override
    public void onSubmitFail(String msg) {
        makeText(msg);
    }

    @OnClick(R.id.reject_ll)
    public void choseReason() {
        DialogUtil.displayOptionPicker(this, "选择原因",
                options1Items, new DialogUtil.onOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int options1, int options2, int options3, View v) {
                        // With no reasons loaded, nothing is shown and reason keeps its previous
                        // value.
                        if (options1Items.size() > 0) {
                            metReason.setText(options1Items.get(options1).getName());
                            // Matched by the exact display name of the loaded reason.
                            if (options1Items.get(options1).getName().equals("无货")) {
                                if ("OrderDetailActivity".equals(activityName) || "OrderListsActivity".equals(activityName)) {
                                    llGridview.setVisibility(View.VISIBLE);
                                    // The grid is rebuilt on each such pick, so earlier checkbox
                                    // choices are discarded.
                                    showProductId(itemList);
                                } else
                                    llGridview.setVisibility(View.GONE);
                            } else
                                llGridview.setVisibility(View.GONE);
                            reason = options1 + 1;
                        }
                    }
                });
    }

    /**
     * Collapses the items to distinct product codes through a HashSet, so grid order follows set
     * iteration rather than item order; items with codes A, B, A give two unchecked boxes.
     */
    void showProductId(List<OrderBean.ItemsBean> itemList) {
        List<ProductCode> list = new ArrayList<>();
        Set<String> set = new HashSet<>();
        // A null or empty list still yields an empty adapter, which clears the grid.
        if (itemList != null && itemList.size() > 0) {
            for (OrderBean.ItemsBean itemsBean : itemList) {
                set.add(itemsBean.getProductCode());
            }
            for (String s : set) {
                ProductCode pc = new ProductCode();
                pc.setFlag(false);
                pc.setProductCode(s);
                list.add(pc);
            }
        }

        gird = (GridView) findViewById(R.id.gridview);
        adapter = new CheckBoxAdapter(this, list);
        gird.setAdapter(adapter);


    }

    @OnClick(R.id.btn_pass)
    public void submit() {
        // Blocks submission until a reason has been picked.
        if (reason == 0) {
            makeText("请选择拒单原因");
        } else {
            new CommonDialog(this, R.style.dialog, "确定拒单！",
                    new CommonDialog.OnCloseListener() {

                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                HashMap rejectMap = new HashMap();
                                // rejectType carries the chosen option's id, not its position.
                                rejectMap.put("rejectType", options1Items.get(reason - 1).getId());
                                rejectMap.put("rejectRemark", StringUtil.getETText(edtRemark));
                                // These named callers carry out the rejection themselves; each
                                // gets the map back with status "refuse", and this screen closes.
                                if ("ClueListsActivity".equals(activityName)) {
                                    Intent intent = new Intent(RejectOrderActivity.this, ClueListsActivity.class);
                                    intent.putExtra("map", rejectMap);
                                    intent.putExtra("status", "refuse");
                                    startActivity(intent);
                                    finish();
                                } else if ("OrderListsActivity".equals(activityName)) {
                                    // stockoutList is null when no grid was ever built during this
                                    // screen's life.
                                    rejectMap.put("stockoutList", adapter != null ? adapter.getChooseList() : null);
                                    Intent intent = new Intent(RejectOrderActivity.this, OrderListsActivity.class);
                                    intent.putExtra("map", rejectMap);
                                    intent.putExtra("status", "refuse");
                                    intent.putExtra("isRefresh", true);
                                    intent.putExtra("currentPage", 0);
                                    startActivity(intent);
                                    finish();
                                } else if ("OrderDetailActivity".equals(activityName)) {
                                    rejectMap.put("stockoutList", adapter != null ? adapter.getChooseList() : null);
                                    Intent intent = new Intent(RejectOrderActivity.this, OrderDetailActivity.class);
                                    // This local Bundle shadows the extras field and only carries
                                    // values to the detail screen.
                                    Bundle extras = new Bundle();
                                    extras.putString("status", "refuse");
                                    extras.putSerializable("map", rejectMap);
                                    extras.putBoolean("isRefresh", true);
                                    extras.putInt("currentPage", 0);
                                    intent.putExtras(extras);
                                    startActivity(intent);
                                    finish();
                                } else if ("prepayDetailActivity".equals(activityName)) {
                                    Intent intent = new Intent( RejectOrderActivity.this, VerificationDetailActivity.class);
                                    Bundle extras = new Bundle();
                                    extras.putSerializable("map", rejectMap);
                                    extras.putString("status", "refuse");
                                    intent.putExtras(extras);
                                    startActivity(intent);
                                    finish();
                                } else if ("PrepayListsActivity".equals(activityName)) {
                                    Intent intent = new Intent(RejectOrderActivity.this, PrepayListsActivity.class);
                                    intent.putExtra("map", rejectMap);
                                    intent.putExtra("status", "refuse");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Fallback for any other caller: submits directly through the
                                    // presenter, with the lead id wrapped as a one-element list
                                    // and the distributor id read from ClueListsActivity's static
                                    // field.
                                    rejectMap.put("distributorId", ClueListsActivity.distributorId);
                                    rejectMap.put("saleLeadsIdList", Arrays.asList(saleLeadsId));
                                    getPresenter().submit(rejectMap);
                                }
                                // Reached only on confirm, after the intent or the submission has
                                // been started.
                                dialog.dismiss();
                            }
                        }
                    }).show();
        }
    }

    /**
     * Cancel: closes the screen for every caller.
     */
    @OnClick(R.id.btn_refuse)
    public void refuseSubmit() {
        // Nothing is saved or submitted; the screen simply closes.
        finish();
    }
}
