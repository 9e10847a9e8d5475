/*
 * Shows the current user's resource counts and links to three detail screens. onCreate binds views
 * and fetches the shared HttpUtil. Every onResume posts the user id to the count endpoint, parses
 * the JSON reply into MyResBean and writes three counts into the TextViews. Three click handlers
 * each start a separate activity for released, requested and collected items. A single LoadingView
 * is opened before the request and toggled off in either callback.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.HttpUtil;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.dp_show.bean.MyResBean;
import com.valmeza.dongpengapp.widget.LoadingView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MyResActivity extends BaseActivity {

    @BindView(R.id.request_tv)
    TextView request_tv;
    @BindView(R.id.input_tv)
    TextView input_tv;
    @BindView(R.id.collect_tv)
    TextView collect_tv;
    HttpUtil httpUtil;
    private LoadingView loadingView;

    @OnClick(R.id.my_release)
    public void my_release() {
        Intent intent = new Intent(MyResActivity.this, MyReleaseActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.my_request)
    public void my_request() {
        Intent intent = new Intent(MyResActivity.this, MyRequestActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.hard_top)
    public void hard_top() {
        Intent intent = new Intent(MyResActivity.this, MyCollectActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_res);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setActionBarVisible(true, false, false);
        setActionbarTitle("我的资源");
        // Stored once here and reused by every httpRequest call made from onResume.
        httpUtil = DpApplication.getInstance().getHttpUtilInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the counts refresh after the user comes back
        // from a detail screen.
        httpRequest();
    }

    private void success(MyResBean str) {
        request_tv.setText(str.getMyRequestInfoCount());
        input_tv.setText(str.getMyShowInfoCount());
        collect_tv.setText(str.getMyCollectsCount());
    }


    // Toggles the loading dialog: shows it when hidden, dismisses it when showing.
    private void showProgress() {
        if (loadingView == null) {
            loadingView = new LoadingView(this, R.style.CustomDialog);
        }

        if (!loadingView.isShowing()) {
            loadingView.show();
        } else if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    private void httpRequest() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DpApplication.getInstance().getAppUser().getId());
        // Opens the dialog. Each callback calls showProgress again, which dismisses it because the
        // method toggles rather than always showing.
        showProgress();
        httpUtil.asyncPostRequest(ApiConstant.GET_RES_COUNT, ApiConstant.GET_RES_COUNT, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String str) {
                showProgress();
                // The anonymous TypeToken subclass carries MyResBean as the type for Gson to
                // deserialize into.
                TypeToken<MyResBean> tt=new TypeToken<MyResBean>(){};
                Type type=tt.getType();
                MyResBean item = new Gson().fromJson(str, type);
                success(item);
            }

            @Override
            public void onError(int code, String msg) {
                // Toggles the dialog closed before showing the server message as a short toast.
                showProgress();
                ToastUtils.showShort(msg);
            }
        });
    }

}
