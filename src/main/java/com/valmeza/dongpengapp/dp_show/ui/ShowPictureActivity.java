/*
 * Screen for publishing a photo post: the user picks pictures into a grid, enters a product
 * number, chooses scene, style and privacy, and taps the action-bar button to publish. Data goes
 * through ShowPicturePresenter. initQuery requests scene data and the number dialog requests a
 * product, and the answers return through changeView, which fills seekBean, sceneBean and their
 * text views. Choices from SelectActivity and the Boxing picker come back through
 * onActivityResult, keyed by request code. Publishing is refused until seekBean and the scene,
 * style and content text are set; the field map then goes with the adapter's pictures to
 * CompressPicture.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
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
import com.blankj.utilcode.util.ToastUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.common.MediaResultAdapter;
import com.valmeza.dongpengapp.dp_show.bean.SceneBean;
import com.valmeza.dongpengapp.dp_show.bean.SeekBean;
import com.valmeza.dongpengapp.dp_show.presenter.ShowPicturePresenter;
import com.valmeza.dongpengapp.dp_show.view.ShowPictureView;
import com.valmeza.dongpengapp.util.DensityUtil;
import com.valmeza.dongpengapp.util.DialogUtils;
import com.valmeza.dongpengapp.widget.MyRecycleViewItemClickListener;
import com.valmeza.dongpengapp.widget.TEditText;
import com.nirvanawoody.weixinphotoviewer.PhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowPictureActivity extends BaseMVPActivity<ShowPictureView, ShowPicturePresenter>
        implements ShowPictureView {

    @BindView(R.id.picture_recycle)
    RecyclerView picture_recycle;
    @BindView(R.id.effect_rb)
    RadioButton effect_rb;
    @BindView(R.id.real_rb)
    RadioButton real_rb;
    @BindView(R.id.product_type)
    TextView product_type;
    @BindView(R.id.effect_scene)
    TextView effect_scene;
    @BindView(R.id.effect_style)
    TextView effect_style;
    @BindView(R.id.product_num)
    TextView product_num;
    /**
     * Tapping this row opens the product number dialog through the listener set in initView.
     */
    @BindView(R.id.click_show_dialog)
    RelativeLayout click_show_dialog;
    /**
     * Shows the chosen privacy label; the publish handler maps this text to the privacy value
     * sent.
     */
    @BindView(R.id.nick_name)
    TextView nick_name;
    @BindView(R.id.content_et)
    TEditText content_et;

    /**
     * Product found for the typed number; null until the presenter answers, and reset to null on
     * each new number, which blocks publishing until that lookup succeeds.
     */
    private SeekBean seekBean;
    /**
     * Grid adapter holding the chosen pictures; created in onCreate with arguments true and 9 and
     * refilled when the picker returns.
     */
    private MediaResultAdapter signAdapter;
    /**
     * Created by the first showDialog call and reused afterwards, together with input_et, its text
     * field.
     */
    AlertDialog InputDialog;
    TextView input_et;
    /**
     * Scene and style lists from the presenter; while null, style_ll and scene_ll offer a retry
     * dialog instead of opening a list.
     */
    private SceneBean sceneBean;
    /**
     * Request codes for the three SelectActivity launches; they must differ from each other and
     * from REQUEST_CODE because onActivityResult picks the target text view by code alone.
     */
    final int STYLE_JUMP = 0x00000101;
    final int SCENE_JUMP = 0x00000202;
    final int NICK_NAME = 0x00000303;
    private final int REQUEST_CODE = 22627;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_show);
        // Binding must come before initBar and initView, which use the bound views, and before
        // initImageLoader, which needs picture_recycle.
        ButterKnife.bind(this);
        initBar();
        initView();
        initQuery();
        signAdapter = new MediaResultAdapter(true, 9);
        initImageLoader(signAdapter, picture_recycle, true);
    }

    private void initView() {
        // The picture type defaults to the effect option; publishing sends "1" when it is checked
        // and "0" otherwise.
        effect_rb.setChecked(true);
        click_show_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    @OnClick(R.id.style_ll)
    public void style_ll() {

        // Opens the style list from the scene data; without data it shows a dialog whose confirm
        // button reruns initQuery before dismissing.
        if (sceneBean != null) {
            Intent intent = new Intent(this, SelectActivity.class);
            intent.putExtra("list", (Serializable) sceneBean.getStyleList());
            startActivityForResult(intent, STYLE_JUMP);
        } else {
            DialogUtils.showAlert(this, "场景数据获取失败", "是否重新获取", "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            initQuery();
                            dialogInterface.dismiss();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();

                        }
                    });
        }
    }

    @OnClick(R.id.scene_ll)
    public void scene_ll() {
        // Same flow as style_ll, using the scene list and SCENE_JUMP so the result lands in
        // effect_scene.
        if (sceneBean != null) {
            Intent intent = new Intent(this, SelectActivity.class);
            intent.putExtra("list", (Serializable) sceneBean.getScenceList());
            startActivityForResult(intent, SCENE_JUMP);
        } else {
            DialogUtils.showAlert(this, "场景数据获取失败", "是否重新获取", "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            initQuery();
                            dialogInterface.dismiss();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();

                        }
                    });
        }
    }

    @OnClick(R.id.name_ll)
    public void nick_name() {
        // These labels must match the strings the publish handler compares against nick_name's
        // text: the second maps to privacy "1", the first to "0", and anything else, including the
        // third or an untouched field, to "2".
        List<String> options = new ArrayList<>();
        options.add("公开");
        options.add("匿名发布");
        options.add("隐私");
        Intent intent = new Intent(this, SelectActivity.class);
        intent.putExtra("list", (Serializable) options);
        startActivityForResult(intent, NICK_NAME);
    }

    private void initQuery() {
        mPresenter.RequestScene();
    }

    @NonNull
    @Override
    public ShowPicturePresenter createPresenter() {
        return new ShowPicturePresenter(this);
    }

    @Override
    public void initBar() {
        setActionBarVisible(true, false, true);
        setActionbarTitle("我要晒图");
        setActionbarRightBtn("发布");
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<String, Object>();
                // All four checks must pass before the picture check. For example, a typed number
                // whose lookup has not returned leaves seekBean null and shows the fill-in toast
                // even when every text field is filled.
                if (seekBean != null
                        && !effect_scene.getText().toString().trim().equals("")
                        && !effect_style.getText().toString().trim().equals("")
                        && !content_et.getText().toString().trim().equals("")) {
                    // Only a null list from the adapter triggers the picture toast; any other list
                    // goes on to CompressPicture.
                    if (signAdapter.getMedias() == null) {
                        ToastUtils.showShort("最少选择一张图片上传");
                    } else {
                        if (effect_rb.isChecked()) {
                            params.put("pictureType","1");
                        } else {
                            params.put("pictureType","0");
                        }
                        if (nick_name.getText().toString().trim().equals("匿名发布")) {
                            params.put("privacy","1");
                        } else if (nick_name.getText().toString().trim().equals("公开")) {
                            params.put("privacy","0");
                        } else {
                            params.put("privacy","2");
                        }
                        // Store name and id come from the logged-in user held by DpApplication;
                        // the product number sent is the code from the looked-up SeekBean, not the
                        // text shown in product_num.
                        params.put("location",DpApplication.getInstance().getAppUser().getStoreName());
                        params.put("userId", DpApplication.getInstance().getAppUser().getId());
                        params.put("productNum",seekBean.getProductCode());
                        params.put("productCategory",product_type.getText().toString().trim());
                        params.put("scenceStatus", effect_scene.getText().toString().trim());
                        params.put("content", content_et.getText().toString().trim());
                        params.put("styleStatus",effect_style.getText().toString().trim());
                        mPresenter.CompressPicture(signAdapter, params);
                    }
                } else {
                    ToastUtils.showShort("请把信息填写完整");
                }
            }
        });
    }

    void initImageLoader(final MediaResultAdapter mAdapter, RecyclerView recyclerView, final boolean show) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Column count is the px2Dip width divided by 64 with integer division, then reduced by
        // one: a value of 360 gives 5, so the grid has 4 columns.
        int columnNum = DensityUtil.px2Dip(this, dm.widthPixels) / 64;
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, columnNum - 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(8));
        mAdapter.setItemClickListener(new MyRecycleViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // the grid: its i-th child is the cell of the i-th picture
                ViewGroup parent = recyclerView;
                // One screen rectangle per picture, in adapter order, is sent as "bounds" with the
                // tapped index, so the viewer receives the grid's cell positions.
                List<BaseMedia> medias = mAdapter.getMedias();
                ArrayList<Rect> rects = new ArrayList<>();
                int i;
                for (i = 0; i < medias.size(); i++) {
                    Rect bounds = new Rect();
                    View childAt = parent.getChildAt(i);
                    childAt.getGlobalVisibleRect(bounds);
                    rects.add(bounds);
                }
                List<String> imageUrls = new ArrayList<>();
                for (BaseMedia media : medias) {
                    imageUrls.add(media.getPath());
                }
                Intent intent = new Intent(ShowPictureActivity.this, PhotoActivity.class);
                // Paths go out as a String array under "imgUrls", in the same order as the
                // rectangles.
                String[] mImageArray = new String[medias.size()];
                for (i = 0; i < mImageArray.length; i++) {
                    mImageArray[i] = imageUrls.get(i);
                }
                intent.putExtra("imgUrls", mImageArray);
                intent.putExtra("index", position);
                intent.putParcelableArrayListExtra("bounds", rects);
                startActivity(intent);
                // Passing zero for both animations drops the default activity transition.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onPlusClick(View view, int position) {
                // The show flag, true from onCreate, gates the picker; with false the plus cell
                // would do nothing.
                if (show) {
                    // Multi-image mode with a camera entry and GIFs allowed; the selection returns
                    // through onActivityResult under REQUEST_CODE.
                    BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.mipmap.ic_boxing_camera_white).needGif();
                    Boxing.of(config).withIntent(ShowPictureActivity.this,
                            BoxingActivity.class)
                            .start(ShowPictureActivity.this, REQUEST_CODE);

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handed to the adapter's setList as Boxing.getResult returns them,
        // provided the grid and adapter exist.
        if (requestCode == REQUEST_CODE) {
            if (picture_recycle != null && signAdapter != null) {
                ArrayList<BaseMedia> signMedias =
                        Boxing.getResult(data);
                signAdapter.setList(signMedias);
            }
        } else if (requestCode == STYLE_JUMP && resultCode == RESULT_OK) {
            effect_style.setText(data.getStringExtra("result"));
        } else if (requestCode == SCENE_JUMP && resultCode == RESULT_OK) {
            effect_scene.setText(data.getStringExtra("result"));
        } else if (requestCode == NICK_NAME && resultCode == RESULT_OK) {
            nick_name.setText(data.getStringExtra("result"));
        }
    }

    @Override
    public void changeView(Object... t) {
        super.changeView(t);
        if (t[0] instanceof SeekBean) {
            seekBean = (SeekBean) t[0];
            product_type.setText(seekBean.getProductCategory());
        } else if (t[0] instanceof SceneBean) {
            sceneBean = (SceneBean) t[0];
            // The first entries serve as defaults, so both lists are expected to be non-empty.
            effect_scene.setText(sceneBean.getScenceList().get(0));
            effect_style.setText(sceneBean.getStyleList().get(0));
        } else if (t[0] instanceof String) {
            ToastUtils.showShort("发布成功");
            finish();
        }
    }

    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void onSubmitFail(String s) {
        // The exact message "产品型号错误" clears the shown number so it can be re-entered; every
        // message is also shown as a toast.
        if (s.equals("产品型号错误")) {
            product_num.setText("");
        }
        ToastUtils.showShort(s);
    }

    private void showDialog() {
        // Later opens show the same dialog with its previous text, which select-all on focus makes
        // easy to overwrite.
        if (InputDialog != null) {
            InputDialog.show();
            input_et.setSelectAllOnFocus(true);
        } else {
            final View DialogView = LayoutInflater.from(this).inflate(R.layout.dialog_layout_input, null);
            input_et = (TextView) DialogView.findViewById(R.id.input_et);
            AlertDialog.Builder dlg = new AlertDialog.Builder(this)
                    .setView(DialogView)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        // Confirm shows the trimmed number, clears seekBean so publishing waits
                        // for the new lookup, and asks the presenter for that product.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            product_num.setText(input_et.getText().toString().trim());
                            seekBean = null;
                            mPresenter.RequestProduct(input_et.getText().toString()
                                    .trim());
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            InputDialog = dlg.create();
            InputDialog.show();
            // The size is applied after show(), once the dialog window exists, so the dialog spans
            // the full screen width.
            WindowManager.LayoutParams layoutParams = InputDialog.getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            InputDialog.getWindow().setAttributes(layoutParams);
        }

    }
}
