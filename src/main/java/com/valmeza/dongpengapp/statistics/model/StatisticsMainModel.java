/*
 * Loads summary statistics from three endpoints, STATISTICS_CLUE, STATISTICS_ORDER and
 * STATISTICS_PREPAY, with one method each. Each method posts the condition map asynchronously and
 * logs the reply. It then parses the reply with Gson into a StatisticsBean and passes it to the
 * same presenter method, showStatisticsData, so the callback carries nothing that says which
 * endpoint answered. On failure each method calls showError with the message and then
 * ConnectError.
 */
package com.valmeza.dongpengapp.statistics.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.statistics.bean.StatisticsBean;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsMainPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.Map;

public class StatisticsMainModel extends BaseModel<StatisticsMainPresenter> {

    public StatisticsMainModel(StatisticsMainPresenter presenter) {
        super(presenter);
    }

    /**
     * Uses the same endpoint and bean as StatisticsClueModel.getStatisticsClue, but reports to
     * showStatisticsData, and its error path also calls ConnectError.
     */
    public void getStatisticsClue(Map<String, Object> conditionMap) {
        httpUtil.asyncPostRequest(ApiConstant.STATISTICS_CLUE, ApiConstant.STATISTICS_CLUE, conditionMap,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        StatisticsBean statisticsBean = new Gson().fromJson(data, new TypeToken<StatisticsBean>() {}.getType());
                        mIPresenter.showStatisticsData(statisticsBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // showError runs before ConnectError; errorCode is passed to neither.
                        mIPresenter.showError(errorMessage);
                        mIPresenter.ConnectError();
                    }
                });
    }

    /**
     * Order summary; when several of these requests are in flight, each response calls
     * showStatisticsData in whatever order its callback runs.
     */
    public void getStatisticsOrder(Map<String, Object> conditionMap) {
        httpUtil.asyncPostRequest(ApiConstant.STATISTICS_ORDER, ApiConstant.STATISTICS_ORDER, conditionMap,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        // A malformed body throws here inside onSuccess, so it never leads to a
                        // ConnectError call.
                        StatisticsBean statisticsBean = new Gson().fromJson(data, new TypeToken<StatisticsBean>() {}.getType());
                        mIPresenter.showStatisticsData(statisticsBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showError(errorMessage);
                        mIPresenter.ConnectError();
                    }
                });
    }

    /**
     * Prepay summary, parsed into the same StatisticsBean type as the clue and order summaries.
     */
    public void getStatisticsPrepay(Map<String, Object> conditionMap) {
        httpUtil.asyncPostRequest(ApiConstant.STATISTICS_PREPAY, ApiConstant.STATISTICS_PREPAY, conditionMap,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        StatisticsBean statisticsBean = new Gson().fromJson(data, new TypeToken<StatisticsBean>() {}.getType());
                        mIPresenter.showStatisticsData(statisticsBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showError(errorMessage);
                        mIPresenter.ConnectError();
                    }
                });
    }
}
