/*
 * Wraps a RecyclerView inside a SmartRefreshLayout inflated from a layout, and passes the refresh
 * layout's pull-to-refresh and load-more callbacks on to optional listeners set by the caller. The
 * constructor inflates the views first, then reads an optional background drawable from styled
 * attributes. Callers attach an adapter with one of the setAdapter overloads, which also install
 * the layout manager, divider and item animator. Refresh and loading state is read back from the
 * refresh layout itself.
 */
package com.valmeza.dongpengapp.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.dp_show.bean.BaseRecycleViewAdapter;
import com.valmeza.dongpengapp.widget.dpShowView.DivItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class DpRecyclerView extends LinearLayout implements OnRefreshListener, OnLoadmoreListener{
    RecyclerView mRecyclerView;

    public SmartRefreshLayout mRefreshLayout;

    private ClassicsHeader mClassicsHeader;
    private boolean isRefresh;
    private boolean isLoadMore;

    /**
     * Both listeners may stay null; the callbacks below check for null before calling them.
     */
    private onRefreshListener onRefreshListener;
    private onLoadMoreListener onLoadMoreListener;
    private LayoutInflater mInflater;

    public DpRecyclerView(Context context) {
        // Passes null attrs and default style 0, so all construction runs through the
        // three-argument constructor.
        this(context,null, 0);
    }

    public DpRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * TintTypedArray is a restricted support library API, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    public DpRecyclerView(Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
        // Must run before the attribute handling below, because setRecyclerViewColor uses
        // mRecyclerView, which is null until inflation.
        initView();

        //-----------------------------自定义属性----------------------------//
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(getContext(),
                attrs, R.styleable.dp_recycle_view, defStyleAttr, 0);
        // Index 0 is the first entry of the dp_recycle_view styleable; the result is null when
        // that attribute is not set in XML.
        Drawable recycle_color = typedArray.getDrawable(0);
        // The typed array must not be read after recycle, so the drawable is taken out first.
        typedArray.recycle();

        if (recycle_color != null) {
            setRecyclerViewColor(recycle_color);
        }
    }


    private void initView() {
        // With attachToRoot true, the layout is added as a child of this LinearLayout and inflate
        // returns this view, so the lookups below search the inflated children.
        View view = mInflater.inflate(R.layout.layout_dp_recyvlerview, this, true);
        mRecyclerView = view.findViewById(R.id.my_recycler);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);

        //----------------------------设置下拉刷新监听----------------------------//
        mClassicsHeader =(ClassicsHeader) mRefreshLayout.getRefreshHeader();
        // 后置在视图下方
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
        // 在内容视图上层
        mRefreshLayout.getLayout().bringChildToFront(mRecyclerView);
        isRefresh = false;
        isLoadMore = false;
        // This view registers itself as both listeners, so events go through onRefresh and
        // onLoadmore below before reaching the caller's listeners.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
    }

    //-----------------------------刷新监听处理----------------------------//
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // When no load-more listener has been set, the event is ignored.
        if (onLoadMoreListener != null){
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (onRefreshListener != null){
            onRefreshListener.onRefresh();
        }
    }

    //-----------------------------默认recyclerview----------------------------//
    public void setAdapter(BaseQuickAdapter adapter, LinearLayoutManager linearLayout) {
        // The layout manager is set before the adapter.
        mRecyclerView.setLayoutManager(linearLayout);
        // addItemDecoration appends, so each call to either setAdapter overload adds one more
        // divider decoration to the same list.
        mRecyclerView.addItemDecoration(new DivItemDecoration(2, true));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
    }

    //-----------------------------定义recyclerview----------------------------//
    public void setAdapter(BaseRecycleViewAdapter adapter,LinearLayoutManager linearLayout) {
        mRecyclerView.setLayoutManager(linearLayout);
        mRecyclerView.addItemDecoration(new DivItemDecoration(2, true));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
    }

    public void setOnRefreshListener(onRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(onLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Returns the live state of the refresh layout.
     */
    public boolean getIsRefresh(){
      return mRefreshLayout.isRefreshing();
    }

    public boolean getIsLoadMore(){
        return mRefreshLayout.isLoading();
    }
    public interface onRefreshListener {
        void onRefresh();
    }

    public interface  onLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Gives callers the inner list for any setup not covered by the setAdapter overloads.
     */
    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    /**
     * View.setBackground only exists from API 16 (Jelly Bean), which is the level this annotation
     * declares.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setRecyclerViewColor(Drawable background) {
        mRecyclerView.setBackground(background);
    }
}
