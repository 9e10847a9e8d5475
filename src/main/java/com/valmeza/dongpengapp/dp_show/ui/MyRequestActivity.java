/*
 * Lists the signed-in user's picture requests and opens a detail screen for the tapped one.
 * onResume and pull-to-refresh both call httpRequest, which posts the user id and asks for up to
 * 100 rows from offset 0. Its callback refills mDatas, the same list object the adapter holds, and
 * ends any running refresh. A tap passes the request id and a "type" of "0" for WAITTING or
 * INPROGRESS requests, or "1" otherwise; the detail screen reads that flag to decide whether to
 * offer its selection button.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseViewHolder;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.HttpUtil;
import com.valmeza.dongpengapp.api.OnDataChangedListListener;
import com.valmeza.dongpengapp.base.BaseActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.dp_show.bean.MyRequestBean;
import com.valmeza.dongpengapp.util.RecycleViewDivider;
import com.valmeza.dongpengapp.widget.LoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRequestActivity extends BaseActivity {
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    /**
     * Built around mDatas itself, so success changes that list in place rather than handing the
     * adapter a new one.
     */
    ListAdapter adapter;
    HttpUtil httpUtil;
    private LoadingView loadingView;
    private List<MyRequestBean> mDatas;
    private int pageNum;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_request);
        // Must follow setContentView so the ids exist, and must precede the first use of
        // recycler_list and mRefreshLayout below.
        ButterKnife.bind(this);
        setActionBarVisible(true, false, false);
        setActionbarTitle("我的求图");
        pageNum = 0;
        mDatas = new ArrayList<>();
        adapter = new ListAdapter(mDatas);
        httpUtil = DpApplication.getInstance().getHttpUtilInstance();
        // The cast assumes the layout's refresh header is a ClassicsHeader. With FixedBehind the
        // header stays behind the content, and bringing recycler_list to the front keeps the list
        // drawn above it while pulling.
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
        mRefreshLayout.getLayout().bringChildToFront(recycler_list);
        recycler_list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_list.setLayoutManager(layoutManager);
        recycler_list.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 22, getResources().getColor(R.color.line_color)));
        recycler_list.setItemAnimator(new DefaultItemAnimator());
        recycler_list.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                httpRequest();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyRequestActivity.this, MyRequestDetailActivity.class);
                intent.putExtra("id", mDatas.get(position).getId());
                // Example: a WAITTING or INPROGRESS request sends type "0"; any other status sends
                // "1".
                if(mDatas.get(position).getRequestStatus().equals("WAITTING")
                        || mDatas.get(position).getRequestStatus().equals("INPROGRESS")){
                    intent.putExtra("type","0");
                }else {
                    intent.putExtra("type","1");
                }
                startActivity(intent);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume also covers the first start, since onResume follows onCreate. It
        // refreshes the list after returning from the detail screen.
        httpRequest();
    }

    private void success(List<MyRequestBean> bean){
        // Clear then addAll keeps the adapter's list object, and notifyDataSetChanged redraws
        // every row. An empty result leaves an empty list.
        mDatas.clear();
        mDatas.addAll(bean);
        adapter.notifyDataSetChanged();
    }

    // Shows the loading dialog, or dismisses it if it is already showing
    private void showProgress() {
        if(loadingView==null)
            loadingView=new LoadingView(MyRequestActivity.this,R.style.CustomDialog);
        if(!loadingView.isShowing())
            loadingView.show();
        else {
            if (loadingView!=null)
                loadingView.dismiss();
        }
    }

    private void httpRequest() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DpApplication.getInstance().getAppUser().getId());
        params.put("pageSize", "100");
        params.put("startNum", "0");
        // This call opens the dialog. Each callback calls showProgress once more to close it, so
        // the calls must stay paired.
        showProgress();
        httpUtil.asyncPostListRequest(ApiConstant.GET_MY_REQUEST_LIST, ApiConstant.GET_MY_REQUEST_LIST, params, MyRequestBean.class, new OnDataChangedListListener<MyRequestBean>() {
            @Override
            public void onSuccess(List<MyRequestBean> data) {
                showProgress();
                success(data);
                // Only a refresh started by the pull gesture is finished on success; the error
                // path finishes it unconditionally.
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
     * Renders each request as one row from item_my_res.
     */
    class ListAdapter extends BaseQuickAdapter<MyRequestBean, BaseViewHolder> {

        public ListAdapter(@Nullable List<MyRequestBean> data) {
            super(R.layout.item_my_res, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyRequestBean item) {
            TextView tips_tv = helper.getTextView(R.id.tips_tv);
            TextView date_tv = helper.getTextView(R.id.date_tv);
            TextView dis_tv = helper.getTextView(R.id.dis_tv);
            View view_line = helper.getView(R.id.view_line);
            date_tv.setText(item.getCreateTime());
            // Joins five request fields with full-width commas, in the order category, number,
            // style, scene, picture type.
            dis_tv.setText(item.getProductCategory()+
                    "，"+item.getProductNum()+
                    "，"+item.getStyleStatus()+
                    "，"+item.getScenceStatus()+
                    "，"+item.getPictureType());
            // The status picks the marker: WAITTING shows a red dot with blank text, INPROGRESS
            // hides the marker with a yellow line, and any other value shows "已完成" on blue. Every
            // branch sets both visibility and line background, so a recycled row never keeps an
            // earlier row's look.
            if(item.getRequestStatus().equals("WAITTING")){
                tips_tv.setVisibility(View.VISIBLE);
                tips_tv.setText("      ");
                tips_tv.setBackground(getResources().getDrawable(R.drawable.circle_red));
                view_line.setBackground(getResources().getDrawable(R.drawable.shape_line_red));
            }else if(item.getRequestStatus().equals("INPROGRESS")){
                tips_tv.setVisibility(View.GONE);
                view_line.setBackground(getResources().getDrawable(R.drawable.shape_line_yellow));
            }else{
                tips_tv.setVisibility(View.VISIBLE);
                tips_tv.setText("已完成");
                tips_tv.setBackground(getResources().getDrawable(R.drawable.circle_blue));
                view_line.setBackground(getResources().getDrawable(R.drawable.shape_line_blue));
            }
        }
    }
}
