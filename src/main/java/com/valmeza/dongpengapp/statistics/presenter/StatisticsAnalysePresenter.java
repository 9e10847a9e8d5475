/*
 * Mediates between a StatisticsAnalyseView and a StatisticsAnalyseModel for trend and ranking
 * data. Each request turns the progress bar on and forwards the params plus a which string to the
 * model. The model answers through showTrendData, showRankData or showError. Every method checks
 * view first, so once detachView has cleared it, late replies and new requests are ignored.
 */
package com.valmeza.dongpengapp.statistics.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.statistics.model.StatisticsAnalyseModel;
import com.valmeza.dongpengapp.statistics.view.StatisticsAnalyseView;

import java.util.Map;

public class StatisticsAnalysePresenter implements IBasePresenter<StatisticsAnalyseView> {

     StatisticsAnalyseView view;
     StatisticsAnalyseModel model;

     public StatisticsAnalysePresenter(StatisticsAnalyseView view) {
          attachView(view);
          // The model is given this presenter so its callbacks can reach back here; the view is
          // attached before it exists.
          model = new StatisticsAnalyseModel(this);
     }


     @Override
     public void attachView(StatisticsAnalyseView view) {
          this.view = view;
     }

     @Override
     public void detachView() {
          this.view = null;
     }

     public void getTrendData(Map<String, Object> orderMap, String which) {

          if (view != null) {
               view.showProgressBar(true);
               // Here the bar is shown before the request is sent; which is passed through
               // unchanged.
               model.getTrendData(orderMap, which);
          }

     }

     public void getRankData(Map<String, Object> params, String which) {
          if (view != null) {
               view.showProgressBar(true);
               model.getRankData(params, which);
          }
     }

     public void showTrendData(String trendBeanList, String analysis) {

          if (view != null) {
               view.showProgressBar(false);
               // Trend and rank replies both reach the view through this same two-string
               // changeView call; only the values passed differ.
               view.changeView(trendBeanList, analysis);
          }
     }


     public void showRankData(String rankBeanList, String analysis) {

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
               // After the message, list-error and progress-bar updates, setConnectError repeats
               // the view check and asks the view for its RefreshError step.
               setConnectError();
          }
     }

     public void setConnectError() {
          if (view != null) {
               view.RefreshError();
          }
     }


}
