/*
 * Loads the four ranking lists (likes, TopHard, shares, collects) through RankListModel for a
 * SeekPictureView. Each Top* call shows the progress bar and starts a model request. The model
 * reports back through OnSuccess or OnFailed, which hide the bar and pass on the list or the
 * message. Each Top* call does nothing when no view is attached.
 */
package com.valmeza.dongpengapp.dp_show.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.dp_show.bean.RankBean;
import com.valmeza.dongpengapp.dp_show.model.RankListModel;
import com.valmeza.dongpengapp.dp_show.view.SeekPictureView;

import java.util.List;
import java.util.Map;

public class RankListPresenter implements IBasePresenter<SeekPictureView> {
    private RankListModel model;

    private SeekPictureView view;

    public RankListPresenter(SeekPictureView view) {
        attachView(view);
    }

    /**
     * A new model is built on every attach and bound to this presenter, so attaching again
     * replaces the old model.
     */
    @Override
    public void attachView(SeekPictureView view) {
        this.view = view;
        model = new RankListModel(this);
    }

    public void TopLike(Map<String, Object> map) {
        if (view != null) {
            view.showProgressBar(true);
            model.getTopLike(map);
        }
    }

    /**
     * This ranking is requested through the model's getShowLike.
     */
    public void TopHard(Map<String, Object> map) {
        if (view != null) {
            view.showProgressBar(true);
            model.getShowLike(map);
        }
    }

    public void TopShare(Map<String, Object> map) {
        if (view != null) {
            view.showProgressBar(true);
            model.getTopShare(map);
        }
    }

    public void TopCollect(Map<String, Object> map) {
        if (view != null) {
            view.showProgressBar(true);
            model.getTopCollect(map);
        }
    }

    /**
     * Called by the model when a list arrives; the view shows it through changeView.
     */
    public void OnSuccess(List<RankBean> list) {
        if (view != null) {
            view.showProgressBar(false);
            view.changeView(list);
        }
    }

    public void OnFailed(String mesg) {
        if (view != null) {
            view.showProgressBar(false);
            view.onSubmitFail(mesg);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

}
