/*
 * Serves the main statistics view with three kinds of summary, orders, clues and prepay, all from
 * one StatisticsMainModel. Each request method forwards its params and then shows the progress
 * bar. Whichever summary arrives is delivered through the single showStatisticsData as a
 * StatisticsBean, so the view gets no separate signal of which kind it is. Errors hide the bar and
 * show a message, ConnectError passes a connection failure straight to the view, and every method
 * checks that the view is still attached.
 */
package com.valmeza.dongpengapp.statistics.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.statistics.bean.StatisticsBean;
import com.valmeza.dongpengapp.statistics.model.StatisticsMainModel;
import com.valmeza.dongpengapp.statistics.view.StatisticsMainView;

import java.util.Map;

public class StatisticsMainPresenter implements IBasePresenter<StatisticsMainView> {
     private StatisticsMainView view;
     private StatisticsMainModel model;
     private int role;
     private int flagPage;

     public StatisticsMainPresenter(StatisticsMainView view, int role, int flagPage) {
          attachView(view);
          model = new StatisticsMainModel(this);
          this.role = role;
          this.flagPage = flagPage;
     }

     @Override
     public void attachView(StatisticsMainView view) {
          this.view = view;
     }

     @Override
     public void detachView() {
          this.view = null;
     }

     public void getStatisticsOrder(Map<String, Object> orderMap) {

          if (view != null) {
               // The request is sent before the progress bar is turned on, the same order the clue
               // and prepay requests use.
               model.getStatisticsOrder(orderMap);
               view.showProgressBar(true);
          }
     }

     public void getStatisticsClue(Map<String, Object> orderMap) {
          if (view != null) {
               model.getStatisticsClue(orderMap);
               view.showProgressBar(true);
          }
     }

     public void getStatisticsPrepay(Map<String, Object> params) {
          if (view != null) {
               model.getStatisticsPrepay(params);
               view.showProgressBar(true);
          }
     }

     /**
      * 显示结果
      */
     public void showStatisticsData(StatisticsBean statisticsBean) {
          if (view != null) {
               view.showProgressBar(false);
               view.changeView(statisticsBean);
          }
     }


     public void showError(String errorMessage) {

          if (view != null) {
               view.showProgressBar(false);
               // This path only hides the bar and shows text; the view's ConnectError is reached
               // only through the separate method below.
               view.makeText(errorMessage);
          }
     }

     /**
      * A separate entry point from showError: it only calls view.ConnectError and leaves the
      * progress bar as it is.
      */
     public void ConnectError() {
          if (view != null) {
               view.ConnectError();
          }
     }
}
