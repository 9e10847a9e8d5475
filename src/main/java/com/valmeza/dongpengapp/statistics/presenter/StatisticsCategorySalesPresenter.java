/*
 * Connects a StatisticsCategorySalesView to StatisticsCategorySalesModel for category sales
 * figures. getCateGorySales passes params and a which string to the model, then shows the progress
 * bar. The model answers through showTop5Data, with a raw string for view.changeView, or through
 * showError. All calls are skipped once detachView has cleared the view.
 */
package com.valmeza.dongpengapp.statistics.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.statistics.model.StatisticsCategorySalesModel;
import com.valmeza.dongpengapp.statistics.view.StatisticsCategorySalesView;

import java.util.Map;

public class StatisticsCategorySalesPresenter implements IBasePresenter<StatisticsCategorySalesView> {

     StatisticsCategorySalesView view;
     StatisticsCategorySalesModel model;

     public StatisticsCategorySalesPresenter(StatisticsCategorySalesView view) {
          attachView(view);
          model = new StatisticsCategorySalesModel(this);
     }

     @Override
     public void attachView(StatisticsCategorySalesView view) {
          this.view = view;
     }

     @Override
     public void detachView() {
          this.view = null;
     }

     public void getCateGorySales(Map<String, Object> params, String which) {
          if (view != null) {
               model.getCateGorySales(params, which);
               view.showProgressBar(true);
          }

     }

     public void showTop5Data(String beanList) {

          if (view != null) {
               view.showProgressBar(false);
               // The string is passed to the view unparsed; the bar is hidden first.
               view.changeView(beanList);
          }
     }

     public void showError(String errorMessage) {
          if (view != null) {
               view.makeText(errorMessage);
               // Unlike the area and analyse presenters, errors here only show a message and hide
               // the bar; no list-error or refresh step follows.
               view.showProgressBar(false);
          }
     }


}
