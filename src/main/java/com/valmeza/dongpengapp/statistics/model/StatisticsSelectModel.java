/*
 * Loads the next levels of the region filter (二级三级城市) for a chosen province. It sends the province
 * code, parses the reply into a ScreenBean and returns it to
 * StatisticsSelectPresenter.showNextResult. The position the caller passed in goes back with it,
 * so the result can be matched to the province it was requested for.
 */
package com.valmeza.dongpengapp.statistics.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.statistics.bean.ScreenBean;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsSelectPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class StatisticsSelectModel extends BaseModel<StatisticsSelectPresenter> {


     public StatisticsSelectModel(StatisticsSelectPresenter mIPresenter) {
          super(mIPresenter);

     }

     /**
      * 获取二级三级城市
      *
      * @param code     省code
      * @param position 省position
      */
     public void getStatisticsScreen(String code, final int position) {

          // The request body is built here rather than taken from the caller; "code" is its only
          // key.
          Map<String, Object> params = new HashMap<>();
          params.put("code", code);

          // Unlike the other statistics models, this goes through post2HybrisWithAccessToken, with
          // "statistics screen" as its first argument.
          httpUtil.post2HybrisWithAccessToken("statistics screen", ApiConstant.STATISTICS_SCREEN, params,
                  new OnDataChangedListener<String>() {

                       @Override
                       public void onSuccess(String data) {
                            Logger.json(data);
                            Type type = new TypeToken<ScreenBean>() {
                            }.getType();
                            ScreenBean screenBean = new Gson().fromJson(data, type);
                            // position is declared final so the anonymous listener may capture it;
                            // it comes back unchanged.
                            mIPresenter.showNextResult(screenBean, position);
                       }

                       @Override
                       public void onError(int errorCode, String errorMessage) {
                            // Failures are written to the log as well as forwarded to the
                            // presenter.
                            Logger.e(errorMessage);
                            mIPresenter.showError(errorMessage);
                       }
                  });
     }
}
