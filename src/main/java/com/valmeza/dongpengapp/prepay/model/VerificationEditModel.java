/*
 * Fetches the details of one prepay order and sends edits to it for VerificationEditPresenter,
 * reporting each result back through that presenter. updateOrder posts the caller's map with the
 * access token and, on success, passes back the status the caller chose. getOrderDetail sends only
 * the consignment id and parses the reply as a single PrepayBean. Both methods send failures to
 * showMsg.
 */
package com.valmeza.dongpengapp.prepay.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.prepay.presenter.VerificationEditPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class VerificationEditModel extends BaseModel<VerificationEditPresenter> {
    public VerificationEditModel(VerificationEditPresenter presenter) {
        super(presenter);
    }

    /**
     * status is not sent to the server, so the caller's map must already hold everything the
     * server needs. status is only handed to showEditStatus after the request succeeds, and the
     * reply body is only logged.
     */
    public void updateOrder(Map<String, Object> params, final String status) {
        httpUtil.post2HybrisWithAccessToken("listDistributorStores",
                ApiConstant.PREPAY_EDIT, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        mIPresenter.showEditStatus(status);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showMsg(errorMessage);
                    }
                });
    }

    public void getOrderDetail(String consignmentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("consignmentId", consignmentId);

        httpUtil.asyncPostRequest(ApiConstant.PREPAY_DETAIL,
                ApiConstant.PREPAY_DETAIL, map, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        // The body is read as one JSON object, not a list. If parsing gives null,
                        // that null is passed on as it is.
                        PrepayBean prepayBean = new Gson().fromJson(data, new TypeToken<PrepayBean>() {
                        }.getType());
                        mIPresenter.showPrepayDetail(prepayBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showMsg(errorMessage);
                    }
                });
    }
}
