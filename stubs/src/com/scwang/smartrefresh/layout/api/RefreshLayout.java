// Stand-in for SmartRefreshLayout 1.0.x, which is not available: own code, written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the unavailable SmartRefreshLayout 1.0.x: the pull-to-refresh / load-more
 * container as the app's screens see it. autoRefresh()/autoLoadmore() start a refresh or a
 * load-more as a pull would (the hook for a host or a test).
 */
public interface RefreshLayout {
    View getRefreshHeader();

    ViewGroup getLayout();

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    boolean isRefreshing();

    boolean isLoading();

    boolean autoRefresh();

    boolean autoLoadmore();
}
