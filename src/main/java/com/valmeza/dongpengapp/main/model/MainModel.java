/*
 * Issues the two POST requests of the main module through httpUtil and reports the results to
 * MainPresenter. Both callbacks parse the response string with Gson straight into
 * RequestBean.DataBean and pass it to a success method; any error goes to getDataFailed. The
 * presenter must exist before this model, since it is both passed to BaseModel and kept here.
 */
package com.valmeza.dongpengapp.main.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.main.presenter.MainPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class MainModel extends BaseModel<MainPresenter> {

    private static final String TAG = "MainModel";
    /**
     * Typed as MainPresenter so the callbacks can reach its getDataSuccess and getVideoSuccess
     * methods.
     */
    private MainPresenter presenter;

    public MainModel(MainPresenter baseMultiPresenter) {
        super(baseMultiPresenter);
        presenter = baseMultiPresenter;
    }

    public void getIndex(Map<String, Object> map) {
        httpUtil.asyncPostRequest("", ApiConstant.INDEX_PAGE, map, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String s) {
                RequestBean.DataBean bean = new Gson().fromJson(s, new TypeToken<RequestBean.DataBean>() {
                }.getType());
                presenter.getDataSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {
                // The error code and message are dropped; the presenter only learns that the
                // request failed.
                presenter.getDataFailed();
            }
        });
    }

    public void getVideo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", "1");
        httpUtil.asyncPostRequest("", ApiConstant.INDEX_VIDEO, map, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String s) {
                RequestBean.DataBean bean = new Gson().fromJson(s, new TypeToken<RequestBean.DataBean>() {
                }.getType());
                presenter.getVideoSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {
                presenter.getDataFailed();
            }
        });

    }
}
