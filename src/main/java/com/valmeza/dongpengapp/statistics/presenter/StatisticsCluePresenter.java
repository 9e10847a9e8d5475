/*
 * Loads clue statistics for any IBaseView. getStatisticsClue shows the progress bar and asks
 * StatisticsClueModel for the data. The data comes back as a StatisticsBean through
 * showStatisticsClue, or as a message through showError. Nothing reaches the view after detachView
 * has set it to null.
 */
package com.valmeza.dongpengapp.statistics.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.base.IBaseView;
import com.valmeza.dongpengapp.statistics.bean.StatisticsBean;
import com.valmeza.dongpengapp.statistics.model.StatisticsClueModel;

import java.util.Map;

public class StatisticsCluePresenter implements IBasePresenter<IBaseView> {
     private IBaseView view;
     private StatisticsClueModel statisticsClueModel;
     private int role;
     private int flagPage;

     public StatisticsCluePresenter(IBaseView view, int role, int flagPage) {
          attachView(view);
          // The model is created after the view is attached and before role and flagPage are
          // stored; it keeps this presenter for its callbacks.
          statisticsClueModel = new StatisticsClueModel(this);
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

     public void getStatisticsClue(Map<String, Object> params) {
          if (view != null) {
               view.showProgressBar(true);
               statisticsClueModel.getStatisticsClue(params);
          }
     }

     public void showStatisticsClue(StatisticsBean statisticsBean){
          if (view != null) {
               view.showProgressBar(false);
               // The bean is handed to the generic IBaseView.changeView as is, after the bar is
               // hidden.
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
