/*
 * Connects an order-detail screen (OrderCommonView) with OrderDetailModel. Request methods switch
 * the view's progress bar on and pass their arguments, including urlNote, straight to the model.
 * The model is given this presenter, and the callback methods switch the progress bar off and hand
 * results or messages to the view. Every method first checks that a view is attached, so after
 * detachView new requests are dropped and late callbacks are ignored.
 */
package com.valmeza.dongpengapp.order.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.clue.model.Store;
import com.valmeza.dongpengapp.order.model.OrderBean;
import com.valmeza.dongpengapp.order.model.OrderDetailModel;
import com.valmeza.dongpengapp.order.view.OrderCommonView;

import java.util.List;
import java.util.Map;

public class OrderDetailPresenter implements IBasePresenter<OrderCommonView> {
    private OrderCommonView view;
    private OrderDetailModel orderDetailModel;

    /**
     * The view is attached before the model is built, and the model receives this presenter so it
     * can call the show and on methods back.
     */
    public OrderDetailPresenter(OrderCommonView view) {
        attachView(view);
        orderDetailModel = new OrderDetailModel(this);
    }

    @Override
    public void attachView(OrderCommonView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Hides the progress bar before showing the message, so a failed request does not leave the
     * spinner running.
     */
    public void showError(String string) {
        if (view != null) {
            view.showProgressBar(false);
            view.makeText(string);
        }
    }

    public void showProgressBar(boolean is) {
        if (view != null) {
            view.showProgressBar(is);
        }
    }

    /**
     * Passes the loaded order together with the note string to changeView after the progress bar
     * is cleared.
     */
    public void showOrderDetail(OrderBean orderBean, String note) {
        if (view != null) {
            view.showProgressBar(false);
            view.changeView(orderBean,note);
        }
    }

    /**
     * The request is only forwarded while a view is attached; with no view, no request is sent and
     * no progress is shown.
     */
    public void getOrderDetail(String orderId, String role, String pageFlag, String urlNote) {
        if (view != null) {
            view.showProgressBar(true);
            orderDetailModel.getOrderDetail(orderId, role, pageFlag, urlNote);
        }
    }

    public void editStatus(Map<String, Object> hashMap, String urlNote) {
        if (view != null) {
            view.showProgressBar(true);
            orderDetailModel.editStatus(hashMap,urlNote);
        }
    }

    public void createReturnRequest(Map<String, Object> hashMap, String urlNote){
        if (view != null) {
            view.showProgressBar(true);
            orderDetailModel.createReturnRequest(hashMap,urlNote);
        }
    }

    public void orderCancel(Map<String, Object> hashMap, String urlNote){
        if (view != null) {
            view.showProgressBar(true);
            orderDetailModel.orderCancel(hashMap,urlNote);
        }
    }

    public void rejectBatch(Map<String, Object> hashMap, String urlNote) {
        if (view != null) {
            view.showProgressBar(true);
            orderDetailModel.rejectBatch(hashMap, urlNote);
        }
    }

    public void storeAccept(Map<String, Object> hashMap, String urlNote) {
        if (view != null) {
            view.showProgressBar(true);
            orderDetailModel.storeAccept(hashMap, urlNote);
        }
    }

    public void distributeBatch(Map<String, Object> hashMap, String urlNote) {
        if (view != null) {
            view.showProgressBar(true);
            orderDetailModel.distributeBatch(hashMap, urlNote);
        }
    }

    /**
     * Unlike the other requests, this does not switch the progress bar on before forwarding to the
     * model.
     */
    public void orderShipped(Map<String, Object> hashMap, String urlNote) {
        if (view != null) {
            orderDetailModel.orderShipped(hashMap, urlNote);
        }
    }

    public void listDistributorStores(Map<String, Object> hashMap) {
        if (view != null) {
            view.showProgressBar(true);
            orderDetailModel.listDistributorStores(hashMap);
        }
    }

    /**
     * showStoreList and showEditStatus both use setDataChanged on the view, one overload with the
     * store list and one with a string.
     */
    public void showStoreList(List<Store> stores) {
        if (view != null) {
            view.showProgressBar(false);
            view.setDataChanged(stores);
        }
    }

    public void showEditStatus(String string) {
        if (view != null) {
            view.showProgressBar(false);
            view.setDataChanged(string);
        }
    }

    /**
     * Forwards the action code and the varargs file paths to the model's uploadImage. An empty
     * filePath array is passed on unchanged; onUploadImagesSuccess and onUploadImagesFail below
     * both hide the progress bar this turns on.
     */
    public void uploadImages(Map<String, Object> hashMap
            , int action
            , String... filePath) {
        if (view != null) {
            view.showProgressBar(true);
            orderDetailModel.uploadImage(hashMap, action,filePath);
        }
    }

    /**
     * The type argument is passed through so the view can tell which upload the URL list belongs
     * to.
     */
    public void onUploadImagesSuccess(List<String> urlList, int type) {
        if (view != null) {
            view.showProgressBar(false);
            view.onUploadImagesSuccess(urlList, type);
        }
    }

    public void onUploadImagesFail(String msg) {
        if (view != null) {
            view.showProgressBar(false);
            view.onUploadImagesFail(msg);
        }
    }
}
