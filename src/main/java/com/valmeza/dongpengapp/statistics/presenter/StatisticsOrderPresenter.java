/*
 * Loads order statistics for any IBaseView. getStatisticsOrder shows the progress bar and calls
 * StatisticsOrderModel, which parses the reply into a StatisticsBean. The model then calls back
 * showStatisticsOrder, or showError with just the message. Every call is ignored after detachView
 * clears the view.
 */
package com.valmeza.dongpengapp.statistics.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.base.IBaseView;
import com.valmeza.dongpengapp.statistics.bean.StatisticsBean;
import com.valmeza.dongpengapp.statistics.model.StatisticsOrderModel;

import java.util.Map;

public class StatisticsOrderPresenter implements IBasePresenter<IBaseView> {
     private IBaseView view;
     private StatisticsOrderModel statisticsOrderModel;
     private int role;
     private int flagPage;

     public StatisticsOrderPresenter(IBaseView view, int role, int flagPage) {
          attachView(view);
          // The model keeps this presenter to call back into; it is created after attachView, so
          // the view is set before any request can be made.
          statisticsOrderModel = new StatisticsOrderModel(this);
          this.role = role;
          this.flagPage = flagPage;
     }

     @Override
     public void attachView(IBaseView view) {
          this.view = view;
     }

     @Override
     public void detachView() {
          this.view = null;
     }

     public void getStatisticsOrder(Map<String, Object> params) {
          if (view != null) {
               // The bar is turned on before the model call, and both callbacks below turn it off
               // again.
               view.showProgressBar(true);
               statisticsOrderModel.getStatisticsOrder(params);
          }
     }

     public void showStatisticsOrder(StatisticsBean statisticsBean){
          if (view != null) {
               view.showProgressBar(false);
               view.changeView(statisticsBean);
          }
     }

     public void showError(String errorMessage) {
          if (view != null) {
               view.showProgressBar(false);
               view.makeText(errorMessage);
          }
     }
}
