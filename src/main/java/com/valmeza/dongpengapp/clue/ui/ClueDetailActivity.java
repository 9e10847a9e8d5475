/*
 * Shows one sales lead (a Clue) and lets the user act on it according to a role and a list tab
 * passed in the launching bundle. onCreate reads the lead id and asks ClueDetailPresenter to load
 * it; changeView and setDataChanged are where results arrive. A Clue fills the views through
 * setAllData, then loadData adds product rows, then choosePage hides or relabels sections for the
 * role and tab pair, while a store list opens a picker popup. Buttons lead to presenter calls
 * (accept, distribute, edit) or to follow-up screens, and string tags sent to changeView close the
 * screen or restore the remark section.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.blankj.utilcode.util.StringUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.IBaseView;
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.clue.model.ESaleLeadsOrderStatus;
import com.valmeza.dongpengapp.clue.model.SaleLeadsGoods;
import com.valmeza.dongpengapp.clue.model.Store;
import com.valmeza.dongpengapp.clue.presenter.ClueDetailPresenter;
import com.valmeza.dongpengapp.common.CommonDialog;
import com.valmeza.dongpengapp.common.MediaResultAdapter;
import com.valmeza.dongpengapp.util.CallPhone;
import com.valmeza.dongpengapp.util.DensityUtil;
import com.valmeza.dongpengapp.util.StringUtil;
import com.valmeza.dongpengapp.widget.MyRecycleViewItemClickListener;
import com.nirvanawoody.weixinphotoviewer.PhotoActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

public class ClueDetailActivity extends BaseMVPActivity<IBaseView,ClueDetailPresenter> {

    /**
     * Request code given to the Boxing picker in onPlusClick; onActivityResult only loads media
     * for results carrying it.
     */
    private static final int REQUEST_CODE = 1024;

    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_intent)
    TextView tvIntent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_fancy)
    TextView tvFancy;
    @BindView(R.id.tv_serviceaddress)
    TextView tvServiceaddress;
    @BindView(R.id.tv_store)
    TextView tvStore;

    @BindView(R.id.btn_storeupdate)
    Button btnStoreupdate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.layout)
    LinearLayout layout;

    @BindView(R.id.ll_finishmessage)
    LinearLayout llFinishMessage;
    @BindView(R.id.ll_servicesituation)
    LinearLayout llServiceSituation;
    @BindView(R.id.ll_updatestore)
    LinearLayout llUpdateStore;
    @BindView(R.id.ll_finalstore)
    LinearLayout llFinalStore;
    @BindView(R.id.tv_finalstore)
    TextView tvFinalStore;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_dealamount)
    TextView tvDealAmount;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.ll_serviceaddress)
    LinearLayout llServiceaddress;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.tv_service_agency)
    MaterialEditText tvServiceAgency;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.btn_addremark)
    Button btnAddremark;
    @BindView(R.id.btn_saveremark)
    Button btnSaveremark;
    @BindView(R.id.clue_media_recycle_view)
    RecyclerView mediaRecycleView;

    @BindView(R.id.tv_productdetail)
    LinearLayout linearLayout;
    @BindView(R.id.tv_finishremark)
    TextView tvFinishRemark;
    @BindView(R.id.tv_ordertime)
    TextView tvOrderTime;
    @BindView(R.id.tv_finishtime)
    TextView tvFinishTime;
    @BindView(R.id.tv_salesremark)
    TextView tvSalesRemark;
    @BindView(R.id.ll_ordertime)
    LinearLayout llOrderTime;
    @BindView(R.id.ll_finishtime)
    LinearLayout llFinishTime;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.ll_finalremark)
    LinearLayout llFinalRemark;
    @BindView(R.id.ll_updateremark)
    LinearLayout llUpdateRemark;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.ll_moreservice)
    LinearLayout llMoreService;
    @BindView(R.id.tv_storetitle)
    TextView tvStoreTitle;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * The list tab the lead was opened from: 0 awaiting acceptance, 1 in progress, 2 completed, as
     * the labels set in choosePage show.
     */
    private int currentPage;
    /**
     * Role read from the bundle; choosePage, pass and refuse treat 0 and 2 alike and give 1 its
     * own flow of store choice, pass or reject. Any other value changes nothing in those methods.
     */
    private int role;
    /**
     * Null until a store list is delivered to setDataChanged; update uses the null to decide
     * whether to fetch the list or reuse it.
     */
    private List<Store> storeList = null;
    /**
     * Null until changeView receives a Clue; pass and refuse return early while it is null.
     */
    private Clue clue;
    /**
     * Either the saved state or the Intent extras. It must hold "role", "currentPage" and a
     * Serializable "clue" with a non-null id, or onCreate fails.
     */
    private Bundle saveBundle;
    /**
     * Filled by setAllData from the clue's order items and read by loadData.
     */
    private List<SaleLeadsGoods> saleLeadsGoodses;
    private MediaResultAdapter mAdapter;
    private PopupOptionWindow fppw;
    private Store chooseStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {//有保存的状态则从中恢复，否则取Intent传入的参数
            saveBundle = savedInstanceState;
        } else {
            saveBundle = getIntent().getExtras();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clue_detail);
        ButterKnife.bind(this);
        role = saveBundle.getInt("role");
        currentPage = saveBundle.getInt("currentPage");
        Clue clue4Id = (Clue) saveBundle.getSerializable("clue");
        // Only the id of the passed Clue is used here; the full record is fetched again and shown
        // once changeView receives it.
        getPresenter().getSaleLeads(clue4Id.getId().toString());
        initBar();
        // Must run after ButterKnife.bind because it configures mediaRecycleView; it also creates
        // the mAdapter that setAllData later fills with the lead's pictures.
        initImageLoader();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Copying the launch bundle into the saved state lets a recreated activity read the same
        // role, tab and lead in onCreate.
        outState.putAll(saveBundle);
        super.onSaveInstanceState(outState);
    }

    private void initBar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("留资线索详情");
    }

    @Override
    public void setDataChanged(Object... data) {
        super.setDataChanged(data);
        if (data[0] instanceof List) {
            storeList = (List<Store>) data[0];
            // A prepended entry with id "1" (labelled as the user's own warehouse) is added to the
            // fetched list. That is the same id changeView assigns as the recommended store for
            // agency leads, so the picker offers it as a choice too.
            storeList.add(0, new Store("1", "自己仓库", "", ""));
            showPopu();
        }
    }

    @Override
    public void changeView(Object... state) {
        super.changeView(state);
        if (state[0] instanceof Clue) {
            clue = (Clue) state[0];
            // Agency leads (isAgency "Y") get recommended store "1", which satisfies the null
            // check in pass for role 1 on tab 0 without the user choosing a store. getIsAgency
            // must be non-null here.
            if (clue.getIsAgency().equals("Y")) {
                clue.setRecommendstoreId("1");
            }
            // Order matters: setAllData fills saleLeadsGoodses, which loadData turns into rows,
            // and choosePage reads the clue stored just above.
            setAllData();
            loadData();
            choosePage(role, currentPage);
        }
        if (state[0] instanceof String) {
            // After dispatching, the list is reopened on tab 0 with a refresh request and this
            // screen closes.
            if (state[0].equals("distribute")) {
                Intent intent = new Intent(this, ClueListsActivity.class);
                intent.putExtra("currentPage", 0);
                intent.putExtra("isRefresh", true);
                startActivity(intent);
                Toast.makeText(this, "派单完成", Toast.LENGTH_SHORT).show();
                finish();
            }
            // After accepting, the list opens on tab 1 (跟进中, where the clue now is) with a refresh.
            if (state[0].equals("accept")) {
                Intent intent = new Intent(this, ClueListsActivity.class);
                intent.putExtra("currentPage", 1);
                intent.putExtra("isRefresh", true);
                startActivity(intent);
                Toast.makeText(this, "接单完成", Toast.LENGTH_SHORT).show();
                finish();
            }
            // Leaves remark edit mode, reversing addRemark, and copies the edited text into the
            // read-only remark view before showing a confirmation toast.
            if (state[0].equals("remark")) {
                btnSaveremark.setVisibility(View.GONE);
                btnAddremark.setVisibility(View.VISIBLE);
                tvService.setText(tvServiceAgency.getText() + "");
                llUpdateRemark.setVisibility(View.GONE);
                llFinalRemark.setVisibility(View.VISIBLE);
                Toast.makeText(this, "添加完成", Toast.LENGTH_SHORT).show();
            }
            // Only a toast: the store label was already updated in showPopu when the choice was
            // made.
            if (state[0].equals("store")) {
                Toast.makeText(this, "修改店铺完成", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.btn_storeupdate)
    public void update() {
        // The store list is requested only on the first tap; later taps reuse the cached list,
        // which already carries the prepended own-warehouse entry.
        if (storeList == null) {
            mPresenter.listDistributorStores(ClueListsActivity.distributorId + "");
        } else {
            showPopu();
        }
    }

    /**
     * Builds a new adapter and popup on every call, so fppw always refers to the popup shown most
     * recently, the one the click handler dismisses.
     */
    public void showPopu() {

        PopupOptionAdapter myAdapter = new PopupOptionAdapter<Store>(storeList, new PopupOptionAdapter.ChooseOptionClickListener<Store>() {
            @Override
            public void onClick(Store info) {
                // Picking a store updates the clue locally and sends it to the presenter with the
                // "store" tag that changeView answers. The label changes at once, without waiting
                // for that answer.
                clue.setRecommendstoreId(info.getStoreId());
                getPresenter().edit(clue, "store");
                tvStore.setText(info.getStoreName());
                fppw.dismiss();
            }
        });
        fppw = new PopupOptionWindow<Store>(this, myAdapter, "请输入门店名称", storeList);
        // Anchored to the store button's window and shown at the bottom centre with no offset.
        fppw.showAtLocation((View) this
                .findViewById(R.id.btn_storeupdate), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    @NonNull
    public ClueDetailPresenter createPresenter() {
        return new ClueDetailPresenter(this);
    }

    /**
     * Adds one product row per ordered item to the product container; nothing is added when the
     * clue has no order item list.
     */
    void loadData() {
        if (saleLeadsGoodses != null) {
            for (SaleLeadsGoods saleLeadsGoods : saleLeadsGoodses) {
                String category = saleLeadsGoods.getCategory();
                // Item count and deal price become strings before StringUtil.setClueProduct writes
                // the three text views of the row.
                String number = String.valueOf(saleLeadsGoods.getItemNum());
                String money = String.valueOf(saleLeadsGoods.getDealPrice());
                addAProduct(category, number, money);
            }
        }
    }

    private void addAProduct(String category, String number, String money) {
        // Inflated with no parent, so the row's own root layout params are dropped and addView
        // applies the container's defaults.
        View item = LayoutInflater.from(this).inflate(R.layout.item_product_detail, null);
        TextView tv_product = (TextView) item.findViewById(R.id.tv_product);
        TextView tv_number = (TextView) item.findViewById(R.id.tv_number);
        TextView tv_money = (TextView) item.findViewById(R.id.tv_money);
        StringUtil.setClueProduct(tv_product, tv_number, tv_money, category, number, money);
        linearLayout.addView(item);
    }

    void initImageLoader() {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The column count is screen width in dp divided by 64, minus one. A 360 dp wide screen
        // gives 360 / 64 = 5 by integer division, so the grid has 4 columns.
        int width = DensityUtil.px2Dip(this, dm.widthPixels);
        width = width / 64;
        mAdapter = new MediaResultAdapter(false, 5);
        mediaRecycleView.setLayoutManager(new GridLayoutManager(this, width - 1));
        mediaRecycleView.setAdapter(mAdapter);
        mediaRecycleView.addItemDecoration(new SpacesItemDecoration(8));
        mAdapter.setItemClickListener(new MyRecycleViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Thumbnail bounds are collected by child index, which assumes the grid's i-th
                // child shows the i-th medium. The viewer receives these rectangles with the image
                // paths and the tapped index.
                ViewGroup parent = (ViewGroup) v.getParent();
                List<BaseMedia> medias = mAdapter.getMedias();
                ArrayList<Rect> rects = new ArrayList<>();
                for (int i = 0; i < medias.size(); i++) {
                    Rect rect = new Rect();
                    View childAt = parent.getChildAt(i);
                    childAt.getGlobalVisibleRect(rect);
                    rects.add(rect);
                }
                List<String> imageUrls = new ArrayList<>();
                for (BaseMedia media : medias) {
                    imageUrls.add(media.getPath());
                }
                Intent intent = new Intent(ClueDetailActivity.this, PhotoActivity.class);
                String[] imageArray = new String[medias.size()];
                for (int i = 0; i < imageArray.length; i++) {
                    imageArray[i] = imageUrls.get(i);
                }
                intent.putExtra("imgUrls", imageArray);
                intent.putExtra("index", position);
                intent.putExtra("bounds", rects);
                startActivity(intent);
                // Passing zero for both animations switches off the default window animation when
                // the viewer opens.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onPlusClick(View v, int position) {
                // Opens the Boxing picker for multiple images, with a camera entry and GIF
                // support; its result comes back to onActivityResult under REQUEST_CODE.
                BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.mipmap.ic_boxing_camera_white).needGif();
                Boxing.of(config).withIntent(ClueDetailActivity.this, BoxingActivity.class).start(ClueDetailActivity.this, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing; the null checks guard against a result arriving before
        // the grid and adapter exist.
        if (resultCode == Activity.RESULT_OK) {
            if (mediaRecycleView != null && mAdapter != null) {
                // The grid becomes visible for any successful result, before the request code is
                // checked.
                mediaRecycleView.setVisibility(View.VISIBLE);
                ArrayList<BaseMedia> medias = Boxing.getResult(data);
                switch (requestCode) {
                    case REQUEST_CODE:
                        mAdapter.setList(medias);
                        break;
                }
            }
        }
    }

    public void setAllData() {
        tvDealAmount.setText("" + clue.getTotal());
        saleLeadsGoodses = clue.getOrderItemList() == null ? null : clue.getOrderItemList();
        tvFinishRemark.setText(clue.getFinishRemark());
        // The budget is written only when present, so a missing budget leaves the text the layout
        // gives the view.
        if (clue.getBudget() != null) {
            tvBudget.setText("" + clue.getBudget());
        }
        tvIntent.setText(clue.getServiceCatelog());
        StringUtil.setTime(tvTime, clue.getServiceDate());
        tvStyle.setText(clue.getStyle());
        tvFancy.setText(clue.getBrand());
        tvServiceaddress.setText(clue.getServiceAddress());
        StringUtil.setClueStore(tvStore, clue);
        StringUtil.setAcceptStore(tvFinalStore, clue);
        tvState.setText(ESaleLeadsOrderStatus.getById(clue.getSaleLeadsStatus()).getStatusName());
        tvOrderTime.setText(clue.getStoreAcceptTime());
        tvFinishTime.setText(clue.getCloseTime());
        tvSales.setText(clue.getStoreAcceptorName());
        tvSalesRemark.setText(clue.getStoreAcceptorRemark());
        tvCustomer.setText(clue.getCallServiceRemark());
        // The remark section is shown and the edit field is prefilled only when the agency remark
        // has non-blank text; tvService gets the remark either way.
        if (!StringUtils.isTrimEmpty(clue.getAgencyRemark())) {
            llFinalRemark.setVisibility(View.VISIBLE);
            tvServiceAgency.setText(clue.getAgencyRemark());
        }
        tvService.setText(clue.getAgencyRemark());
        tvName.setText(clue.getClientName());
        tvPhone.setText(clue.getClientTel());
        // Tapping the number dials whatever text the view shows at that moment, through
        // CallPhone.call.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhone.call(ClueDetailActivity.this, tvPhone.getText().toString());
            }
        });
        // Region, city and district are joined with no separators; a null client address adds
        // nothing to the end.
        tvAddress.setText(clue.getRegionName() + clue.getCityName() + clue.getDistrictName() + (clue.getClientAddr() == null ? "" : clue.getClientAddr()));
        // Pictures are passed to the grid adapter only when the lead has at least one; otherwise
        // the grid keeps what it had.
        if (clue.getOrderPics() != null && clue.getOrderPics().size() > 0) {
            baseMedia(mAdapter, mediaRecycleView, clue.getOrderPics());
        }
    }

    /**
     * Wraps each picture URL as an ImageMedia so MediaResultAdapter can show the lead's stored
     * images with the same item type it uses for picked ones.
     */
    public void baseMedia(MediaResultAdapter mAdapter, RecyclerView recyclerView, List<String> images) {
        List<BaseMedia> list = new ArrayList<>();
        for (String url : images) {
            ImageMedia media = new ImageMedia("", url);
            list.add(media);
        }
        mAdapter.setList(list);
    }

    @OnClick(R.id.ll_moreservice)
    public void moreService() {
        makeText("此功能暂未开放");
    }

    /**
     * Only hides, relabels or recolours views for the given role and tab; nothing is made visible
     * again, and pairs outside these cases leave the layout as inflated. Example: with role 1 on
     * tab 1 and isAgency "N", the whole button bar is hidden, while an agency lead keeps it,
     * relabelled as edit order and complete order.
     */
    public void choosePage(int role, int currentPage) {
        Resources resource = getBaseContext().getResources();
        ColorStateList gray = resource.getColorStateList(R.color.gray);
        ColorStateList red = resource.getColorStateList(R.color.red);
        if (role == 0 || role == 2) {
            //0待接单
            if (currentPage == 0) {
                tvOrderState.setText("待接单");
                llFinishMessage.setVisibility(View.GONE);
                llServiceSituation.setVisibility(View.GONE);
                llUpdateStore.setVisibility(View.GONE);
                tvFinalStore.setTextColor(gray);
                llUpdateRemark.setVisibility(View.GONE);
                // INVISIBLE keeps the add-remark button's space in the row, unlike the GONE used
                // for the save button.
                btnAddremark.setVisibility(View.INVISIBLE);
                btnSaveremark.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                btnPass.setText("接单");
            }
            //1跟进中
            if (currentPage == 1) {
                tvOrderState.setText("跟进中");
                llFinishMessage.setVisibility(View.GONE);
                llUpdateStore.setVisibility(View.GONE);
                tvFinalStore.setTextColor(gray);
                tvState.setTextColor(red);
                llFinishTime.setVisibility(View.GONE);
                llUpdateRemark.setVisibility(View.GONE);
                btnAddremark.setVisibility(View.INVISIBLE);
                btnSaveremark.setVisibility(View.GONE);
                btnRefuse.setText("编辑订单");
                btnPass.setText("完成订单");
            }
            //2已完成
            if (currentPage == 2) {
                tvOrderState.setText("已完成");
                llUpdateStore.setVisibility(View.GONE);
                tvFinalStore.setTextColor(gray);
                llOrderTime.setVisibility(View.GONE);
                llUpdateRemark.setVisibility(View.GONE);
                btnAddremark.setVisibility(View.INVISIBLE);
                btnSaveremark.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
            }
        }
        if (role == 1) {
            if (currentPage == 0) {
                tvOrderState.setText("待接单");
                llFinishMessage.setVisibility(View.GONE);
                llServiceSituation.setVisibility(View.GONE);
                // For role 1 on tab 0 the store row is titled as the recommended store and the
                // final-store row is hidden.
                tvStoreTitle.setText("推荐门店");
                llFinalStore.setVisibility(View.GONE);
                btnSaveremark.setVisibility(View.GONE);
                llFinalRemark.setVisibility(View.GONE);
                llUpdateRemark.setVisibility(View.GONE);
            }
            if (currentPage == 1) {
                tvOrderState.setText("跟进中");
                llFinishMessage.setVisibility(View.GONE);
                llUpdateStore.setVisibility(View.GONE);
                tvState.setTextColor(red);
                tvSales.setTextColor(red);
                llFinishTime.setVisibility(View.GONE);
                btnAddremark.setVisibility(View.INVISIBLE);
                btnSaveremark.setVisibility(View.GONE);
                llUpdateRemark.setVisibility(View.GONE);
                // As in changeView, getIsAgency must be non-null here.
                if (clue.getIsAgency().equals("Y")) {
                    btnRefuse.setText("编辑订单");
                    btnPass.setText("完成订单");
                } else {
                    llButton.setVisibility(View.GONE);
                }
            }
            if (currentPage == 2) {
                tvOrderState.setText("已完成");
                llUpdateStore.setVisibility(View.GONE);
                tvFinalStore.setTextColor(gray);
                llOrderTime.setVisibility(View.GONE);
                llUpdateRemark.setVisibility(View.GONE);
                btnAddremark.setVisibility(View.INVISIBLE);
                btnSaveremark.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btn_pass)
    public void pass() {
        // Taps are ignored until changeView has stored the loaded clue.
        if (clue == null) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // For roles 0 and 2, tab 0 asks for confirmation and accepts with the shared acceptorId,
        // and tab 1 opens OrderCompleteActivity with the clue under "clueDetail". Tab 2 needs no
        // case because choosePage hides the button bar there.
        if (role == 0 || role == 2) {
            if (currentPage == 0) {//接单
                CommonDialog dialog = new CommonDialog(this, R.style.dialog, "确定接单！", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only a confirmed dialog triggers the accept call; the "accept" branch of
                        // changeView then reopens the list on tab 1.
                        if (confirm) {
                            String id = (clue.getId()).toString();
                            getPresenter().accept(ClueListsActivity.acceptorId, id);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
            if (currentPage == 1) {//完成
                intent.setClass(this, OrderCompleteActivity.class);
                bundle.putSerializable("clueDetail", clue);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
        if (role == 1) {
            if (currentPage == 0) {//通过
                // Role 1 must have a recommended store before passing; agency leads already carry
                // "1" from changeView, and others need a pick through the store popup.
                if (clue.getRecommendstoreId() == null) {
                    makeText("请选择门店");
                    return;
                }
                CommonDialog dialog = new CommonDialog(this, R.style.dialog, "确定通过！", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // A null lead id is sent as an empty string; the store id is known to
                            // be non-null after the check above.
                            String s = (clue.getId() == null) ? "" : clue.getId().toString();
                            String shopId = "" + clue.getRecommendstoreId();
                            getPresenter().distribute(ClueListsActivity.distributorId, s, shopId);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
            if (currentPage == 1) {//完成
                intent.setClass(this, OrderCompleteActivity.class);
                bundle.putSerializable("clueDetail", clue);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.btn_refuse)
    public void refuse() {
        if (clue == null) {
            return;
        }
        // The target class depends on role and tab; both edit paths and the reject path pass the
        // lead id as the string extra "saleLeadsId".
        Intent intent = new Intent();
        if (role == 0 || role == 2) {
            if (currentPage == 1) {//编辑订单
                intent.setClass(this, EditClueDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("saleLeadsId", "" + clue.getId());
                intent.putExtras(bundle);
            }
        }
        if (role == 1) {
            if (currentPage == 0) {//不通过
                intent.setClass(this, RejectOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("saleLeadsId", "" + clue.getId());
                intent.putExtras(bundle);
            }
            if (currentPage == 1) {//编辑订单
                intent.setClass(this, EditClueDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("saleLeadsId", "" + clue.getId());
                intent.putExtras(bundle);
            }
        }
        // With roles 0 to 2 and tabs 0 to 2, each pair where choosePage leaves this button visible
        // matches one of the cases above, so the intent has a target class whenever the button can
        // be tapped.
        startActivity(intent);
    }

    /**
     * Switches the remark section into edit mode; the "remark" branch of changeView switches it
     * back.
     */
    @OnClick(R.id.btn_addremark)
    void addRemark() {
        llUpdateRemark.setVisibility(View.VISIBLE);
        llFinalRemark.setVisibility(View.GONE);
        btnSaveremark.setVisibility(View.VISIBLE);
        btnAddremark.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.btn_saveremark)
    void saveRemark() {
        // The edited text is written into the clue before the edit request goes out, so the clue
        // held here carries the new remark whatever the request's outcome.
        clue.setAgencyRemark(tvServiceAgency.getText() + "");
        getPresenter().edit(clue, "remark");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the lead list is started with a refresh flag and no
        // currentPage extra, and this screen is closed.
        startActivity(new Intent(this, ClueListsActivity.class).putExtra("isRefresh", true));
        finish();
    }

    @Override
    protected void onclickActionbarLeftBtn() {
        // The action bar's left button behaves exactly like the system back key, including the
        // list refresh.
        onBackPressed();
    }
}
