/*
 * Runs the lead report queries. search fetches one page of leads that match a ClueSearchOption,
 * and searchTotal fetches the total for the same filters. Both put the option object under "form",
 * log the raw JSON response, and report back through a presenter reference kept in this class.
 * Paged results are parsed into a list of Clue, while the total is passed on as the unparsed
 * response string.
 */
package com.valmeza.dongpengapp.clue.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.clue.presenter.ClueStatisticsPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 线索统计model
 */

public class ClueStatisticsModel extends BaseModel<ClueStatisticsPresenter> {
    /**
     * The fully qualified class name serves as both the request tag and the log tag.
     */
    private static final String TAG = ClueStatisticsModel.class.getName();

    /**
     * This second reference to the presenter also goes to BaseModel, and the callbacks here use
     * it.
     */
    private ClueStatisticsPresenter presenter;

    public ClueStatisticsModel(ClueStatisticsPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    public void search(ClueSearchOption option, int startNum, int pageSize) {
        Logger.d("准备查询留资报表");

        Map<String, Object> params = new HashMap<>();
        // The option is put as an object and not flattened into separate keys, so httpUtil decides
        // how it is serialised.
        params.put("form", option);
        //按时间分页查询
        params.put("startNum", startNum);
        params.put("pageSize", pageSize);

        httpUtil.asyncPostRequest(TAG,  ApiConstant.CLUE_SEARCH, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.d(TAG, "search success");
                Logger.json(data);
                // The body is read as a JSON array and turned into a list of Clue for the page
                // callback.
                List<Clue> result = new Gson().fromJson(data, new TypeToken<List<Clue>>() {}.getType());
                presenter.onGetOnePageSuccessOrdersSuccess(result);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                Logger.d(TAG, "search fail");
                presenter.onGetOnePageSuccessOrdersFail(errorInfo);
            }
        });

    }

    public void searchTotal(ClueSearchOption option) {
        Logger.d("准备查询留资报表总金额");

        Map<String, Object> params = new HashMap<>();
        // Only the form is sent, with no startNum or pageSize as search uses.
        params.put("form", option);

        httpUtil.asyncPostRequest(TAG, ApiConstant.CLUE_SEARCH_TOTAL, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.d(TAG, "searchTotal success");
                Logger.json(data);
                // data goes to the presenter as the raw response text, without parsing.
                presenter.onSearchTotalSuccess(data);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                Logger.d(TAG, "searchTotal fail");
                presenter.onSearchTotalFail(errorInfo);
            }
        });

    }

}
