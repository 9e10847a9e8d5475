/*
 * Drives the statistics filter screen: getStatisticsScreen shows the progress bar and asks the
 * model, built with this presenter, for data by code and list position. showNextResult or
 * showError then hides the bar and hands the data or message to the view, and nothing reaches the
 * view after detachView.
 */
package com.valmeza.dongpengapp.statistics.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.statistics.bean.ScreenBean;
import com.valmeza.dongpengapp.statistics.model.StatisticsSelectModel;
import com.valmeza.dongpengapp.statistics.view.StatisticsSelectView;

public class StatisticsSelectPresenter implements IBasePresenter<StatisticsSelectView>{

    StatisticsSelectView view;
    StatisticsSelectModel model;

    public StatisticsSelectPresenter(StatisticsSelectView view){
        attachView(view);
        this.model=new StatisticsSelectModel(this);
    }

    @Override
    public void attachView(StatisticsSelectView view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        this.view=null;
    }
    public void getStatisticsScreen(String code,int position){
        if (view!=null){
            view.showProgressBar(true);
            // position passes through unchanged so the answer can be applied at the same list
            // position in changeView.
            model.getStatisticsScreen(code, position);
        }
    }

    public void showNextResult(ScreenBean screenBean, int position){
        if (view!=null){
            view.showProgressBar(false);
            view.changeView(screenBean, position);
        }
    }

    public void showError(String message){
        if (view!=null){
            view.showProgressBar(false);
            view.makeText(message);
        }
    }

}
