/*
 * Mediates between the card screen and its model: each request method first turns on the view's
 * progress bar and then hands parameters to the model, which is built with a reference to this
 * presenter and whose results come back through onSuccess, getTitleSuccess or onFailed. Each of
 * those callbacks hides the progress bar and forwards the list or message to the matching view
 * method. The view reference is the only state; it is set on construction, cleared by detachView,
 * and every view call is skipped while it is null.
 */
package com.valmeza.dongpengapp.card.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.card.model.CardBean;
import com.valmeza.dongpengapp.card.model.CardIndexModel;
import com.valmeza.dongpengapp.card.view.CardIndexView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardIndexPresenter implements IBasePresenter<CardIndexView> {

    private CardIndexModel cardIndexModel;
    private CardIndexView iBaseView;

    public CardIndexPresenter(CardIndexView view) {
        this.attachView(view);
        cardIndexModel = new CardIndexModel(this);
    }

    public void getCardIndex(Map<String, Object> params) {
        if (this.iBaseView != null) iBaseView.showProgressBar(true);
        cardIndexModel.getCardIndex(params);
    }
    public void getCardHome() {
        //获得新意卡首页图片
        Map<String, Object> params = new HashMap<>();
        // The banner request always starts at offset 0 with a page size of 100 and is not paged.
        params.put("startNum", 0);
        params.put("pageSize", 100);
        if (this.iBaseView != null) iBaseView.showProgressBar(true);
        cardIndexModel.getHomePictures(params);
    }

    public void onSuccess(List<CardBean> obj){
        if (this.iBaseView != null) {
            iBaseView.showProgressBar(false);
            iBaseView.changeView(obj);
        }
    }

    public void getTitleSuccess(List<CardBean> obj){
        if (this.iBaseView != null) {
            iBaseView.showProgressBar(false);
            iBaseView.TitleSuccess(obj);
        }
    }

    public void onFailed(String msg) {
        if (this.iBaseView != null) {
            iBaseView.showProgressBar(false);
            iBaseView.onFailed(msg);
        }
    }


    @Override
    public void attachView(CardIndexView mvpView) {
        this.iBaseView = mvpView;
    }

    @Override
    public void detachView() {
        this.iBaseView = null;
    }
}
