package com.valmeza.dongpengapp.dp_show.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.dp_show.bean.SceneBean;
import com.valmeza.dongpengapp.dp_show.bean.SeekBean;
import com.valmeza.dongpengapp.dp_show.model.SeekPictureModel;
import com.valmeza.dongpengapp.dp_show.view.SeekPictureView;

import java.util.Map;

public class SeekPicturePresenter implements IBasePresenter<SeekPictureView> {

    private SeekPictureModel model;

    private SeekPictureView view;

    public SeekPicturePresenter(SeekPictureView view) {
        attachView(view);
    }

    @Override
    public void attachView(SeekPictureView view) {
        this.view = view;
        // A new model is built on every attach, bound to this presenter.
        model = new SeekPictureModel(this);
    }

    public void SeekProductSuccess(SeekBean seekBean) {
        if (view != null) {
            view.showProgressBar(false);
            view.changeView(seekBean);
        }
    }

    public void SceneSuccess(SceneBean seekBean) {
        if (view != null) {
            view.showProgressBar(false);
            view.changeView(seekBean);
        }
    }

    public void SubmitSuccess() {
        if (view != null) {
            view.showProgressBar(false);
            // The view receives the literal "success" as its marker for a finished submission.
            view.changeView("success");
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void SubmitData(Map<String,Object> inputPamers){
        if(view!=null){
            view.showProgressBar(true);
            model.Submit(inputPamers);
        }
    }

    public void RequestProduct(String productCode) {
        if (view != null) {
            view.showProgressBar(true);
            model.QueryProductInfo(productCode);
        }
    }

    public void RequestScene() {
        if (view != null) {
            view.showProgressBar(true);
            model.QueryScene();
        }
    }

    /**
     * Shared failure path for every request in this presenter.
     */
    public void RequestFaild(String mesg) {
        if (view != null) {
            view.showProgressBar(false);
            view.onSubmitFail(mesg);
        }
    }
}
