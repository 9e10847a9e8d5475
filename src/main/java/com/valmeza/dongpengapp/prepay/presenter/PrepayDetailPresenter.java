/*
 * Routes the prepay detail screen's actions to PrepayDetailModel, and routes the model's replies
 * back to PrepayDetailView. Most request methods first check that a view is attached, show the
 * progress bar, then call the model. Each reply method hides the progress bar and pushes its
 * result to the view. Once detachView has run, every method other than attachView does nothing, so
 * replies that arrive late are dropped.
 */
package com.valmeza.dongpengapp.prepay.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.clue.model.Store;
import com.valmeza.dongpengapp.prepay.model.PrepayBean;
import com.valmeza.dongpengapp.prepay.model.PrepayDetailModel;
import com.valmeza.dongpengapp.prepay.view.PrepayDetailView;

import java.util.List;
import java.util.Map;

public class PrepayDetailPresenter implements IBasePresenter<PrepayDetailView> {

    /**
     * Set to null by detachView. Every method except attachView checks it before use.
     */
    private PrepayDetailView view;
    private PrepayDetailModel prepayDetailModel;

    /**
     * The view is attached first. The model is then built with this presenter, so its replies come
     * back here.
     */
    public PrepayDetailPresenter(PrepayDetailView view) {
        attachView(view);
        prepayDetailModel = new PrepayDetailModel(this);
    }

    @Override
    public void attachView(PrepayDetailView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * The progress bar is always hidden, but text is shown only when msg has visible characters.
     * StringUtils.isTrimEmpty counts null and whitespace-only text as empty.
     */
    public void showMsg(String msg) {
        if (view != null) {
            view.showProgressBar(false);
            if (!StringUtils.isTrimEmpty(msg)) {
                view.makeText(msg);
            }
        }
    }

    /**
     * setDataChanged is overloaded. It receives a prepay list here and, in other methods, a bean
     * with a position, a store list or a status string. The argument's type decides which overload
     * runs.
     */
    public void goPrepayPage(List<PrepayBean> prepayBeanList) {
        if (view != null) {
            view.showProgressBar(false);
            view.setDataChanged(prepayBeanList);
        }
    }

    public void showPrepayDetail(PrepayBean prepayBean) {
        if (view != null) {
            view.showProgressBar(false);
            view.changeView(prepayBean);
        }
    }

    /**
     * Reply to a code lookup. position is the value that was passed into getPrepay4code, and it
     * tells the view which entry the bean belongs to.
     */
    public void showPrepayDetail4Code(PrepayBean prepayBean, int position) {
        if (view != null) {
            view.showProgressBar(false);
            view.setDataChanged(prepayBean, position);
        }
    }

    public void getOrderDetail(String id) {
        if (view != null) {
            view.showProgressBar(true);
            prepayDetailModel.getOrderDetail(id);
        }
    }

    /**
     * distribute, rejectBatch, storeAccept and getPrepay4code do not show the progress bar. Their
     * status or position argument is passed straight to the model.
     */
    public void distribute(Map<String, Object> params, String status) {
        if (view != null) {
            prepayDetailModel.distribute(params, status);
        }
    }

    public void rejectBatch(Map<String, Object> params, String status) {
        if (view != null) {
            prepayDetailModel.rejectBatch(params, status);
        }
    }

    public void storeAccept(Map<String, Object> params, String status) {
        if (view != null) {
            prepayDetailModel.storeAccept(params, status);
        }
    }

    public void listDistributorStores(Map<String, Object> params) {
        if (view != null) {
            view.showProgressBar(true);
            prepayDetailModel.listDistributorStores(params);
        }
    }

    public void showStoreList(List<Store> storeList) {
        if (view != null) {
            view.showProgressBar(false);
            view.setDataChanged(storeList);
        }
    }

    public void writeOff(Map<String, Object> map) {
        if (view != null) {
            view.showProgressBar(true);
            prepayDetailModel.writeOff(map);
        }
    }

    public void checkPrepay(String phone, String storeId, String acceptorId) {
        if (view != null) {
            view.showProgressBar(true);
            prepayDetailModel.checkPrepay(phone, storeId, acceptorId);
        }
    }

    public void getPrepay4code(String code, int position) {
        if (view != null) {
            prepayDetailModel.getPrepay4code(code, position);
        }
    }

    public void editStatus(Map<String, Object> map, String status) {
        if (view != null) {
            view.showProgressBar(true);
            prepayDetailModel.editStatus(map, status);
        }
    }

    public void showEditStatus(String status) {
        if (view != null) {
            view.showProgressBar(false);
            view.setDataChanged(status);
        }
    }

    /**
     * Runs three steps in order: it hides the progress bar, starts the named screen with no extra
     * data, and calls writeOffSuccess last.
     */
    public void prepaySuccess(String intentName) {
        if (view != null) {
            view.showProgressBar(false);
            view.startIntent(intentName, null);
            view.writeOffSuccess();
        }
    }

    /**
     * paths is a varargs array passed unchanged to uploadImage. The result comes back through
     * onUploadImagesSuccess or onUploadImagesFail.
     */
    public void uploadImages(Map<String, Object> params, String... paths) {
        if (view != null) {
            view.showProgressBar(true);
            prepayDetailModel.uploadImage(params, paths);
        }
    }

    public void onUploadImagesSuccess(List<String> result) {
        if (view != null) {
            view.showProgressBar(false);
            view.onUploadImagesSuccess(result);
        }
    }

    public void onUploadImagesFail(String errorMessage) {
        if (view != null) {
            view.showProgressBar(false);
            view.onUploadImagesFail(errorMessage);
        }
    }
}
