/*
 * Screen for writing off (verifying) prepaid deposit codes against orders and submitting them with
 * payment photos and product counts. The "flag" extra picks the mode: from PrepayListsActivity it
 * takes a list of PrepayBean from the extras and hides the order-info block; otherwise it asks the
 * presenter for one order's detail, and changeView renders it. Each bean gets an inflated row in
 * llAddItem. prepayBeanList and viewList stay index-aligned, and each row's code field writes into
 * the bean at the same index. Submitting is a two-step chain: btnPass uploads the picked images
 * via the presenter, then onUploadImagesSuccess builds the write-off parameters and calls
 * writeOff.
 */
package com.valmeza.dongpengapp.prepay.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.blankj.utilcode.util.StringUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.common.MediaResultAdapter;
import com.valmeza.dongpengapp.prepay.model.PrepayBean;
import com.valmeza.dongpengapp.prepay.presenter.PrepayDetailPresenter;
import com.valmeza.dongpengapp.prepay.view.PrepayDetailView;
import com.valmeza.dongpengapp.util.DensityUtil;
import com.valmeza.dongpengapp.util.FormatUtil;
import com.valmeza.dongpengapp.util.StringUtil;
import com.valmeza.dongpengapp.widget.MyRecycleViewItemClickListener;
import com.nirvanawoody.weixinphotoviewer.PhotoActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerificationPassiveActivity extends BaseMVPActivity<PrepayDetailView, PrepayDetailPresenter> implements PrepayDetailView {

    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.tv_dealamount)
    EditText tvDealamount;
    @BindView(R.id.tv_productdetail)
    LinearLayout tvProductdetail;
    @BindView(R.id.edt_a2_num)
    MaterialEditText edtA2Num;
    @BindView(R.id.edt_a2_sum)
    MaterialEditText edtA2Sum;
    @BindView(R.id.edt_b2_num)
    MaterialEditText edtB2Num;
    @BindView(R.id.edt_b2_sum)
    MaterialEditText edtB2Sum;
    @BindView(R.id.edt_c1_num)
    MaterialEditText edtC1Num;
    @BindView(R.id.edt_c1_sum)
    MaterialEditText edtC1Sum;
    @BindView(R.id.edt_e1_num)
    MaterialEditText edtE1Num;
    @BindView(R.id.edt_e1_sum)
    MaterialEditText edtE1Sum;
    @BindView(R.id.met_finishremark)
    MaterialEditText metFinishremark;
    @BindView(R.id.verification_media_recycle_view)
    RecyclerView mediaRecycleView;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_add_prepay)
    TextView tvAddPrepay;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.tv_servicestore)
    TextView tvServicestore;
    @BindView(R.id.tv_accepted)
    TextView tvAccepted;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_ordertime)
    TextView tvOrdertime;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.add_image)
    ImageView add_image;

    /**
     * Either the restored instance state or the launching intent's extras. onSaveInstanceState
     * copies it forward, so the same keys ("flag", "prepayBeanList", "prepayDetail") are readable
     * after recreation.
     */
    private Bundle extras;
    private String flag;
    /**
     * Index i here matches row view i in viewList. Callers add a bean here before addItemLayout
     * appends its view, and setDataChanged uses one position for both lists.
     */
    private List<PrepayBean> prepayBeanList = new ArrayList<>();
    private List<View> viewList = new ArrayList<>();
    private boolean isPassivity = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A saved bundle holds the original extras, because onSaveInstanceState puts them all into
        // outState.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_passive);
        ButterKnife.bind(this);

        flag = extras.getString("flag");
        // Set before initView because initView reads it to decide whether to hide llOrderInfo.
        isPassivity = "PrepayListsActivity".equals(flag);
        initActionBar();
        initView();
        initImageLoader();
        // The add button is hidden in both modes, so tvAddPrepayClick only runs if something makes
        // it visible again.
        tvAddPrepay.setVisibility(View.GONE);
        if ("PrepayListsActivity".equals(flag)) {
            isPassivity = true;
            // The list extra may be missing; in that case no rows are added and prepayBeanList
            // stays empty, so btnPass later stops at its empty-list check.
            List<PrepayBean> beanList = (List<PrepayBean>) extras.getSerializable("prepayBeanList");
            if (beanList != null) {
                prepayBeanList.addAll(beanList);
            }
            for (PrepayBean bean : prepayBeanList) {
                addItemLayout(bean);
            }
        } else {
            PrepayBean prepayBean = (PrepayBean) extras.getSerializable("prepayDetail");
            // Detail mode renders nothing yet; the presenter answers through changeView, which
            // fills the list and the order info.
            getPresenter().getOrderDetail("" + prepayBean.getConsignmentCode());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Copying all original extras means the next onCreate sees the same flag and beans; edits
        // made since launch are not in extras.
        outState.putAll(extras);
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        if (isPassivity) {
            llOrderInfo.setVisibility(View.GONE);
        } else {
            llOrderInfo.setGravity(Gravity.NO_GRAVITY);
        }
        // Mirrors the typed deal amount into tvB, which is what btnPass validates and what
        // onUploadImagesSuccess sends as totalAmount.
        tvDealamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Valid money text, for example "150.00", is copied into tvB as typed; anything
                // else replaces tvB with two spaces rather than leaving an old value there.
                if (FormatUtil.isMoney(s.toString()))
                    tvB.setText(s.toString());
                else
                    tvB.setText("  ");
            }
        });
    }

    private void initActionBar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("核销");
    }

    @NonNull
    @Override
    public PrepayDetailPresenter createPresenter() {
        return new PrepayDetailPresenter(this);
    }


    @OnClick(R.id.tv_add_prepay)
    public void tvAddPrepayClick(View view) {
        // A new blank row is allowed only when the last bean already has a non-blank write-off
        // code. With an empty list the prompt is shown instead, so rows can never be started from
        // nothing here.
        if (prepayBeanList.size() > 0 && !StringUtils.isTrimEmpty(prepayBeanList.get(prepayBeanList.size() - 1).getWriteOff())) {
            PrepayBean prepayBean = new PrepayBean();
            prepayBeanList.add(prepayBean);
            addItemLayout(prepayBean);
        } else {
            makeText("请填写完当前核销码");
        }
    }

    @Override
    public void changeView(Object... views) {
        super.changeView(views);
        if (views[0] instanceof PrepayBean) {
            prepayBeanList.clear();
            prepayBeanList.add(((PrepayBean) (views[0])));
            for (PrepayBean bean : prepayBeanList) {
                addItemLayout(bean);
            }
            updateView((PrepayBean) views[0]);
        }
    }

    private void updateView(PrepayBean prepayBean) {
        // Fills the order-info block that initView leaves visible in detail mode.
        StringUtil.setPrepayStore(tvServicestore, prepayBean, "");
        tvState.setText(StringUtil.judgeStatus(prepayBean.getStatus()));
        tvOrdertime.setText(prepayBean.getAppointmentDate());
        tvSales.setText(prepayBean.getAcceptedBy());
        tvAccepted.setText(prepayBean.getAcceptedComment());
        tvService.setText(prepayBean.getAgencyComment());
    }

    @Override
    public void startIntent(String name, Bundle bundle) {
        super.startIntent(name, bundle);
        // Only the "PrepayListsActivity" name is handled: it opens the list with isRefresh set to
        // true and finishes this screen, so back does not return here.
        if (name.equals("PrepayListsActivity")) {
            Intent intent = new Intent(this, PrepayListsActivity.class);
            intent.putExtra("isRefresh", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void setDataChanged(Object... object) {
        super.setDataChanged(object);
        int position = (int) object[1];
        if (object[0] instanceof PrepayBean) {
            prepayBeanList.set(position, (PrepayBean) object[0]);
            updateItemLayout(viewList.get(position), prepayBeanList.get(position));
            MaterialEditText tv_verificationcode = viewList.get(position).findViewById(R.id.tv_verificationcode);
            // The replacement bean takes the code currently in the field, so onUploadImagesSuccess
            // still sees a write-off code for this row.
            prepayBeanList.get(position).setWriteOff(tv_verificationcode.getText().toString().trim());
            Drawable drawable = DpApplication.getInstance().getResources().getDrawable(R.mipmap.ic_true);
            // setCompoundDrawables draws nothing for a drawable without bounds, so its intrinsic
            // minimum size is set first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_verificationcode.setCompoundDrawables(null, null, drawable, null);
        } else {
            // The blank bean has no items, so updateItemLayout leaves the row's earlier text in
            // place; only the icon changes.
            prepayBeanList.set(position, new PrepayBean());
            updateItemLayout(viewList.get(position), prepayBeanList.get(position));
            MaterialEditText tv_verificationcode = viewList.get(position).findViewById(R.id.tv_verificationcode);
            Drawable drawable = DpApplication.getInstance().getResources().getDrawable(R.mipmap.ic_false);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_verificationcode.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void addItemLayout(PrepayBean prepayBean) {
        // Inflated without a parent and attached at the end by llAddItem.addView, so rows appear
        // in list order.
        View view = LayoutInflater.from(this).inflate(R.layout.item_prepay_code, null);
        viewList.add(view);
        LinearLayout ll_deposit = view.findViewById(R.id.ll_deposit);
        MaterialEditText tv_verificationcode = view.findViewById(R.id.tv_verificationcode);
        updateItemLayout(view, prepayBean);

        // Stores the typed code into the bean after a 2s pause in typing
        tv_verificationcode.addTextChangedListener(new TextWatcher() {
            String code_string = "";
            // Captured once, right after this row's view was appended, so row i's watcher always
            // writes to prepayBeanList index i.
            int position = viewList.size() - 1;
            MyRunnable delayRun = new MyRunnable();
            Handler handler = new Handler();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending run means only the last edit within 2000 ms is stored.
                // For example, typing "12" and then "123" within two seconds stores only "123".
                if (delayRun != null)
                    handler.removeCallbacks(delayRun);
                code_string = s.toString();
                delayRun.setCode(code_string, position);
                handler.postDelayed(delayRun, 2000);
            }
        });
        llAddItem.addView(view);
    }

    /**
     * Each row's watcher owns one instance. setCode overwrites the pending code and index before
     * the instance is reposted, so a later run always uses the latest text.
     */
    private class MyRunnable implements Runnable {
        String code = "";
        int position = 0;

        public void setCode(String code, int position) {
            this.code = code;
            this.position = position;
        }

        @Override
        public void run() {
            prepayBeanList.get(position).setWriteOff(code);

        }
    }

    private void updateItemLayout(View view, PrepayBean prepayBean) {
        // The row is tagged with the bean's id, so a replaced bean retags its row.
        view.setTag(prepayBean.getId());
        TextView tvCodeIc = view.findViewById(R.id.tv_code_ic);
        TextView tvDepositname = view.findViewById(R.id.tv_depositname);
        TextView tvDeduction = view.findViewById(R.id.tv_deduction);
        TextView tvTimelimit = view.findViewById(R.id.tv_timelimit);
        TextView tvCondition = view.findViewById(R.id.tv_condition);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        TextView tvClientName = view.findViewById(R.id.tv_clientname);
        TextView tvServiceaddress = view.findViewById(R.id.tv_serviceaddress);
        ImageView logo_ig = view.findViewById(R.id.logo_ig);

        // Beans without items, such as the blank ones made in tvAddPrepayClick and setDataChanged,
        // leave every text field of the row untouched.
        if (prepayBean.getItems() == null || prepayBean.getItems().size() == 0) {

        } else {
            PrepayBean.PrePayItemEntity itemEntity = prepayBean.getItems().get(0);
            if (itemEntity != null) {
                tvDepositname.setText(itemEntity.getpName());
                tvDeduction.setText("暂无数据");
                tvTimelimit.setText(itemEntity.getLimitedTime());
                tvCondition.setText(itemEntity.getpDescription());
                tvPhone.setText(prepayBean.getPhone1());
                tvClientName.setText(prepayBean.getFirstName());
                StringUtil.setPrepayAddress(tvServiceaddress, prepayBean);

                // The logo is chosen by a case-insensitive match on salesApplication. Any other
                // value, null included, falls through to the zxb_tqdj_valmeza image.
                if ("TMALL".equalsIgnoreCase(prepayBean.getSalesApplication())) {
                    logo_ig.setBackground(DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_tmall));
                } else if ("JD".equalsIgnoreCase(prepayBean.getSalesApplication())) {
                    logo_ig.setBackground(DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_jd));
                } else if ("VIP".equalsIgnoreCase(prepayBean.getSalesApplication())) {
                    logo_ig.setBackground(DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_wph));
                } else if ("SUNING".equalsIgnoreCase(prepayBean.getSalesApplication())) {
                    logo_ig.setBackground(DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_suning));
                } else {
                    logo_ig.setBackground(DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_valmeza));
                }
            }
        }
    }

    @Override
    public void onUploadImagesSuccess(List<String> result) {
        List<Map<String, String>> items = new ArrayList<>();
        for (PrepayBean b : prepayBeanList) {
            if (!StringUtils.isTrimEmpty(b.getConsignmentCode()) && !StringUtils.isTrimEmpty(b.getWriteOff())) {
                Map<String, String> itemMap = new HashMap<>();
                itemMap.put("hexiaoma", b.getWriteOff());
                itemMap.put("consignmentCode", b.getConsignmentCode());
                items.add(itemMap);
            }
        }
        List<String> productList = new ArrayList<>();
        // A product line is sent only when both its count and its sum are filled, as
        // "type,count,sum". For example, 3 A2 items totalling 150 become "A2,3,150".
        if (!StringUtils.isTrimEmpty(edtA2Num.getText().toString()) && !StringUtils.isTrimEmpty(edtA2Sum.getText().toString()))
            productList.add("A2," + edtA2Num.getText().toString() + "," + edtA2Sum.getText().toString());
        if (!StringUtils.isTrimEmpty(edtB2Num.getText().toString()) && !StringUtils.isTrimEmpty(edtB2Sum.getText().toString()))
            productList.add("B2," + edtB2Num.getText().toString() + "," + edtB2Sum.getText().toString());
        if (!StringUtils.isTrimEmpty(edtC1Num.getText().toString()) && !StringUtils.isTrimEmpty(edtC1Sum.getText().toString()))
            productList.add("C1," + edtC1Num.getText().toString() + "," + edtC1Sum.getText().toString());
        if (!StringUtils.isTrimEmpty(edtE1Num.getText().toString()) && !StringUtils.isTrimEmpty(edtE1Sum.getText().toString()))
            productList.add("E1," + edtE1Num.getText().toString() + "," + edtE1Sum.getText().toString());
        // With no complete code pairs the request is not sent, even though the images were already
        // uploaded.
        if (items.size() < 1)
            makeText("请输入核销码");
        else {
            Map<String, Object> params = new HashMap<>();
            params.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
            params.put("items", items);
            // The upload results are sent as one string in List.toString form, for example "[a,
            // b]".
            params.put("documents", result.toString());
            params.put("remark", metFinishremark.getText().toString());
            params.put("productList", productList);
            params.put("totalAmount", tvB.getText().toString());
            params.put("moblieModel", "");
            getPresenter().writeOff(params);
        }
    }

    @Override
    public void writeOffSuccess() {
        makeText("核销成功");
    }

    @Override
    public void onUploadImagesFail(String result_note) {
        makeText(result_note);
    }

    @OnClick(R.id.btn_pass)
    public void btnPass(View view) {
        // The checks run in this order: a valid amount in tvB, then 1 to 5 picked images, then at
        // least one bean. Six images, for example, only shows the "at most five" message.
        if (!FormatUtil.isMoney(tvB.getText().toString())) {
            makeText("请输入有效金额");
            return;
        }
        mediaList = mAdapter.getMedias();
        if (mediaList != null && mediaList.size() > 0) {
            if (mediaList.size() > 5) {
                makeText("最多只能上传五张！");
            } else {
                String[] path = new String[mediaList.size()];
                for (int i = 0; i < mediaList.size(); i++) {
                    path[i] = mediaList.get(i).getPath();
                }
                Map<String, Object> mapParams = new HashMap<>();
                if (prepayBeanList.isEmpty()) {
                    makeText("请输入核销码");
                    return;
                }
                // Only the first bean's consignment code goes with the upload, even when several
                // rows exist.
                mapParams.put("consignmentId", prepayBeanList.get(0).getConsignmentCode());
                getPresenter().uploadImages(mapParams, path);

            }
        } else {
            makeText("请上传收款凭证!");
        }
    }

    /**
     * Tags the Boxing picker request so onActivityResult can tell its result apart.
     */
    private static final int REQUEST_CODE = 1024;
    private MediaResultAdapter mAdapter;
    List<BaseMedia> mediaList;

    void initImageLoader() {
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The grid column count comes from the screen width converted by DensityUtil.px2Dip,
        // divided by 64 with integer division, minus one. For example, 360 gives 5, so the grid
        // has 4 columns.
        int width = (DensityUtil.px2Dip(this, dm.widthPixels)) / 64;
        mAdapter = new MediaResultAdapter(false, true, 5);
        mediaRecycleView.setLayoutManager(new GridLayoutManager(this, width - 1));
        mediaRecycleView.setAdapter(mAdapter);
        mediaRecycleView.addItemDecoration(new SpacesItemDecoration(8));
        mAdapter.setItemClickListener(new MyRecycleViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The screen bounds of each grid child are gathered so the photo viewer can open
                // from the tapped thumbnail. This relies on child i of the parent showing media i.
                ViewGroup parent = (ViewGroup) v.getParent();
                List<BaseMedia> medias = mAdapter.getMedias();
                Rect bound;
                List<Rect> bounds = new ArrayList<>();
                View imgView;
                for (int i = 0; i < medias.size(); i++) {
                    bound = new Rect();
                    imgView = parent.getChildAt(i);
                    imgView.getGlobalVisibleRect(bound);
                    bounds.add(bound);
                }

                List<String> imgs = new ArrayList<>();
                for (BaseMedia media : medias) {
                    String imgUri = media.getPath();
                    imgs.add(imgUri);
                }

                Intent intent = new Intent(VerificationPassiveActivity.this, PhotoActivity.class);
                String[] urls = new String[medias.size()];
                for (int i = 0; i < urls.length; i++) {
                    urls[i] = imgs.get(i);
                }
                // PhotoActivity gets every image path, the tapped index and the matching bounds.
                // overridePendingTransition(0, 0) turns off the default window animation so the
                // viewer can handle the transition itself.
                intent.putExtra("imgUrls", urls);
                intent.putExtra("index", position);
                intent.putExtra("bounds", (ArrayList<Rect>) bounds);
                VerificationPassiveActivity.this.startActivity(intent);
                VerificationPassiveActivity.this.overridePendingTransition(0, 0);
            }

            @Override
            public void onPlusClick(View v, int position) {

            }
        });

        add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the multi-image picker with camera and GIF support. The chosen media come
                // back through onActivityResult under REQUEST_CODE.
                BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.mipmap.ic_boxing_camera_white).needGif();
                Boxing.of(singleImgConfig).withIntent(VerificationPassiveActivity.this, BoxingActivity.class).start(VerificationPassiveActivity.this, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early and keeps the current media list.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (mediaRecycleView != null && mAdapter != null) {
            mediaRecycleView.setVisibility(View.VISIBLE);
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (requestCode == REQUEST_CODE) {
                // The picker result replaces the adapter's whole list rather than adding to it.
                // btnPass then reads the list back through getMedias.
                mAdapter.setList(medias);
            }
        }
    }
}
