/*
 * Shows a three-column grid of product pictures that can be filtered by scene, style, category and
 * a search term, and lets the user check several and collect them in one request. onCreate sets up
 * the pull-to-refresh grid and starts two requests: QueryScene loads the filter options into
 * MySceneBean, and httpRequest loads the pictures into mDatas through success. Each filter label
 * opens SelectActivity with its option list. onActivityResult writes the chosen text back into the
 * label and reloads, since httpRequest reads its filters straight from the label texts. The
 * action-bar buttons switch isSelect, under which taps toggle listCheck instead of opening
 * PhotoDetailActivity, and InputConnect sends the checked picture ids.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseViewHolder;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.HttpUtil;
import com.valmeza.dongpengapp.api.OnDataChangedListListener;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.card.ui.PhotoDetailActivity;
import com.valmeza.dongpengapp.dp_show.bean.MyRequestDetailBean;
import com.valmeza.dongpengapp.dp_show.bean.SceneBean;
import com.valmeza.dongpengapp.util.DialogUtils;
import com.valmeza.dongpengapp.util.MyDataModel;
import com.valmeza.dongpengapp.util.MyUrlLoader;
import com.valmeza.dongpengapp.widget.LoadingView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListActivity extends BaseActivity {
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    HttpUtil httpUtil;
    /**
     * True while in multi-select mode: the adapter then shows checkboxes, and item taps toggle
     * listCheck instead of opening the picture.
     */
    private boolean isSelect;
    private List<MyRequestDetailBean> mDatas;
    ListAdapter adapter;
    private LoadingView loadingView;
    private int progressCount;
    private int pageNum;
    /**
     * Checked state keyed by adapter position. success rewrites it with one false entry per loaded
     * item, and lookups by position depend on that refill after each load.
     */
    Map<Integer, Boolean> listCheck;

    @BindView(R.id.scene_click)
    TextView scene_click;
    @BindView(R.id.type_click)
    TextView type_click;
    @BindView(R.id.style_click)
    TextView style_click;
    @BindView(R.id.search_et)
    EditText search_et;


    /**
     * Runs a fresh query with the current search text and filter labels, and leaves the labels
     * unchanged.
     */
    @OnClick(R.id.search_bt)
    public void search_bt() {
        httpRequest();
    }

    /**
     * Request codes for SelectActivity; onActivityResult uses them to tell which label the
     * returned choice belongs to.
     */
    final int STYLE_JUMP = 272;
    final int SCENE_JUMP = 544;
    final int CATEGORY_JUMP = 816;

    /**
     * Opens SelectActivity with the scene options, including the leading "all" entry that
     * QueryScene adds. If the options never arrived, it offers to run QueryScene again instead.
     */
    @OnClick(R.id.scene_click)
    public void scene_click() {
        if (MySceneBean != null) {
            Intent intent = new Intent(this, SelectActivity.class);
            intent.putExtra("list", (Serializable) MySceneBean.getScenceList());
            startActivityForResult(intent, SCENE_JUMP);
        } else {
            DialogUtils.showAlert(this, "场景数据获取失败",
                    "是否重新获取", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            QueryScene();
                            dialog.dismiss();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Same flow as scene_click, but with the product category list and CATEGORY_JUMP.
     */
    @OnClick(R.id.type_click)
    public void type_click() {
        if (MySceneBean != null) {
            Intent intent = new Intent(this, SelectActivity.class);
            intent.putExtra("list", (Serializable) MySceneBean.getProductCategoryList());
            startActivityForResult(intent, CATEGORY_JUMP);
        } else {
            DialogUtils.showAlert(this, "场景数据获取失败",
                    "是否重新获取", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            QueryScene();
                            dialog.dismiss();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Same flow again, with the style list and STYLE_JUMP.
     */
    @OnClick(R.id.style_click)
    public void style_click() {
        if (MySceneBean != null) {
            Intent intent = new Intent(this, SelectActivity.class);
            intent.putExtra("list", (Serializable) MySceneBean.getStyleList());
            startActivityForResult(intent, STYLE_JUMP);
        } else {
            DialogUtils.showAlert(this, "场景数据获取失败",
                    "是否重新获取", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            QueryScene();
                            dialog.dismiss();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Filter option lists from QueryScene. It stays null until that request succeeds, which is the
     * condition all three label handlers check.
     */
    private SceneBean MySceneBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        setActionBarVisible(true, false, true);
        setActionbarTitle("产品图录");
        setActionbarRightBtn("完成");
        // Starts outside selection mode with empty data. The adapter holds mDatas itself, so later
        // changes to that list show after notifyDataSetChanged.
        isSelect = false;
        pageNum = 0;
        listCheck = new HashMap<>();
        mDatas = new ArrayList<>();
        adapter = new ListAdapter(mDatas);
        httpUtil = DpApplication.getInstance().getHttpUtilInstance();
        // The cast requires the layout to supply a ClassicsHeader. FixedBehind, together with
        // bringing the list to the front, keeps the header behind the list while it is pulled.
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
        mRefreshLayout.getLayout().bringChildToFront(recycler_list);
        // Only pull-to-refresh is used; load-more is off because httpRequest always asks for the
        // first 100 items.
        mRefreshLayout.setEnableLoadmore(false);
        recycler_list.setHasFixedSize(true);
        recycler_list.setBackground(getResources().getDrawable(R.color.white));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recycler_list.setLayoutManager(layoutManager);
        recycler_list.setItemAnimator(new DefaultItemAnimator());
        recycler_list.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                httpRequest();
            }
        });
        // Both requests start here and each keeps the shared loading dialog up until it replies.
        QueryScene();
        httpRequest();
        controlTitle();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In selection mode a tap flips the stored check for that position and redraws, so
                // the checkbox follows.
                if (isSelect) {
                    if (listCheck.get(position)) {
                        listCheck.put(position, false);
                    } else {
                        listCheck.put(position, true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Otherwise opens the detail screen with a one-image array, index 0, an empty
                    // bounds list and the picture id under the "dp_show" key.
                    ArrayList<Rect> rects = new ArrayList<>();
                    List<String> imageUrls = new ArrayList<>();
                    imageUrls.add(mDatas.get(position).getPictureUrl());
                    Intent intent = new Intent(DpApplication.currentActivity(), PhotoDetailActivity.class);
                    String[] imageArray = new String[1];
                    for (int i = 0; i < imageArray.length; i++) {
                        imageArray[i] = imageUrls.get(i);
                    }
                    intent.putExtra("imgUrls", imageArray);
                    intent.putExtra("index", 0);
                    intent.putExtra("bounds", rects);
                    intent.putExtra("dp_show", mDatas.get(position).getPictureId());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Toggles selection mode by the right button's current text. From the normal state it enters
     * selection mode and shows the second button. From the other state it leaves selection mode,
     * hides that button and sets every check back to false. The second button sends the checked
     * pictures.
     */
    private void controlTitle() {
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnRight.getText().toString().trim().equals("完成")) {
                    btn_right_second.setText("完成并收藏");
                    btn_right_second.setVisibility(View.VISIBLE);
                    btnRight.setText("取消");
                    isSelect = true;
                    adapter.notifyDataSetChanged();
                } else {
                    btn_right_second.setVisibility(View.GONE);
                    btnRight.setText("完成");
                    isSelect = false;
                    for (int i = 0; i < mDatas.size(); i++) {
                        listCheck.put(i, false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        btn_right_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputConnect();
            }
        });
    }

    /**
     * Replaces the whole list rather than appending. It rebuilds listCheck with one unchecked
     * entry per index: for 12 items, keys 0 through 11 map to false.
     */
    private void success(List<MyRequestDetailBean> bean) {
        mDatas.clear();
        mDatas.addAll(bean);
        listCheck.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            listCheck.put(i, false);
        }
        adapter.notifyDataSetChanged();
    }

    // Shows the loading dialog and counts one more pending request.
    private void showProgress() {
        if (loadingView == null) {
            loadingView = new LoadingView(this, R.style.CustomDialog);
        }
        progressCount++;
        if (!loadingView.isShowing()) {
            loadingView.show();
        }
    }

    // Counts one request as finished; dismisses the dialog once none is pending.
    private void hideProgress() {
        if (progressCount > 0) {
            progressCount--;
        }
        if (progressCount == 0 && loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

    /**
     * Builds the product query from the screen: pageSize 100 from startNum 0, the trimmed search
     * text, and each filter label. A label still showing its "all" text sends an empty string; any
     * other text is sent as is. For example, after a style is chosen, the style label holds that
     * name and it becomes styleStatus.
     */
    private void httpRequest() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", "100");
        params.put("startNum", "0");

        params.put("search", search_et.getText().toString().trim());
        if (scene_click.getText().toString().trim().equals("全部场景")) {
            params.put("scenceStatus", "");
        } else {
            params.put("scenceStatus", scene_click.getText().toString().trim());
        }
        if (style_click.getText().toString().trim().equals("全部风格")) {
            params.put("styleStatus", "");
        } else {
            params.put("styleStatus", style_click.getText().toString().trim());
        }
        if (type_click.getText().toString().trim().equals("全部品类")) {
            params.put("productCategory", "");
        } else {
            params.put("productCategory", type_click.getText().toString().trim());
        }
        // Paired with one hideProgress() in each callback; the dialog stays up while any request
        // is pending.
        showProgress();
        httpUtil.asyncPostListRequest(ApiConstant.PRODUCT_LIST, ApiConstant.PRODUCT_LIST, params,
                MyRequestDetailBean.class, new OnDataChangedListListener<MyRequestDetailBean>() {
                    @Override
                    public void onSuccess(List<MyRequestDetailBean> data) {
                        hideProgress();
                        success(data);
                        // Finishes the refresh animation only when this call came from a pull,
                        // since search and filter changes also reach this callback.
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.finishRefresh();
                        }

                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        hideProgress();
                        ToastUtils.showShort(errorMessage);
                        // On error the refresh is finished unconditionally, and mDatas keeps its
                        // previous contents.
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Sends the current user's id with the ids of all checked items, walking positions 0 to size-1
     * of mDatas. If nothing is checked, the id list is sent empty.
     */
    private void InputConnect() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DpApplication.getInstance().getAppUser().getId());
        List<String> picId = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (listCheck.get(i)) {
                picId.add(mDatas.get(i).getPictureId());
            }
        }
        params.put("picturesId", picId);
        params.put("requestInfoId", "");
        showProgress();
        httpUtil.asyncPostRequest(ApiConstant.COLLECT_MORE_PIC, ApiConstant.COLLECT_MORE_PIC, params,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        hideProgress();
                        ToastUtils.showShort("收藏成功");
                        isSelect = false;
                        btn_right_second.setVisibility(View.GONE);
                        btnRight.setText("完成");
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        hideProgress();
                        ToastUtils.showShort(errorMessage);
                    }
                });
    }

    /**
     * Fetches the scene, style and category option lists with no parameters and parses the JSON
     * reply into SceneBean with Gson.
     */
    private void QueryScene() {
        Map<String, Object> params = new HashMap<>();
        showProgress();
        httpUtil.asyncPostRequest(ApiConstant.DP_SCENE_AND_STYLE, ApiConstant.DP_SCENE_AND_STYLE, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                hideProgress();
                Gson gson = new Gson();
                SceneBean sceneBean = gson.fromJson(data, new TypeToken<SceneBean>() {
                }.getType());
                MySceneBean = sceneBean;
                if (MySceneBean != null) {
                    // Each list gets its "all" entry at index 0, and httpRequest maps that text
                    // back to an empty filter. A retry parses a new SceneBean, so the entry is not
                    // added twice.
                    MySceneBean.getScenceList().add(0, "全部场景");
                    MySceneBean.getStyleList().add(0, "全部风格");
                    MySceneBean.getProductCategoryList().add(0, "全部品类");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideProgress();
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires RESULT_OK, so a cancelled selection leaves the label and list
        // unchanged. The returned "result" text becomes the label that httpRequest then reads.
        if (requestCode == STYLE_JUMP && resultCode == RESULT_OK) {
            style_click.setText(data.getStringExtra("result"));
            httpRequest();
        } else if (requestCode == SCENE_JUMP && resultCode == RESULT_OK) {
            scene_click.setText(data.getStringExtra("result"));
            httpRequest();
        } else if (requestCode == CATEGORY_JUMP && resultCode == RESULT_OK) {
            type_click.setText(data.getStringExtra("result"));
            httpRequest();
        }
    }

    /**
     * Declared as an inner class so it can read isSelect and listCheck from the activity while
     * binding each row.
     */
    class ListAdapter extends BaseQuickAdapter<MyRequestDetailBean, BaseViewHolder> {

        public ListAdapter(@Nullable List<MyRequestDetailBean> data) {
            super(R.layout.item_request_pic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MyRequestDetailBean item) {


            final ImageView iv = helper.getView(R.id.pic_iv);
            helper.setText(R.id.productNum_tv, item.getProductNum());
            CheckBox select_cb = helper.getView(R.id.select_cb);
            // Checkbox visibility and checked state are set on every bind, because recycled rows
            // would otherwise keep another item's values.
            if (isSelect) {
                select_cb.setVisibility(View.VISIBLE);
            } else {
                select_cb.setVisibility(View.GONE);
            }
            select_cb.setChecked(listCheck.get(helper.getLayoutPosition()));
            // Loads through MyUrlLoader with a model whose URL is the picture URL plus a query
            // asking for a 960-pixel-wide resize. ALL caches both the fetched and the transformed
            // image on disk, and a fixed image shows on failure.
            Glide.with(ProductListActivity.this)
                    .using(new MyUrlLoader(ProductListActivity.this))
                    .load(new MyDataModel() {
                        @Override
                        public String buidUrl(int width, int height) {
                            return item.getPictureUrl() + "?x-oss-process=image/resize,w_960";
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.im_pub_no_image)
                    .into(iv);

        }
    }
}
