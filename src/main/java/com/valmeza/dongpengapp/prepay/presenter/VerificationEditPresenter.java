/*
 * Connects the verification edit screen to VerificationEditModel through the generic IBaseView.
 * Each request shows the progress bar and calls the model. Each reply hides it and passes the
 * bean, the edited status or an error message to the view. Once detachView has run, both requests
 * and replies are skipped.
 */
package com.valmeza.dongpengapp.prepay.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.base.IBaseView;
import com.valmeza.dongpengapp.prepay.model.PrepayBean;
import com.valmeza.dongpengapp.prepay.model.VerificationEditModel;

import java.util.Map;

public class VerificationEditPresenter implements IBasePresenter<IBaseView>{

    private IBaseView iBaseView;
    private VerificationEditModel verificationEditModel;

    public VerificationEditPresenter(IBaseView iBaseView) {
        attachView(iBaseView);
        verificationEditModel = new VerificationEditModel(this);
    }

    @Override
    public void attachView(IBaseView view) {
        iBaseView = view;
    }

    @Override
    public void detachView() {
        iBaseView = null;
    }

    /**
     * Unlike PrepayDetailPresenter.showMsg, this passes an empty or null message to makeText as
     * well.
     */
    public void showMsg(String msg) {
        if (iBaseView != null) {
            iBaseView.showProgressBar(false);
            iBaseView.makeText(msg);
        }
    }

    public void showPrepayDetail(PrepayBean prepayBean) {
        if (iBaseView != null) {
            iBaseView.showProgressBar(false);
            iBaseView.changeView(prepayBean);
        }
    }

    public void updateOrder(Map<String, Object> params, String status) {
        if (iBaseView != null) {
            iBaseView.showProgressBar(true);
            verificationEditModel.updateOrder(params,status);
        }
    }

    public void getOrderDetail(String id) {
        if (iBaseView != null) {
            iBaseView.showProgressBar(true);
            verificationEditModel.getOrderDetail(id);
        }
    }

    /**
     * Receives the status the model passes back after a successful update, and hands it to the
     * view through setDataChanged.
     */
    public void showEditStatus(String status) {
        if (iBaseView != null) {
            iBaseView.showProgressBar(false);
            iBaseView.setDataChanged(status);
        }
    }
}
