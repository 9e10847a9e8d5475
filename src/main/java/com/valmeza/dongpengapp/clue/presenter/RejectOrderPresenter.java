/*
 * Fetches rejection reasons and submits a rejection for the reject-order screen, with
 * RejectOrderModel calling back into this presenter. Both requests show the progress bar, and the
 * callbacks that report results hide it before notifying the view. Every method skips the view
 * after detachView. A failed reason lookup arrives at onSubmitFail, the same callback as a failed
 * submission.
 */
package com.valmeza.dongpengapp.clue.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.clue.model.RejectOrderModel;
import com.valmeza.dongpengapp.clue.ui.ReasonBean;
import com.valmeza.dongpengapp.clue.view.RejectOrderView;

import java.util.List;
import java.util.Map;

public class RejectOrderPresenter implements IBasePresenter<RejectOrderView> {
    RejectOrderView view;
    RejectOrderModel model;

    public RejectOrderPresenter(RejectOrderView view) {
        attachView(view);
        model = new RejectOrderModel(this);
    }

    @Override
    public void attachView(RejectOrderView iBaseView) {
        this.view = iBaseView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * paramsMap goes to the batch reject request exactly as the caller built it.
     */
    public void submit(Map<String, Object> paramsMap) {
        if (null != view) {
            view.showProgressBar(true);
            model.rejectOrder(paramsMap);
        }
    }

    public void getReason(Map<String, Object> paramsMap) {
        if (null != view) {
            view.showProgressBar(true);
            model.rejectReason(paramsMap);
        }
    }

    /**
     * Shows msg without touching the progress bar.
     */
    public void showMessage(String msg) {
        if (null != view) {
            view.makeText(msg);
        }
    }

    public void onSubmitSuccess() {
        if (null != view) {
            view.showProgressBar(false);
            view.onSubmitSuccess();
        }
    }

    public void onGetReasonSuccess(List<ReasonBean> dataBeans) {
        if (null != view) {
            view.showProgressBar(false);
            view.onGetReasonSuccess(dataBeans);
        }
    }

    /**
     * Also receives failures of the reason request, because the model sends both errors here.
     */
    public void onSubmitFail(String msg) {
        if (null != view) {
            view.showProgressBar(false);
            view.onSubmitFail(msg);
        }
    }
}
