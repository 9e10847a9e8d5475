/*
 * Drives the area statistics screen. Eight request methods cover orders, clues, prepay and order
 * acceptance at province or city level, each forwarding its params to a matching
 * StatisticsAreaOrderModel method and then turning on the view's progress bar. Replies come back
 * through showProvinceData, with a list of AreaOrderBean.DataBean, or showCityData, with a list of
 * AnalyseBean plus an analysis string. Both hide the bar before updating the view. Failures go
 * through showError, which also triggers the view's RefreshError, and every method does nothing
 * once detachView has set view to null.
 */
package com.valmeza.dongpengapp.statistics.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.statistics.bean.AnalyseBean;
import com.valmeza.dongpengapp.statistics.bean.AreaOrderBean;
import com.valmeza.dongpengapp.statistics.model.StatisticsAreaOrderModel;
import com.valmeza.dongpengapp.statistics.view.StatisticsAreaOrderView;

import java.util.List;
import java.util.Map;

public class StatisticsAreaOrderPresenter implements IBasePresenter<StatisticsAreaOrderView> {

     StatisticsAreaOrderView view;
     StatisticsAreaOrderModel model;

     public StatisticsAreaOrderPresenter(StatisticsAreaOrderView view) {
          attachView(view);
          model = new StatisticsAreaOrderModel(this);
     }


     @Override
     public void attachView(StatisticsAreaOrderView view) {
          this.view = view;
     }

     @Override
     public void detachView() {
          this.view = null;
     }

     public void getOrderProvinceData(Map<String, Object> orderMap) {

          if (view != null) {
               // Unlike StatisticsAnalysePresenter, the model call comes before the progress bar
               // is turned on; every request method below keeps that order.
               model.getStatisticsAreaOrder(orderMap);
               view.showProgressBar(true);
          }
     }

     public void getClueProvinceData(Map<String, Object> orderMap) {
          if (view != null) {
               model.getStatisticsAreaClue(orderMap);
               view.showProgressBar(true);
          }
     }

     public void getPrepayProvinceData(Map<String, Object> params) {
          if (view != null) {
               model.getStatisticsAreaPrepay(params);
               view.showProgressBar(true);
          }
     }

     public void getOrderCityData(Map<String, Object> params) {
          if (view != null) {
               model.getStatisticsAreaCityOrder(params);
               view.showProgressBar(true);
          }
     }

     public void getClueCityData(Map<String, Object> params) {
          if (view != null) {
               model.getStatisticsAreaCityClue(params);
               view.showProgressBar(true);
          }
     }

     public void getPrepayCityData(Map<String, Object> params) {
          if (view != null) {
               model.getStatisticsAreaCityPrepay(params);
               view.showProgressBar(true);
          }
     }

     public void getOrderAcceptCityData(Map<String, Object> params) {
          if (view != null) {
               // City-level acceptance uses getStatisticsCityAccept, while province-level
               // acceptance below uses getStatisticsAreaProvinceAccept.
               model.getStatisticsCityAccept(params);
               view.showProgressBar(true);
          }
     }

     public void getOrderAcceptProvinceData(Map<String, Object> params) {
          if (view != null) {
               model.getStatisticsAreaProvinceAccept(params);
               view.showProgressBar(true);
          }
     }

     /**
      * Despite its name, trendBeanList holds province rows; the list goes to the one-argument
      * changeView unchanged.
      */
     public void showProvinceData(List<AreaOrderBean.DataBean> trendBeanList) {

          if (view != null) {
               view.showProgressBar(false);
               view.changeView(trendBeanList);
          }
     }

     /**
      * City results use the two-argument changeView, so the analysis string travels with the list.
      */
     public void showCityData(List<AnalyseBean> rankBeanList, String analysis) {

          if (view != null) {
               view.showProgressBar(false);
               view.changeView(rankBeanList, analysis);
          }
     }

     public void showError(String errorMessage) {
          if (view != null) {
               view.makeText(errorMessage);
               view.loadListError();
               view.showProgressBar(false);
               // After the message, the list error and the hidden bar, setConnectError adds the
               // view's RefreshError step.
               setConnectError();
          }
     }

     public void setConnectError() {
          if (view != null) {
               view.RefreshError();
          }
     }

}
