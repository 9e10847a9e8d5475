/*
 * Shows a statistics page in a WebView that the presenter chooses. When the view is created, the
 * fragment reads filter values from the cache, adds the current user's token and id, and asks the
 * presenter for the data. The presenter answers through changeView with a URL to load, or with
 * null, which shows a message instead. refData sends the same request again, built from whatever
 * the cache holds then, and onDestroyView releases the view binding.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPFragment;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsCategorySalesPresenter;
import com.valmeza.dongpengapp.statistics.view.StatisticsCategorySalesView;
import com.valmeza.dongpengapp.util.CacheValue;
import com.valmeza.dongpengapp.util.Logs;

import java.util.HashMap;
import java.util.Map;

public class StatisticsSalesTopFragment extends BaseMVPFragment<StatisticsCategorySalesView, StatisticsCategorySalesPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, StatisticsCategorySalesView {

    @BindView(R.id.myweb)
    WebView myweb;

    View mRootView;
    Unbinder unbinder;
    Map<String, Object> map;

    @NonNull
    @Override
    public StatisticsCategorySalesPresenter createPresenter() {
        return new StatisticsCategorySalesPresenter(this);
    }

    @Override
    public void initBar() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_statistics_sales_top, null);
        ButterKnife.bind(this, mRootView);
        // Only this second binding's unbinder is kept, and onDestroyView releases it.
        unbinder = ButterKnife.bind(this, mRootView);
        // Scripts are enabled so the loaded page can run them, and a plain WebViewClient keeps
        // link navigation inside this WebView.
        myweb.getSettings().setJavaScriptEnabled(true);
        myweb.setWebViewClient(new WebViewClient());
        // The request is sent on every view creation, so a recreated view fetches the data again.
        choose();
        return mRootView;
    }


    // The presenter delivers the URL of the page to show
    @Override
    public void changeView(Object... state) {
        super.changeView(state);
        // Only the first argument is checked; a non-null value that is not a String is ignored
        // with no message.
        if (state[0] != null) {
            if (state[0] instanceof String) {
                myweb.loadUrl((String) state[0]);
            }
        } else {
            makeText("数据为空");
        }
    }

    @Override
    public void onRefresh() {


    }


    // Builds the query from the cached filter values and asks the presenter for the data
    private void choose() {

        // Missing keys come back as empty strings. sentOrTook is passed to the presenter
        // separately and is not put in the query map.
        String sentOrTook = CacheValue.getCacheStringValue("sentOrTook", "");
        String code = CacheValue.getCacheStringValue("code", "");
        String startTime = CacheValue.getCacheStringValue("startTime", "");
        String endTime = CacheValue.getCacheStringValue("endTime", "");
        String category = CacheValue.getCacheStringValue("category", "");
        String isStore = CacheValue.getCacheStringValue("isStore", "");
        String storeId = CacheValue.getCacheStringValue("storeId", "");
        map = new HashMap<String, Object>();
        map.put("code", code);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("category", category);
        map.put("isStore", isStore);
        map.put("storeId", storeId);

        map.put("token", DpApplication.getInstance().getAppUser().getToken());
        map.put("accessId", DpApplication.getInstance().getAppUser().getId());
        // Each call replaces the map field with a new map, so the presenter receives a fresh map
        // every time.
        getPresenter().getCateGorySales(map, sentOrTook);
    }

    /**
     * The type argument is only logged, and the query is rebuilt from the current cache values.
     */
    public void refData(String type) {
        Logs.pjjlog("refData"+type);
        choose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears myweb, and the unbinder throws if it is unbound a second time.
        unbinder.unbind();
    }
}
