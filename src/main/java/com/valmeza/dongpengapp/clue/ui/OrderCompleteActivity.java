/*
 * Screen for closing a sales clue as a completed order. The user enters a deal amount, optional
 * quantity and price pairs for four product lines, a remark and up to five photos, then confirms.
 * The clue arrives as a serializable extra and survives recreation because the extras are copied
 * into the saved state. Photos come from the Boxing picker and are shown in a grid; tapping one
 * opens a full-screen viewer. Submitting validates the fields and fills the clue's order items,
 * then after confirmation uploads the grid's photos through the presenter. The upload-success
 * callback finishes filling the clue and asks the presenter to save it, and changeView then
 * returns to the clue list.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.clue.model.ESaleLeadsOrderStatus;
import com.valmeza.dongpengapp.clue.model.SaleLeadsGoods;
import com.valmeza.dongpengapp.clue.presenter.OrderCompletePresenter;
import com.valmeza.dongpengapp.clue.view.OrderCompleteView;
import com.valmeza.dongpengapp.common.CommonDialog;
import com.valmeza.dongpengapp.common.MediaResultAdapter;
import com.valmeza.dongpengapp.util.DensityUtil;
import com.valmeza.dongpengapp.util.FormatUtil;
import com.valmeza.dongpengapp.widget.MyRecycleViewItemClickListener;
import com.nirvanawoody.weixinphotoviewer.PhotoActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCompleteActivity extends BaseMVPActivity<OrderCompleteView, OrderCompletePresenter> implements OrderCompleteView {
    private Context context = this;
    /**
     * Ties the picker launch in initImageLoader to the result handled in onActivityResult.
     */
    private final static int REQUEST_CODE = 1024;
    /**
     * Key of the serialized Clue in the intent extras and in the saved state.
     */
    public static String EXTRA_NAME = "clueDetail";
    private Clue clue;
    private MediaResultAdapter mAdapter;
    /**
     * Latest picker result, added to the grid. Submit uploads the grid's list instead.
     */
    ArrayList<BaseMedia> medias;
    /**
     * Holds either the saved state or the launch extras; onSaveInstanceState writes it back so the
     * clue can be read again after recreation.
     */
    private Bundle extras;
    @BindView(R.id.met_qty_cizhuan)
    MaterialEditText metQtyCizhuan;//瓷砖数量
    @BindView(R.id.met_price_cizhuan)
    MaterialEditText metPriceCizhuan;//瓷砖单价
    @BindView(R.id.met_qty_jieju)
    MaterialEditText metQtyJieju;  //洁具数量
    @BindView(R.id.met_price_jieju)
    MaterialEditText metPriceJieju;  //洁具单价
    @BindView(R.id.met_qty_tuliao)
    MaterialEditText metQtyTuliao;  //涂料数量
    @BindView(R.id.met_price_tuliao)
    MaterialEditText metPriceTuliao;  //涂料单价
    @BindView(R.id.met_qty_mudiban)
    MaterialEditText metQtyMudiban; //木地板数量
    @BindView(R.id.met_price_mudiban)
    MaterialEditText metPriceMudiban;//木地板价格
    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    /**
     * submit checks this text with FormatUtil.isMoney, and onUploadImagesSuccess parses it into
     * the clue's total.
     */
    @BindView(R.id.met_reason)
    MaterialEditText metReason;//成交金额
    @BindView(R.id.client_remark)
    MaterialEditText clientRemark;  //客户备注
    @BindView(R.id.media_recycle_view)
    RecyclerView mediaRecycleView;
    @BindView(R.id.btn_cancel)
    Button btnCancel;  //取消
    @BindView(R.id.btn_submit)
    Button btnSubmit;  //确认提交
    @BindView(R.id.add_image)
    ImageView add_image; //添加图片按钮

    @NonNull
    @Override
    public OrderCompletePresenter createPresenter() {
        return new OrderCompletePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are chosen before super.onCreate. Saved state wins over the intent because
        // onSaveInstanceState copied the original extras into it.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complete);
        ButterKnife.bind(this);
        // Precondition: the chosen bundle carries a Clue under EXTRA_NAME, since submit and the
        // upload callback use clue without a null check.
        clue = (Clue) extras.getSerializable(EXTRA_NAME);
        initActionbar();
        initImageLoader();

        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Copying every extra into the outgoing state is what lets onCreate read the clue from
        // savedInstanceState.
        outState.putAll(extras);
        super.onSaveInstanceState(outState);
    }

    void initActionbar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("完成订单");
    }

    void initImageLoader() {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        //最大列数-1。
        int maxCol = (DensityUtil.px2Dip(this, dm.widthPixels) / 64) - 1;
        mAdapter = new MediaResultAdapter(false, true, 5);
        // maxCol uses integer division on the width in dp. A width that converts to 360 gives 360
        // / 64 = 5, minus one, so 4 columns. GridLayoutManager needs a span count of at least 1,
        // so this holds only for widths of 128 dp or more.
        mediaRecycleView.setLayoutManager(new GridLayoutManager(this, maxCol));
        mediaRecycleView.setAdapter(mAdapter);
        mediaRecycleView.addItemDecoration(new SpacesItemDecoration(8));

        mAdapter.setItemClickListener(new MyRecycleViewItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Bounds are read from the clicked item's siblings, so the grid must hold one
                // child view per media item, in the same order, because index i is used for both.
                ViewGroup parent = (ViewGroup) v.getParent();
                List<BaseMedia> medias = mAdapter.getMedias();
                ArrayList<Rect> rects = new ArrayList<>();
                for (int i = 0; i < medias.size(); i++) {
                    Rect r = new Rect();
                    View view = parent.getChildAt(i);
                    // Screen-space rectangles for every thumbnail go to PhotoActivity as "bounds",
                    // together with the tapped position as "index".
                    view.getGlobalVisibleRect(r);
                    rects.add(r);
                }
                List<String> imageUrls = new ArrayList<>();
                for (BaseMedia media : medias) {
                    imageUrls.add(media.getPath());
                }

                Intent intent = new Intent(OrderCompleteActivity.this, PhotoActivity.class);
                // The path list is copied into an array of the same length because the viewer
                // receives imgUrls as a String array extra.
                String imgUrls[] = new String[medias.size()];
                for (int i = 0; i < imgUrls.length; i++) {
                    imgUrls[i] = imageUrls.get(i);
                }

                intent.putExtra("imgUrls", imgUrls);
                intent.putExtra("index", pos);
                intent.putExtra("bounds", rects);
                startActivity(intent);
                // Zero for both animations turns off the default activity transition.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onPlusClick(View v, int pos) {
            }
        });

        add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multi-image mode, with a camera entry and GIFs allowed; REQUEST_CODE matches the
                // case handled in onActivityResult.
                BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.mipmap.ic_boxing_camera_white).needGif();
                Boxing.of(config).withIntent(OrderCompleteActivity.this, BoxingActivity.class).start(OrderCompleteActivity.this, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing, and a result is applied only while the grid and adapter
        // exist.
        if (resultCode == Activity.RESULT_OK) {
            if (mediaRecycleView != null && mAdapter != null) {
                mediaRecycleView.setVisibility(View.VISIBLE);
                // Each successful pick is added to the grid's list.
                medias = Boxing.getResult(data);
                // Only REQUEST_CODE updates the adapter; any other request code still stores its
                // result in medias.
                switch (requestCode) {
                    case REQUEST_CODE:
                        mAdapter.setList(medias);
                        break;
                }
            }
        }
    }

    @OnClick({R.id.btn_submit})
    public void submit() {
        // The amount is validated first and on its own, so an invalid amount stops submit before
        // any product row is read.
        if (!FormatUtil.isMoney(metReason.getText().toString().trim())) {
            makeText("请填写有效的成交金额");
            return;
        }
        List<SaleLeadsGoods> products = new ArrayList<>();
        // Each product line falls into one of three cases. If the quantity passes isNumber and the
        // price passes isMoney, a SaleLeadsGoods with category code "01" to "04" is added.
        // Otherwise, if either field has non-blank text, the user is told to finish or clear that
        // line and submit stops. If both are blank, the line is skipped.
        if (FormatUtil.isNumber(metQtyCizhuan.getText().toString()) && FormatUtil.isMoney(metPriceCizhuan.getText().toString())) {
            // The arguments run price, quantity, clue id as text, then the line's category code.
            SaleLeadsGoods saleLeadsGoods = new SaleLeadsGoods(metPriceCizhuan.getText().toString(), metQtyCizhuan.getText().toString(), clue.getId() + "", "01");
            products.add(saleLeadsGoods);
        } else if (!StringUtils.isTrimEmpty(metQtyCizhuan.getText().toString()) || !StringUtils.isTrimEmpty(metPriceCizhuan.getText().toString())) {
            makeText("请填写完整的瓷砖信息，或清除");
            return;
        }

        if (FormatUtil.isNumber(metQtyJieju.getText().toString()) && FormatUtil.isMoney(metPriceJieju.getText().toString())) {
            SaleLeadsGoods saleLeadsGoods = new SaleLeadsGoods(metPriceJieju.getText().toString(), metQtyJieju.getText().toString(), clue.getId() + "", "02");
            products.add(saleLeadsGoods);
        } else if (!StringUtils.isTrimEmpty(metQtyJieju.getText().toString()) || !StringUtils.isTrimEmpty(metPriceJieju.getText().toString())) {
            makeText("请填写完整的洁具信息，或清除");
            return;
        }

        if (FormatUtil.isNumber(metQtyTuliao.getText().toString()) && FormatUtil.isMoney(metPriceTuliao.getText().toString())) {
            SaleLeadsGoods saleLeadsGoods = new SaleLeadsGoods(metPriceTuliao.getText().toString(), metQtyTuliao.getText().toString(), clue.getId() + "", "03");
            products.add(saleLeadsGoods);
        } else if (!StringUtils.isTrimEmpty(metQtyTuliao.getText().toString()) || !StringUtils.isTrimEmpty(metPriceTuliao.getText().toString())) {
            makeText("请填写完整的涂料信息，或清除");
            return;
        }
        if (FormatUtil.isNumber(metQtyMudiban.getText().toString()) && FormatUtil.isMoney(metPriceMudiban.getText().toString())) {
            SaleLeadsGoods saleLeadsGoods = new SaleLeadsGoods(metPriceMudiban.getText().toString(), metQtyMudiban.getText().toString(), clue.getId() + "", "04");
            products.add(saleLeadsGoods);
        } else if (!StringUtils.isTrimEmpty(metQtyMudiban.getText().toString()) || !StringUtils.isTrimEmpty(metPriceMudiban.getText().toString())) {
            makeText("请填写完整的木地板信息，或清除");
            return;
        }

        // With no rows filled, the clue's existing order item list is left as it is rather than
        // replaced by an empty one.
        if (products.size() != 0) {
            clue.setOrderItemList(products);
        }


        // Nothing is uploaded or saved until the user confirms this dialog; declining does nothing
        // further here.
        new CommonDialog(this, R.style.dialog, "确定完成订单！", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(final Dialog dialog, boolean confirm) {
                if (confirm) {
                    // With no photo in the grid, the dialog stays open with a prompt.
                    // More than five photos also keeps it open.
                    List<BaseMedia> medias = mAdapter.getMedias();
                    if (medias == null || medias.isEmpty()) {
                        makeText("请上传图片");
                    } else {
                        if (medias != null && medias.size() > 0) {
                            if (medias.size() > 5) {
                                makeText("最多只能上传五张！");
                                return;
                            }

                            // Only local paths are sent, and the upload is keyed by the clue id
                            // under consignmentId. The two upload callbacks below handle the
                            // outcome.
                            String[] paths = new String[medias.size()];
                            for (int i = 0; i < medias.size(); i++) {
                                paths[i] = medias.get(i).getPath();
                            }
                            Map<String, Object> params = new HashMap<>();
                            params.put("consignmentId", clue.getId());
                            getPresenter().uploadImages(params, paths);
                        }
                        // The dialog closes once the upload has been started, before its result is
                        // known.
                        dialog.dismiss();
                    }

                }
            }
        }).show();


    }

    @Override
    public void changeView(Object... value) {
        // Needs at least one value, and only the string "edit" is acted on: it opens
        // ClueListsActivity, shows a success toast and finishes this screen.
        if (value[0] instanceof String) {
            if (value[0].equals("edit")) {
                toListActivity(this, ClueListsActivity.class, 1, true, "");
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
                this.finish();
            }

        }
    }


    @Override
    public void onUploadImagesSuccess(List<String> result) {
        // For a clue whose agency flag is "Y", the recommend store id is set to "1" before saving.
        if (clue.getIsAgency().equals("Y")) {
            clue.setRecommendstoreId("1");
        }
        // The rest of the form is copied onto the clue only here, after the photos have uploaded,
        // so a failed upload leaves the clue's total, remark and status unchanged.
        clue.setTotal(Double.parseDouble(metReason.getText().toString()));
        clue.setFinishRemark(clientRemark.getText() == null ? "" : clientRemark.getText().toString());
        // The status is looked up in ESaleLeadsOrderStatus by the English name "success". The
        // string form of the upload result list becomes the order pictures before edit saves the
        // clue.
        clue.setSaleLeadsStatus(ESaleLeadsOrderStatus.getByNameEn("success").getStatusId());
        clue.setOrderPic(result.toString());
        getPresenter().edit(clue);
    }

    @Override
    public void onUploadImagesFail(String errorMessage) {
        // The clue is not saved and the screen stays open, so submit can be tried again.
        makeText("上传图片失败");
    }
}
