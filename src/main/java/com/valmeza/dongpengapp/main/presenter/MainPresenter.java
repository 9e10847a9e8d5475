/*
 * Sits between MainView and MainModel: it attaches the view and builds its model on construction,
 * forwards requests, and passes model callbacks on to the view only while one is attached.
 */
package com.valmeza.dongpengapp.main.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.main.model.MainModel;
import com.valmeza.dongpengapp.main.model.RequestBean;
import com.valmeza.dongpengapp.main.view.MainView;

import java.util.Map;

public class MainPresenter implements IBasePresenter<MainView> {

    private MainView view;
    private MainModel model;

    public MainPresenter(MainView view) {
        attachView(view);
        model = new MainModel(this);
    }

    @Override
    public void attachView(MainView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Once detached, late network callbacks hit the null checks below and are dropped.
        view = null;
    }

    public void getIndexVideo() {
        if (view != null) {
            view.showProgressBar(true);
        }
        model.getVideo();
    }

    /**
     * Shows no progress bar, yet a failure still calls showProgressBar(false) through
     * getDataFailed.
     */
    public void getIndexData(Map<String, Object> map) {
        model.getIndex(map);
    }


    public void getDataSuccess(RequestBean.DataBean dataBean) {
        if (view != null) {
            view.loadSuccess(dataBean);
        }
    }

    /**
     * Hides the progress bar shown by getIndexVideo before handing over the data.
     */
    public void getVideoSuccess(RequestBean.DataBean dataBean) {
        if (view != null) {
            view.showProgressBar(false);
            view.loadVideoSuccess(dataBean);
        }
    }

    public void getDataFailed() {
        if (view != null) {
            view.showProgressBar(false);
            view.loadError();
        }
    }
}
