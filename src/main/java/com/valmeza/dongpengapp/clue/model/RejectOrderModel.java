/*
 * Posts order rejections and fetches the list of rejection reasons for the reject-order screen,
 * returning results to RejectOrderPresenter. The constructor keeps the presenter in its own field
 * as well as passing it to BaseModel, and both callbacks use that field. A failure of either
 * request goes to onSubmitFail.
 */
package com.valmeza.dongpengapp.clue.model;

import android.util.Log;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListListener;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.clue.presenter.RejectOrderPresenter;
import com.valmeza.dongpengapp.clue.ui.ReasonBean;

import java.util.List;
import java.util.Map;

public class RejectOrderModel extends BaseModel<RejectOrderPresenter> {
    private RejectOrderPresenter presenter;

    public RejectOrderModel(RejectOrderPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    /**
     * Sends the caller's params unchanged to the batch reject endpoint. On success the response
     * string is unused: the callback only logs and calls onSubmitSuccess.
     */
    public void rejectOrder(Map<String, Object> params) {
        httpUtil.asyncPostRequest("rejectOrder", ApiConstant.CLUE_REJECT_BATCH, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Log.d("rejectOrder success","rejectOrder success");
                presenter.onSubmitSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                presenter.onSubmitFail(errorMessage);
            }
        });
    }

    /**
     * Uses the list form of the request, which parses the response into ReasonBean items and hands
     * them to onGetReasonSuccess. Errors share onSubmitFail with rejectOrder.
     */
    public void rejectReason(Map<String, Object> params){
        httpUtil.asyncPostListRequest("", ApiConstant.ORDER_REJECT_REASON, params, ReasonBean.class, new OnDataChangedListListener<ReasonBean>() {
            @Override
            public void onSuccess(List<ReasonBean> data) {
                presenter.onGetReasonSuccess(data);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                presenter.onSubmitFail(errorMessage);
            }
        });
    }
}
