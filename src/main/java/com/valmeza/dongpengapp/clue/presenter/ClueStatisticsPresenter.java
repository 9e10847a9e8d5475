/*
 * Runs paged searches for successful orders and a separate total for the same search option,
 * passing ClueStatisticsModel's results to ClueStatisticsView. Page callbacks hide the progress
 * bar, while the total callbacks do not touch it. A failed total is reported through the same
 * onSearchFail as a failed page.
 */
package com.valmeza.dongpengapp.clue.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.clue.model.ClueSearchOption;
import com.valmeza.dongpengapp.clue.model.ClueStatisticsModel;
import com.valmeza.dongpengapp.clue.view.ClueStatisticsView;

import java.util.List;

public class ClueStatisticsPresenter implements IBasePresenter<ClueStatisticsView> {
    private ClueStatisticsView view;
    private ClueStatisticsModel model;

    public ClueStatisticsPresenter(ClueStatisticsView view) {
        attachView(view);
        model = new ClueStatisticsModel(this);
    }

    @Override
    public void attachView(ClueStatisticsView iBaseView) {
        this.view = iBaseView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * skipNum and toNum go straight to model.search as the page window.
     */
    public void getOnePageSuccessOrders(ClueSearchOption option, int skipNum, int toNum) {
        if (null != view) {
            view.showProgressBar(true);
            model.search(option, skipNum, toNum);
        }
    }

    public void getTotal(ClueSearchOption option) {
        if (null != view) {
            view.showProgressBar(true);
            model.searchTotal(option);
        }
    }

    public void onGetOnePageSuccessOrdersSuccess(List<Clue> result) {
        if (null != view) {
            view.showProgressBar(false);
            view.onSearchSuccess(result);
        }
    }

    public void onGetOnePageSuccessOrdersFail(String msg) {
        if (null != view) {
            view.showProgressBar(false);
            view.onSearchFail(msg);
        }
    }

    /**
     * The total arrives as a String and is passed on without parsing.
     */
    public void onSearchTotalSuccess(String total) {
        if (null != view) {
            view.onSearchTotalSuccess(total);
        }
    }

    /**
     * Shares onSearchFail with the page search, so this call alone does not tell the view which
     * request failed.
     */
    public void onSearchTotalFail(String msg) {
        if (null != view) {
            view.onSearchFail(msg);
        }
    }

}
