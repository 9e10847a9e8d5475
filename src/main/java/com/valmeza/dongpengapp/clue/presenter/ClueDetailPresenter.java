/*
 * Drives the clue detail screen. Each request method shows the progress bar and calls
 * ClueDetailModel, and each show method hides the bar and passes the model's result to the view.
 * Every request and callback checks the view first, so after detachView clears it they do nothing.
 */
package com.valmeza.dongpengapp.clue.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.base.IBaseView;
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.clue.model.ClueDetailModel;
import com.valmeza.dongpengapp.clue.model.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClueDetailPresenter implements IBasePresenter<IBaseView> {
    private IBaseView iBaseView;
    private ClueDetailModel clueDetailModel;

    public ClueDetailPresenter(IBaseView clueDetailView) {
        attachView(clueDetailView);
        clueDetailModel = new ClueDetailModel(this);
    }

    @Override
    public void attachView(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    @Override
    public void detachView() {
        this.iBaseView = null;
    }


    /**
     * Also stops the progress bar, so a failed request does not leave it spinning.
     */
    public void showError(String errorMessage) {
        if (iBaseView != null) {
            iBaseView.showProgressBar(false);
            iBaseView.makeText(errorMessage);
        }
    }

    public void getSaleLeads(String id) {
        if (null != iBaseView) {
            iBaseView.showProgressBar(true);
            clueDetailModel.getSaleLeads(id);
        }
    }

    /**
     * The same changeView call receives a Clue here and a String in showClueList, so the view has
     * to handle both kinds of argument.
     */
    public void showClueDetail(Clue clue) {
        if (null != iBaseView) {
            iBaseView.showProgressBar(false);
            iBaseView.changeView(clue);
        }
    }

    /**
     * Builds a one-entry map from clue id to store id to reuse the batch distribute call. For
     * example, clue c1 and store s9 give {c1=s9}.
     */
    public void distribute(String distributorId, String clueId, String storeId) {
        if (null != iBaseView) {
            iBaseView.showProgressBar(true);
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put(clueId, storeId);
            clueDetailModel.distributeBatch(distributorId, paramsMap);
        }
    }

    /**
     * Wraps the single id in a list so the batch accept call can be reused for one clue.
     */
    public void accept(String acceptorId, String saleLeadsId) {
        if (null != iBaseView) {
            iBaseView.showProgressBar(true);
            List<String> ids = new ArrayList<>();
            ids.add(saleLeadsId);
            clueDetailModel.acceptBatch(acceptorId, ids);
        }
    }

    public void showClueList(String distribute) {
        if (null != iBaseView) {
            iBaseView.showProgressBar(false);
            iBaseView.changeView(distribute);
        }
    }

    public void listDistributorStores(String distributorId) {
        if (null != iBaseView) {
            iBaseView.showProgressBar(true);
            clueDetailModel.listDistributorStores(distributorId);
        }
    }

    /**
     * Passes the stores returned for listDistributorStores to setDataChanged.
     */
    public void showStoreList(List<Store> storeList) {
        if (null != iBaseView) {
            iBaseView.showProgressBar(false);
            iBaseView.setDataChanged(storeList);
        }
    }

    /**
     * type is passed to the model unchanged.
     */
    public void edit(Clue clue, String type) {
        if (null != iBaseView) {
            iBaseView.showProgressBar(true);
            clueDetailModel.edit(clue, type);
        }
    }

}
