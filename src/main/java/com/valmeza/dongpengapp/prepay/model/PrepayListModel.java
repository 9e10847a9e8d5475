/*
 * Sends the prepay list requests, count requests and batch accept or reject actions for
 * PrepayListsPresenter, and routes every reply back to that presenter. Each method either builds a
 * parameter map or takes one from the caller, posts it through the inherited httpUtil with an
 * anonymous OnDataChangedListener, and answers on mIPresenter. Lists go to showList, counts to
 * showCount, action results to onRefresh, and failures to loadListError or showError. The class
 * declares no fields of its own, so calls can overlap and their replies arrive in whatever order
 * the network delivers them.
 */
package com.valmeza.dongpengapp.prepay.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.prepay.presenter.PrepayListsPresenter;
import com.valmeza.dongpengapp.util.FormatUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrepayListModel extends BaseModel<PrepayListsPresenter> {
    /**
     * Hands the presenter to BaseModel, and the callbacks below reach it as mIPresenter.
     * PrepayListsPresenter builds this model in its own constructor and passes itself in.
     */
    public PrepayListModel(PrepayListsPresenter presenter) {
        super(presenter);
    }

    /**
     * Requests one page of a store's prepay orders. startNum and pageSize go to the server as
     * given. The presenter always passes status "1" here, and this request has no search
     * parameter, so any search text is not sent.
     */
    public void getOnePage4Store(String storeId, String status, Integer startNum, Integer pageSize) {

        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("startNum", startNum);
        map.put("status", status);
        map.put("pageSize", pageSize);

        httpUtil.asyncPostRequest(ApiConstant.PREPAY_STORE_LIST,
                ApiConstant.PREPAY_STORE_LIST, map, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The body is read as a JSON array of PrepayBean, and the parsed list goes
                        // to showList unchanged, even if Gson returns null.
                        List<PrepayBean> list = new Gson().fromJson(data, new TypeToken<List<PrepayBean>>() {
                        }.getType());
                        mIPresenter.showList(list);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // A failed page load goes to loadListError, which also marks the refresh
                        // as failed. Count and action failures use showError instead.
                        mIPresenter.loadListError(errorMessage);
                    }
                });
    }

    /**
     * Acceptor version of the page request, with an extra statusSearch filter. statusSearch is put
     * into the map even when it is null, but search is only added when it is non-null, so a plain
     * list load sends no search key.
     */
    public void getOnePage4Acceptor(String acceptorId, String status, Integer startNum, Integer pageSize, String search,
                                    String statusSearch) {

        Map<String, Object> map = new HashMap<>();
        map.put("acceptorId", acceptorId);
        map.put("startNum", startNum);
        map.put("status", status);
        map.put("statusSearch", statusSearch);
        map.put("pageSize", pageSize);
        if (search != null) {
            map.put("search", search);
        }

        httpUtil.asyncPostRequest(ApiConstant.PREPAY_ACCEPTOR_LIST,
                ApiConstant.PREPAY_ACCEPTOR_LIST, map, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        List<PrepayBean> list = new Gson().fromJson(data, new TypeToken<List<PrepayBean>>() {
                        }.getType());
                        mIPresenter.showList(list);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.loadListError(errorMessage);
                    }
                });
    }

    /**
     * Page request for a distributor account. The presenter fills distributorId with the logged-in
     * user's username and sets status to flagPage + 1.
     */
    public void getOnePage4Agency(String distributorId, String status, Integer startNum, Integer pageSize, String search,
                                  String statusSearch) {

        Map<String, Object> map = new HashMap<>();
        map.put("distributorId", distributorId);
        map.put("startNum", startNum);
        map.put("status", status);
        map.put("statusSearch", statusSearch);
        map.put("pageSize", pageSize);
        if (search != null) {
            if (FormatUtil.isMobilePhoneNumber(search)) {
                map.put("search", search);
            } else {
                map.put("search", search);
            }
        }

        httpUtil.asyncPostRequest(ApiConstant.PREPAY_AGENCY_LIST,
                ApiConstant.PREPAY_AGENCY_LIST, map, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        List<PrepayBean> list = new Gson().fromJson(data, new TypeToken<List<PrepayBean>>() {
                        }.getType());
                        mIPresenter.showList(list);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.loadListError(errorMessage);
                    }
                });
    }

    /**
     * Asks for the number of store orders with the given status. flagPage is not sent to the
     * server; the callback captures it so the reply can be stored in the right counter slot
     * through showCount.
     */
    public void getStoreCount(String storeId, int status, final int flagPage) {

        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("status", status);

        httpUtil.asyncPostRequest(ApiConstant.PREPAY_STORE_COUNT,
                ApiConstant.PREPAY_STORE_COUNT, map, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The reply body is the bare count as text. A null body, or one that
                        // FormatUtil.isInteger rejects, is reported as -1. For example, a body of
                        // "12" produces showCount(flagPage, 12), and a null body produces
                        // showCount(flagPage, -1).
                        if (data != null && FormatUtil.isInteger(data)) {
                            mIPresenter.showCount(flagPage, Integer.valueOf(data));
                        } else {
                            mIPresenter.showCount(flagPage, -1);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // A failed count only shows a message, and the counter keeps its previous
                        // value.
                        mIPresenter.showError(errorMessage);
                    }
                });
    }

    /**
     * Acceptor version of getStoreCount; the reply is handled the same way.
     */
    public void getAcceptorCount(String acceptorId, int status, final int flagPage) {

        Map<String, Object> map = new HashMap<>();
        map.put("acceptorId", acceptorId);
        map.put("status", status);

        httpUtil.asyncPostRequest(ApiConstant.PREPAY_ACCEPTOR_COUNT,
                ApiConstant.PREPAY_ACCEPTOR_COUNT, map, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (data != null && FormatUtil.isInteger(data)) {
                            mIPresenter.showCount(flagPage, Integer.valueOf(data));
                        } else {
                            mIPresenter.showCount(flagPage, -1);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showError(errorMessage);
                    }
                });
    }

    /**
     * Distributor version of the count request. The presenter calls it with status 1 or 2 and the
     * matching flagPage, so both counters come from this one endpoint.
     */
    public void getAgencyCount(String distributorId, int status, final int flagPage) {

        Map<String, Object> map = new HashMap<>();
        map.put("distributorId", distributorId);
        map.put("status", status);

        httpUtil.asyncPostRequest(ApiConstant.PREPAY_AGENCY_COUNT,
                ApiConstant.PREPAY_AGENCY_COUNT, map, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (data != null && FormatUtil.isInteger(data)) {
                            mIPresenter.showCount(flagPage, Integer.valueOf(data));
                        } else {
                            mIPresenter.showCount(flagPage, -1);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showError(errorMessage);
                    }
                });
    }

    // 接单
    public void distribute(Map<String, Object> params) {
        // Accept action that sends the caller's map through the access-token post of the http
        // helper. The reply body is only logged. On success, onRefresh hides the progress bar,
        // calls the view's setDataChanged and shows the fixed success text.
        httpUtil.post2HybrisWithAccessToken(
                ApiConstant.PREPAY_AGENCY_ACCEPT,
                ApiConstant.PREPAY_AGENCY_ACCEPT, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        mIPresenter.onRefresh("接单成功");
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // The failure is logged and shown to the user, and the list is left as it
                        // is.
                        Logger.e(errorMessage);
                        mIPresenter.showError(errorMessage);
                    }
                });
    }

    // 拒单
    public void rejectBatch(Map<String, Object> params) {
        // Reject version of distribute. It handles success and failure the same way but shows its
        // own success text.
        httpUtil.post2HybrisWithAccessToken(
                ApiConstant.ORDER_REJECT_BATCH,
                ApiConstant.ORDER_REJECT_BATCH, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        mIPresenter.onRefresh("拒单成功");
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        Logger.e(errorMessage);
                        mIPresenter.showError(errorMessage);
                    }
                });
    }

    // 门店接单
    public void storeAccept(Map<String, Object> params) {
        // Store-side accept. It works like distribute but posts to ORDER_ACCEPT_BATCH.
        httpUtil.post2HybrisWithAccessToken(
                "storeAccept",
                ApiConstant.ORDER_ACCEPT_BATCH, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        mIPresenter.onRefresh("接单成功");
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        Logger.e(errorMessage);
                        mIPresenter.showError(errorMessage);
                    }
                });
    }

    /**
     * Looks up prepay orders for a phone number within the given store and acceptor. All three
     * values are sent exactly as passed, including nulls.
     */
    public void checkPrepay(String phone, String storeId, String acceptorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("storeId", storeId);
        map.put("acceptorId", acceptorId);

        httpUtil.asyncPostRequest(ApiConstant.PREPAY_CHECK,
                ApiConstant.PREPAY_CHECK, map, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        List<PrepayBean> list = new Gson().fromJson(data, new TypeToken<List<PrepayBean>>() {
                        }.getType());
                        // If parsing gives null, this listener calls its own onError with code
                        // 444, so the user sees the message through showError and no page opens.
                        // An empty list is not null, so it still goes to goPrepayPage.
                        if (list != null) {
                            mIPresenter.goPrepayPage(list);
                        } else {
                            onError(444, "数据为空");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showError(errorMessage);
                    }
                });
    }
}
