/*
 * Sends a finished-order edit and image uploads for the order completion screen through httpUtil,
 * which comes from BaseModel, and reports each outcome to the OrderCompletePresenter held in
 * mIPresenter. edit checks the clue's total, turns the clue into a map without null values and
 * posts it. uploadImage forwards parameters and file paths, and it logs transfer progress. The
 * presenter hears back only through the listener callbacks, after each request ends.
 */
package com.valmeza.dongpengapp.clue.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.api.ProgressListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.clue.presenter.OrderCompletePresenter;
import com.valmeza.dongpengapp.util.FormatUtil;
import com.valmeza.dongpengapp.util.MapUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCompleteModel extends BaseModel<OrderCompletePresenter> {

    public OrderCompleteModel(OrderCompletePresenter iPresenter) {
        super(iPresenter);
    }

    /**
     * The total is checked with FormatUtil.isMoney before anything is sent. A total that fails the
     * check shows the fixed error message and returns without a request. Otherwise each non-null
     * property from MapUtil.objectToMap becomes a request parameter, so fields left null are left
     * out instead of being sent as null.
     */
    public void edit(Clue clue) {
        Map<String,Object> paramsMap = new HashMap<>();
        Map<String, Object> stringObjectMap = null;
        try {
            // Appending an empty string turns the total into text whatever its type; a null object
            // total becomes the text null before the check.
            if (!FormatUtil.isMoney(clue.getTotal()+"")) {
                mIPresenter.showError("成交金额有误");
                return;
            }
            stringObjectMap = MapUtil.objectToMap(clue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (String in : stringObjectMap.keySet()) {
            if (stringObjectMap.get(in) != null) {
                paramsMap.put(in, stringObjectMap.get(in));
            }
        }

        // On success the presenter receives the literal "edit", which it passes to the view's
        // changeView to signal that the order was finished.
        httpUtil.asyncPostRequest("edit", ApiConstant.CLUE_FINISH_ORDER, paramsMap, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                String edit = "edit";
                mIPresenter.showClueList(edit);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.showError(errorMessage);
            }
        });
    }

    /**
     * Passes param and the varargs file paths to httpUtil.uploadImage. The returned list of
     * strings goes to onUploadImagesSuccess and the error message goes to onUploadImagesFail. The
     * progress callback only logs the transferred count.
     */
    public void uploadImage(Map<String, Object> param, String... path) {
        httpUtil.uploadImage(ApiConstant.IMAGE_UPLOAD, param, new OnDataChangedListener<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                Logger.d("上传图片成功"+data);
                mIPresenter.onUploadImagesSuccess(data);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.e("上传图片失败"+errorMessage);
                mIPresenter.onUploadImagesFail(errorMessage);
            }
        }, new ProgressListener() {
            @Override
            public void transferred(long num) {
                Logger.d(num);
            }
        }, path);
    }
}
