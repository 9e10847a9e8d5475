/*
 * Loads the prepay (代付) statistics summary by posting the caller's params to STATISTICS_PREPAY and
 * logging the JSON reply. The reply is parsed with Gson into a StatisticsBean and delivered to
 * StatisticsPrepayPresenter.showStatisticsPrepay. Failures pass only their message to showError.
 */
package com.valmeza.dongpengapp.statistics.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.statistics.bean.StatisticsBean;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsPrepayPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.Map;

public class StatisticsPrepayModel extends BaseModel<StatisticsPrepayPresenter> {


     public StatisticsPrepayModel(StatisticsPrepayPresenter mIPresenter) {
          super(mIPresenter);

     }

     /**
      * 获取代付统计数据
      */
     public void getStatisticsPrepay(Map<String, Object> params) {

          httpUtil.asyncPostRequest(ApiConstant.STATISTICS_PREPAY, ApiConstant.STATISTICS_PREPAY, params, new OnDataChangedListener<String>() {
               @Override
               public void onSuccess(String data) {
                    Logger.json(data);
                    // TypeToken yields the Type Gson needs to build a StatisticsBean. A new Gson
                    // object is made on every successful reply.
                    Type type = new TypeToken<StatisticsBean>() {
                    }.getType();
                    StatisticsBean statisticsBean = new Gson().fromJson(data, type);
                    mIPresenter.showStatisticsPrepay(statisticsBean);
               }

               @Override
               public void onError(int errorCode, String errorMessage) {
                    mIPresenter.showError(errorMessage);
               }
          });

     }
}
