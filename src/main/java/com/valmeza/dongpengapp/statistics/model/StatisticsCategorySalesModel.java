/*
 * Requests a top-five category breakdown from one of two endpoints, DISTRIBUTE_CATEGORY_TOP5 or
 * ACCEPT_CATEGORY_TOP5, picked by a tab key. The raw reply goes to the presenter's showTop5Data
 * without parsing.
 */
package com.valmeza.dongpengapp.statistics.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsCategorySalesPresenter;
import com.valmeza.dongpengapp.util.Logs;

import java.util.Map;

public class StatisticsCategorySalesModel extends BaseModel<StatisticsCategorySalesPresenter> {

    public StatisticsCategorySalesModel(StatisticsCategorySalesPresenter presenter) {
        super(presenter);
    }

    public void getCateGorySales(Map<String, Object> conditionMap, String tabName) {
        String url = "";
        switch (tabName) {
            case "DISTRIBUTE_CATEGORY_TOP5":
                url = ApiConstant.DISTRIBUTE_CATEGORY_TOP5;
                break;
            case "ACCEPT_CATEGORY_TOP5":
                url = ApiConstant.ACCEPT_CATEGORY_TOP5;
                break;
            // Any other key leaves url empty and the request is still sent; a null tabName throws
            // NullPointerException at the switch.
            default:
                break;
        }
        httpUtil.asyncPostRequest(url, url, conditionMap, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Logs.pjjlog(data);
                mIPresenter.showTop5Data(data);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Only errorMessage is forwarded; errorCode is ignored.
                mIPresenter.showError(errorMessage);
            }
        });

    }
}
