/*
 * Shows every request in a pull-to-refresh list. onCreate binds the views, backs the adapter with
 * mDatas, hooks refresh, then issues the first request. httpRequest posts one fixed page, starting
 * at 0 with size 100. Each callback toggles the loading dialog closed, then either refills the
 * list or toasts the error, and ends any running refresh. The adapter renders each item as one
 * comma-joined description line plus its creation time.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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

public class AllRequestActivity extends BaseActivity {
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    ListAdapter adapter;
    /**
     * Passed to the adapter at creation; success refills it in place and notifies the adapter, and
     * it is never reassigned.
     */
    private List<MyRequestBean> mDatas;

    HttpUtil httpUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_request);
        // Must follow setContentView so the bound views exist; the fields used below are null
        // until then.
        ButterKnife.bind(this);
        setActionBarVisible(true, false, false);

        setActionbarTitle("求图详情");

        mDatas = new ArrayList<>();

        adapter = new ListAdapter(mDatas);
        httpUtil = DpApplication.getInstance().getHttpUtilInstance();

        // The cast assumes the layout's header is a ClassicsHeader; FixedBehind keeps it behind
        // the content, so the list is brought to the front to draw over it.
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
        mRefreshLayout.getLayout().bringChildToFront(recycler_list);

        recycler_list.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_list.setLayoutManager(layoutManager);
        recycler_list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 22, getResources().getColor(R.color.line_color)));
        recycler_list.setItemAnimator(new DefaultItemAnimator());

        recycler_list.setAdapter(adapter);

        // A pull-down reruns the same full request, and its callbacks end the refresh.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                httpRequest();
            }
        });

        // This is the initial load, which opens the loading dialog.
        httpRequest();
    }

    /**
     * Replaces all rows, so an empty result clears the list; a null list would throw in addAll.
     */
    private void success(List<MyRequestBean> bean) {
        mDatas.clear();

        mDatas.addAll(bean);

        adapter.notifyDataSetChanged();
    }

    private LoadingView loadingView;

    // Toggles the loading dialog: shows it if hidden, dismisses it otherwise
    private void showProgress() {
        if (loadingView == null) {
            loadingView = new LoadingView(this, R.style.CustomDialog);
        }
        // Because this toggles, calls must pair up: httpRequest calls it once to open the dialog
        // and each callback calls it once to close it.
        if (!loadingView.isShowing()) {
            loadingView.show();
        } else if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    private void httpRequest() {

        // Always asks for the first 100 records; no later page is ever requested.
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", "100");
        params.put("startNum", "0");

        showProgress();

        httpUtil.asyncPostListRequest(ApiConstant.ALL_SEEK, ApiConstant.ALL_SEEK, params, MyRequestBean.class, new OnDataChangedListListener<MyRequestBean>() {
            @Override
            public void onSuccess(List<MyRequestBean> data) {
                // This second toggle closes the dialog opened before the request.
                showProgress();
                success(data);
                // Only a pull-to-refresh leaves the layout refreshing; the initial load skips
                // this.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                showProgress();
                ToastUtils.showShort(errorMessage);
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Inflates item_all_seek for each row and fills it through convert.
     */
    class ListAdapter extends BaseQuickAdapter<MyRequestBean, BaseViewHolder> {

        public ListAdapter(@Nullable List<MyRequestBean> data) {
            super(R.layout.item_all_seek, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyRequestBean item) {
            // Joins five fields with full-width commas, so tile, 2, modern, kitchen and render
            // give "tile，2，modern，kitchen，render"; a null field prints as "null".
            helper
                    .setText(R.id.dis_tv, item.getProductCategory() + "，" + item.getProductNum() + "，" + item.getStyleStatus() + "，" + item.getScenceStatus() + "，" + item.getPictureType())
                    .setText(R.id.date_tv, item.getCreateTime());

        }
    }

}
