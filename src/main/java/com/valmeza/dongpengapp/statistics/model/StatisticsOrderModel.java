/*
 * Loads the order statistics summary by posting the caller's params to STATISTICS_ORDER and
 * logging the JSON reply. The reply is parsed with Gson into a StatisticsBean and passed to
 * StatisticsOrderPresenter.showStatisticsOrder. On failure only the error message is forwarded, to
 * showError.
 */
package com.valmeza.dongpengapp.statistics.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.statistics.bean.StatisticsBean;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsOrderPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.Map;

public class StatisticsOrderModel extends BaseModel<StatisticsOrderPresenter> {


     public StatisticsOrderModel(StatisticsOrderPresenter mIPresenter) {
          super(mIPresenter);

     }

     /**
      * 获取订单统计数据
      */
     public void getStatisticsOrder(Map<String, Object> params) {

          // As in the other models, the endpoint constant fills both of the first two arguments.
          httpUtil.asyncPostRequest(ApiConstant.STATISTICS_ORDER, ApiConstant.STATISTICS_ORDER, params, new OnDataChangedListener<String>() {
               @Override
               public void onSuccess(String data) {
                    Logger.json(data);
                    // The anonymous TypeToken subclass captures StatisticsBean as a reflective
                    // Type for Gson. A new Gson instance is created for each reply.
                    Type type = new TypeToken<StatisticsBean>() {
                    }.getType();
                    StatisticsBean statisticsBean = new Gson().fromJson(data, type);
                    mIPresenter.showStatisticsOrder(statisticsBean);
               }

               @Override
               public void onError(int errorCode, String errorMessage) {
                    mIPresenter.showError(errorMessage);
               }
          });

     }
}
