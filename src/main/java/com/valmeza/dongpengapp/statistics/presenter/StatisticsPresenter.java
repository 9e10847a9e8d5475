/*
 * Loads role-dependent statistics counts. getStatistics fires several count requests on the model,
 * which is built with this presenter. The show methods pass each result to the view as a one-entry
 * key/value map. The counter i tracks replies so the progress bar is hidden only once the expected
 * total is reached, and every entry point does nothing after detachView has cleared the view.
 */
package com.valmeza.dongpengapp.statistics.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.statistics.model.StatisticsModel;
import com.valmeza.dongpengapp.statistics.view.StatisticsView;

import java.util.HashMap;
import java.util.Map;

public class StatisticsPresenter implements IBasePresenter<StatisticsView> {

    private StatisticsView view;
    /**
     * Reply counter shared by both role paths: getStatistics resets it to 2 for agency or 0 for
     * manager and clerk, and the show methods compare it with 5 and 3.
     */
    private int i = 0;
    /**
     * Kept from getStatistics so the follow-up requests in showAgencyCount reuse the same query
     * parameters.
     */
    private Map<String, Object> params;
    private StatisticsModel model;

    public StatisticsPresenter(StatisticsView view) {
        attachView(view);
        model = new StatisticsModel(this);
    }

    @Override
    public void attachView(StatisticsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public void showError(String message) {
        if (view != null) {
            view.showProgressBar(false);
            view.makeText(message);
        }
    }

    public void showAgencyCount(String key, String value) {
        if (view != null) {
            // OrderDistribut starts one follow-up request and adds 1, and PrepayDistribut starts
            // two and adds 2, so starting from 2 the count reaches 5 after both replies.
            if (key.equals("OrderDistribut")){
                model.getAgencyAcceptCount(params);
                i++;
            }
            if (key.equals("PrepayDistribut")){
                model.getPrepayAgencyAcceptCount(params);
                model.getPrepayAgencyWriteOffCount(params);
                i+=2;
            }
            if ( i == 5) view.showProgressBar(false);
            Map<String, String> map = new HashMap<>();
            map.put(key, value);
            view.changeView(map);
        }
    }

    public void showStoreCount(String key, String value) {
        if (view != null) {
            // The manager or clerk path starts at 0, so the third call here hides the bar.
            i++;
            if (i == 3) {
                view.showProgressBar(false);
            }
            Map<String, String> map = new HashMap<>();
            map.put(key, value);
            view.changeView(map);
        }
    }

    public void getStatistics(Map<String, Object> params, String role) {
        if (view != null) {
            this.params = params;
            view.showProgressBar(true);
            if (role.equals("agency")) {
                i = 2;
                model.getDistributCount(params);
                model.getPrepayDistributCount(params);
            } else if (role.equals("manager") || role.equals("clerk")) {
                i = 0;
                model.getOrderAcceptCount(params);
                model.getPrepayAcceptCount(params);
                model.getPrepayStoreWriteOffCount(params);
            }
        }

    }
}
