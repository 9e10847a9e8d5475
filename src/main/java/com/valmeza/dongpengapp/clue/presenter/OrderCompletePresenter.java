/*
 * Connects the order completion screen to OrderCompleteModel. edit submits the finished clue and
 * uploadImages sends photos. The model reports back through showError, showClueList and the two
 * upload callbacks. Each callback hides the progress bar before passing its result on and does
 * nothing once detachView has cleared the view.
 */
package com.valmeza.dongpengapp.clue.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.clue.model.OrderCompleteModel;
import com.valmeza.dongpengapp.clue.view.OrderCompleteView;

import java.util.List;
import java.util.Map;

public class OrderCompletePresenter implements IBasePresenter<OrderCompleteView> {
    private OrderCompleteView orderCompleteView;
    private OrderCompleteModel orderCompleteModel;

    public OrderCompletePresenter(OrderCompleteView orderCompleteView) {
        attachView(orderCompleteView);
        orderCompleteModel = new OrderCompleteModel(this);
    }

    @Override
    public void attachView(OrderCompleteView iBaseView) {
        this.orderCompleteView = iBaseView;
    }

    @Override
    public void detachView() {
        this.orderCompleteView = null;
    }

    /**
     * Reached both from the model's local amount check, before any request is sent, and from a
     * failed edit request.
     */
    public void showError(String errorMessage) {
        if (orderCompleteView != null) {
            orderCompleteView.showProgressBar(false);
            orderCompleteView.makeText(errorMessage);
        }
    }

    public void edit(Clue clue) {
        if (null != orderCompleteView) {
            orderCompleteView.showProgressBar(true);
            orderCompleteModel.edit(clue);
        }
    }

    /**
     * Receives the literal "edit" from OrderCompleteModel and forwards it to changeView.
     */
    public void showClueList(String distribute) {
        if (null != orderCompleteView) {
            orderCompleteView.showProgressBar(false);
            orderCompleteView.changeView(distribute);
        }
    }

    /**
     * Shows the progress bar and forwards param and the file paths unchanged to the model.
     */
    public void uploadImages(Map<String, Object> param, String... path) {
        orderCompleteView.showProgressBar(true);
        orderCompleteModel.uploadImage(param, path);
    }

    /**
     * result is the list of strings returned by the upload, passed on as is.
     */
    public void onUploadImagesSuccess(List<String> result){
        if (null != orderCompleteView) {
            orderCompleteView.showProgressBar(false);
            orderCompleteView.onUploadImagesSuccess(result);
        }
    }

    public void onUploadImagesFail(String errorMessage){
        if (null != orderCompleteView) {
            orderCompleteView.showProgressBar(false);
            orderCompleteView.onUploadImagesFail(errorMessage);
        }
    }
}
