/*
 * Loads one lead's details by id and saves an edited Clue. getData posts the lead id, parses the
 * JSON object into a Clue for loadSuccess, and turns progress off on both success and failure.
 * submit checks the budget, flattens the Clue into a map with MapUtil, drops null entries and
 * posts the rest, then reports success or failure to the presenter.
 */
package com.valmeza.dongpengapp.clue.model;

import android.util.Log;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.clue.presenter.EditClueDetailPresenter;
import com.valmeza.dongpengapp.util.FormatUtil;
import com.valmeza.dongpengapp.util.MapUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取或修改客户信息
 */

public class EditClueDetailModel extends BaseModel<EditClueDetailPresenter> {

    public static final String TAG = "EditClueDetail";
    private EditClueDetailPresenter presenter;


    public EditClueDetailModel(EditClueDetailPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    public void getData(String id) {
        Map<String, Object> params = new HashMap<>();
        // The method's id argument is sent under the server key saleLeadsId.
        params.put("saleLeadsId", id);

        httpUtil.asyncPostRequest(TAG, ApiConstant.CLUE_GET_CLUE_DETAIL, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "get saleleads success");
                Logger.json(data);
                // Each callback delivers its result first and then turns progress off.
                presenter.loadSuccess(new Gson().fromJson(data, Clue.class));
                presenter.showProgress(false);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.d(TAG, "get saleleads fail");
                presenter.loadFail(errorInfo);
                presenter.showProgress(false);
            }
        });

    }

    public void submit(Clue clue) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> objectObjectMap = null;

        try {
            // Concatenating with "" checks the budget as text whatever its type, so a null budget
            // is checked as "null". If FormatUtil.isMoney rejects it, the user gets a message and
            // no request is sent.
            if( !FormatUtil.isMoney(""+clue.getBudget())){
                presenter.showMessage("预算金额有误");
                return;
            }
            objectObjectMap = MapUtil.objectToMap(clue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only non-null values are copied, so an unset field is left out of the request and not
        // sent as null.
        for (String in : objectObjectMap.keySet()) {
            if (objectObjectMap.get(in) != null)
                params.put(in, objectObjectMap.get(in));
        }


        httpUtil.asyncPostRequest(TAG, ApiConstant.CLUE_EDIT, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "save success");
                Logger.json(data);
                // The response body is logged but not read, and any success counts as saved.
                presenter.onSubmitSuccess();
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.d(TAG, "save fail");
                presenter.onSubmitFail(errorInfo);
            }
        });

    }
}
