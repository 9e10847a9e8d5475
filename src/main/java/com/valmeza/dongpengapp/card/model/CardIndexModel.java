/*
 * Fetches card data for a CardIndexPresenter through asynchronous POST requests. Each method posts
 * the caller's params to its endpoint, logs the response as JSON, parses it with Gson into a list
 * of CardBean and passes that to a presenter callback. Errors reach onFailed with only the
 * message; the status is dropped.
 */
package com.valmeza.dongpengapp.card.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.card.presenter.CardIndexPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

public class CardIndexModel extends BaseModel<CardIndexPresenter> {

    public CardIndexModel(CardIndexPresenter iPresenter) {
        super(iPresenter);
    }

    public void getCardIndex(Map<String, Object> params) {
        httpUtil.asyncPostRequest("", ApiConstant.CARD_INDEX, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.json(data);
                // The body must be a JSON array; any other shape makes fromJson throw inside this
                // callback instead of reaching onFailed.
                List<CardBean> cardBean = new Gson().fromJson(data, new TypeToken<List<CardBean>>() {
                }.getType());
                mIPresenter.onSuccess(cardBean);
            }

            @Override
            public void onError(int status, String errMsg) {
                mIPresenter.onFailed(errMsg);
            }
        });
    }

    public void getHomePictures(Map<String, Object> params) {
        // Same flow as getCardIndex, but posts to CARD_TITLE and reports through getTitleSuccess.
        httpUtil.asyncPostRequest("", ApiConstant.CARD_TITLE, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.json(data);
                List<CardBean> cardBean = new Gson().fromJson(data, new TypeToken<List<CardBean>>() {
                }.getType());
                mIPresenter.getTitleSuccess(cardBean);
            }

            @Override
            public void onError(int status, String errMsg) {
                mIPresenter.onFailed(errMsg);
            }
        });
    }
}
