/*
 * Supports the picture-request flow with three POST calls: a product lookup by code, a fetch of
 * scene and style options, and a final submit. The first two parse the JSON string response with
 * Gson into SeekBean or SceneBean before handing it to the presenter. Submit ignores the response
 * body and only signals success. All three send failures to the single RequestFaild method,
 * passing only the error message.
 */
package com.valmeza.dongpengapp.dp_show.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.dp_show.bean.SceneBean;
import com.valmeza.dongpengapp.dp_show.bean.SeekBean;
import com.valmeza.dongpengapp.dp_show.presenter.SeekPicturePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class SeekPictureModel extends BaseModel<SeekPicturePresenter> {
    public SeekPictureModel(SeekPicturePresenter presenter) {
        super(presenter);
    }

    /*查询产品信息*/
    public void QueryProductInfo(String productCode) {

        // The body holds one entry, "productCode"; a null code is still sent as a null value,
        // because HashMap accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("productCode", productCode);

        httpUtil.asyncPostRequest(ApiConstant.DP_PRODUCT_INFO, ApiConstant.DP_PRODUCT_INFO, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
            // The anonymous TypeToken yields the type SeekBean; for a non-generic class this works
            // the same as passing SeekBean.class, and Gson returns null for null data.
            SeekBean seek = new Gson().fromJson(data, new TypeToken<SeekBean>() {
            }.getType());
                mIPresenter.SeekProductSuccess(seek);

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.RequestFaild(errorMessage);
            }
        });

    }

    public void QueryScene() {
        // No filter parameters are sent, so the server decides which scenes and styles to return.
        Map<String, Object> params = new HashMap<>();


        httpUtil.asyncPostRequest(ApiConstant.DP_SCENE_AND_STYLE, ApiConstant.DP_SCENE_AND_STYLE, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                SceneBean sceneBean = new Gson().fromJson(data, new TypeToken<SceneBean>() {
                }.getType());
                mIPresenter.SceneSuccess(sceneBean);
            }
            @Override
            public void onError(int errorCode, String errorMessage) {

                mIPresenter.RequestFaild(errorMessage);
            }
        });

    }

    /**
     * The caller builds the whole request body; nothing is added or checked here.
     */
    public void Submit(Map<String,Object> params) {

        httpUtil.asyncPostRequest(ApiConstant.DP_REQUEST_PICTURE, ApiConstant.DP_REQUEST_PICTURE, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                // The response data is ignored; the presenter learns only that the call succeeded.
                mIPresenter.SubmitSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.RequestFaild(errorMessage);

            }
        });


    }

}
