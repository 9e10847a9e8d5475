/*
 * Shows the pictures attached to one request in a three-column grid and lets the user collect a
 * chosen subset. The request id and "type" flag come from the launching intent. httpRequest loads
 * up to 100 pictures, and success rebuilds listCheck, a map from position to checked state shared
 * by the adapter and the click handlers. controlTitle switches isSelect: in select mode a tap
 * flips that position's entry, otherwise it opens PhotoDetailActivity for the single picture.
 * InputConnect posts the ids of the checked pictures.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.valmeza.dongpengapp.util.MyDataModel;
import com.valmeza.dongpengapp.util.MyUrlLoader;
import com.valmeza.dongpengapp.widget.LoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRequestDetailActivity extends BaseActivity {
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    ListAdapter adapter;
    HttpUtil httpUtil;
    private LoadingView loadingView;
    private List<MyRequestDetailBean> mDatas;
    private int pageNum;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private String id;
    private ClassicsHeader mClassicsHeader;
    private boolean isSelect;
    /**
     * Keys are adapter positions aligned with mDatas. success puts one false entry per item, so
     * the map must be rebuilt whenever mDatas changes, before convert or a click reads it.
     */
    Map<Integer,Boolean> listCheck;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the list screen's layout, which is why the binder looks up the same two ids.
        setContentView(R.layout.activity_my_request);
        ButterKnife.bind(this);
        // Type "0" shows a right button labelled "完成", which controlTitle uses to enter selection
        // mode. Any other type shows the bar without that button.
        if(getIntent().getStringExtra("type").equals("0")){
            setActionBarVisible(true, false, true);
            setActionbarRightBtn("完成");
        }else{
            setActionBarVisible(true, false, false);
        }
        setActionbarTitle("跟进结果");
        isSelect = false;
        pageNum = 0;
        listCheck = new HashMap<>();
        mDatas = new ArrayList<>();
        adapter = new ListAdapter(mDatas);
        httpUtil = DpApplication.getInstance().getHttpUtilInstance();
        id = getIntent().getStringExtra("id");
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
        mRefreshLayout.getLayout().bringChildToFront(recycler_list);
        // Only pull-to-refresh is offered, and every request asks for rows from offset 0.
        mRefreshLayout.setEnableLoadmore(false);
        recycler_list.setHasFixedSize(true);
        recycler_list.setBackground(getResources().getDrawable(R.color.white));
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        recycler_list.setLayoutManager(layoutManager);
        recycler_list.setItemAnimator(new DefaultItemAnimator());
        recycler_list.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                httpRequest();
            }
        });
        // This screen loads once in onCreate, not in onResume, so returning from the photo viewer
        // keeps the current list and its check marks.
        httpRequest();
        controlTitle();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSelect) {
                    // Example: tapping position 2 while it maps to false stores true.
                    // notifyDataSetChanged then reruns convert, which reads listCheck to tick the
                    // box.
                    if(listCheck.get(position)){
                        listCheck.put(position, false);
                    }else{
                        listCheck.put(position, true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // The viewer gets a one-element URL array, index 0, an empty bounds list and
                    // this picture's id under "dp_show". The loop runs once, copying the single
                    // URL.
                    ArrayList<Rect> rects = new ArrayList<Rect>();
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
    // Right button toggles selection mode; the second button collects the selected pictures
    private void controlTitle(){
        btnRight.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The mode is read from the button's own text. "完成" enters select mode, shows the
                // second button and relabels the first "取消", keeping any earlier checks. Any other
                // label leaves select mode and sets every position to false.
                if(btnRight.getText().toString().trim().equals("完成")){
                    btn_right_second.setText("完成并收藏");
                    btn_right_second.setVisibility(View.VISIBLE);
                    btnRight.setText("取消");
                    isSelect = true;
                    adapter.notifyDataSetChanged();
                }else{
                    btn_right_second.setVisibility(View.GONE);
                    btnRight.setText("完成");
                    isSelect = false;
                    for (int i = 0; i < mDatas.size(); i++) {
                        listCheck.put(i,false);
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });
        btn_right_second.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                InputConnect();
            }
        });
    }
    /**
     * Besides refilling mDatas, this rebuilds listCheck with one false entry per picture. For
     * example, three results give {0:false, 1:false, 2:false}. The rebuild comes before the notify
     * so convert finds an entry for every position.
     */
    private void success(List<MyRequestDetailBean> bean){
        mDatas.clear();
        mDatas.addAll(bean);
        listCheck.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            listCheck.put(i,false);
        }
        adapter.notifyDataSetChanged();
    }

    // Shows the loading dialog, or dismisses it if it is already showing
    private void showProgress() {
        if(loadingView==null)
            loadingView=new LoadingView(MyRequestDetailActivity.this,R.style.CustomDialog);
        if(!loadingView.isShowing())
            loadingView.show();
        else {
            if (loadingView!=null)
                loadingView.dismiss();
        }
    }

    /**
     * Picture ids are gathered in mDatas order. For example, checks {0:true, 1:false, 2:true} send
     * the ids of items 0 and 2, and no checks send an empty list, together with this screen's
     * request id.
     */
    private void InputConnect() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DpApplication.getInstance().getAppUser().getId());
        List<String> picId = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if(listCheck.get(i)){
                picId.add(mDatas.get(i).getPictureId());
            }
        }
        params.put("requestInfoId", id);
        params.put("picturesId", picId);
        // Opens the dialog; each callback below calls showProgress once more to close it.
        showProgress();
        httpUtil.asyncPostRequest(ApiConstant.COLLECT_MORE_PIC, ApiConstant.COLLECT_MORE_PIC, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                showProgress();
                ToastUtils.showShort("收藏成功");
                // On success, select mode is left and the button label is restored, so the next
                // tap on it re-enters selection.
                isSelect = false;
                btn_right_second.setVisibility(View.GONE);
                btnRight.setText("完成");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                showProgress();
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    /**
     * Same paired-dialog request as the list screen, plus requestInfoId, so the server returns
     * only this request's pictures.
     */
    private void httpRequest() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DpApplication.getInstance().getAppUser().getId());
        params.put("pageSize", "100");
        params.put("requestInfoId", id);
        params.put("startNum", "0");
        showProgress();
        httpUtil.asyncPostListRequest(ApiConstant.GET_MY_REQUEST_LIST_DETAIL, ApiConstant.GET_MY_REQUEST_LIST_DETAIL, params, MyRequestDetailBean.class, new OnDataChangedListListener<MyRequestDetailBean>() {
            @Override
            public void onSuccess(List<MyRequestDetailBean> data) {
                showProgress();
                success(data);
                if( mRefreshLayout.isRefreshing()){
                    mRefreshLayout.finishRefresh();
                }

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                showProgress();
                ToastUtils.showShort(errorMessage);
                mRefreshLayout.finishRefresh();

            }
        });
    }

    /**
     * Renders each picture as one grid cell from item_request_pic.
     */
    class ListAdapter extends BaseQuickAdapter<MyRequestDetailBean, BaseViewHolder> {

        public ListAdapter(@Nullable List<MyRequestDetailBean> data) {
            super(R.layout.item_request_pic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyRequestDetailBean item) {
            ImageView iv = (ImageView) helper.getView(R.id.pic_iv);
            helper.setText(R.id.productNum_tv,item.getProductNum());
            CheckBox select_cb = helper.getView(R.id.select_cb);

            // The checkbox shows only in select mode. Its checked state is always reset from
            // listCheck by layout position, so a recycled cell never shows another cell's mark.
            if (isSelect){
                select_cb.setVisibility(View.VISIBLE);
            }else {
                select_cb.setVisibility(View.GONE);
            }
            select_cb.setChecked(listCheck.get(helper.getLayoutPosition()));
            Glide.with(MyRequestDetailActivity.this).using(new MyUrlLoader(MyRequestDetailActivity.this))
                    .load(new MyDataModel() {
                        @Override
                        public String buidUrl(int width, int height) {
                            // Adds a resize query asking for width 960 and ignores the width and
                            // height passed in. The result is disk-cached, center-cropped, and
                            // replaced by a placeholder image if loading fails.
                            return item.getPictureUrl() + "?x-oss-process=image/resize,w_960";
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.mipmap.im_pub_no_image)
                    .into(iv);
        }
    }
}
