/*
 * Posts the caller's condition map to the STATISTICS_CLUE endpoint, parses the reply with Gson
 * into a single StatisticsBean, and delivers it to the presenter's showStatisticsClue. Errors
 * forward only the message to showError.
 */
package com.valmeza.dongpengapp.statistics.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.statistics.bean.StatisticsBean;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsCluePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.Map;

public class StatisticsClueModel extends BaseModel<StatisticsCluePresenter> {

    public StatisticsClueModel(StatisticsCluePresenter presenter) {
        super(presenter);
    }

    public void getStatisticsClue(Map<String, Object> conditionMap) {
        httpUtil.asyncPostRequest(ApiConstant.STATISTICS_CLUE, ApiConstant.STATISTICS_CLUE, conditionMap,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        // The whole raw body is parsed with no preprocessing, unlike the area
                        // model. This TypeToken is equivalent to passing StatisticsBean.class, and
                        // malformed JSON throws inside this callback rather than reaching
                        // showError.
                        StatisticsBean statisticsBean = new Gson().fromJson(data, new TypeToken<StatisticsBean>() {}.getType());
                        mIPresenter.showStatisticsClue(statisticsBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showError(errorMessage);
                    }
                });
    }
}
