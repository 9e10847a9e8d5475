/*
 * Sends lead requests through the inherited httpUtil and reports each outcome to the presenter
 * passed to the constructor. Each method builds a parameter map and posts it to an ApiConstant
 * endpoint under a name string. On success the listener either parses the response with Gson or
 * passes an action string to showClueList. Every error goes to showError with its message. The map
 * field is shared by getSaleLeads and listDistributorStores and replaced on each call, while the
 * other methods use local maps.
 */
package com.valmeza.dongpengapp.clue.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.clue.presenter.ClueDetailPresenter;
import com.valmeza.dongpengapp.util.JLog;
import com.valmeza.dongpengapp.util.MapUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClueDetailModel extends BaseModel<ClueDetailPresenter> {
    public ClueDetailModel(ClueDetailPresenter iPresenter) {
        super(iPresenter);
    }

    /**
     * Shared by getSaleLeads and listDistributorStores; each of them assigns a fresh map before
     * posting, so one call never adds to another call's parameters.
     */
    private HashMap<String, Object> map;

    public void getSaleLeads(String saleLeadsId) {
        map = new HashMap<>();
        map.put("saleLeadsId", saleLeadsId);
        httpUtil.asyncPostRequest("getSaleLeads", ApiConstant.CLUE_DETAIL, map, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.json(data);
                // A default Gson is used, so JSON keys must match Clue's field names exactly,
                // including the capitalised region, city and district names.
                Clue clueDetail = new Gson().fromJson(data, new TypeToken<Clue>() {
                }.getType());
                mIPresenter.showClueDetail(clueDetail);
            }

            @Override
            public void onError(int code, String message) {
                mIPresenter.showError(message);
            }
        });
    }

    public void acceptBatch(String acceptorId, List<String> saleLeadsId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("acceptorId", acceptorId);
        // The id list goes into the map as a List, not joined into one string.
        hashMap.put("saleLeadsId", saleLeadsId);
        httpUtil.asyncPostRequest("acceptBatch", ApiConstant.CLUE_ACCEPT_BATCH, hashMap, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                // Tells the presenter which action finished; distributeBatch passes distribute and
                // edit passes its caller's string.
                String accept = "accept";
                mIPresenter.showClueList(accept);
            }

            @Override
            public void onError(int code, String message) {
                mIPresenter.showError(message);
            }
        });
    }

    /**
     * 批量派发
     *
     * @param distributorId    用户ID
     * @param saleLeadsId2shopId 线索ID+门店ID
     */
    public void distributeBatch(String distributorId, Map<String, Object> saleLeadsId2shopId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("distributorId", distributorId);
        // The per-lead store assignments are nested as a map value under a single key.
        hashMap.put("saleLeadsId2shopId", saleLeadsId2shopId);
        httpUtil.asyncPostRequest("distributeBatch", ApiConstant.CLUE_DISTRIBUTE_BATCH, hashMap, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                String distribute = "distribute";
                mIPresenter.showClueList(distribute);
            }

            @Override
            public void onError(int code, String message) {
                mIPresenter.showError(message);
            }
        });

    }

    /**
     * 获取门店
     *
     * @param distributorId 用户ID
     */
    public void listDistributorStores(String distributorId) {
        map = new HashMap<>();
        map.put("distributorId", distributorId);
        httpUtil.asyncPostRequest("listDistributorStores", ApiConstant.CLUE_DISTRIBUTE_STORES, map, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                // The response must be a JSON array; if Gson meets a single object here, parsing
                // throws instead of reaching showStoreList.
                List<Store> list = new Gson().fromJson(data, new TypeToken<List<Store>>() {
                }.getType());
                mIPresenter.showStoreList(list);
            }

            @Override
            public void onError(int code, String message) {
                mIPresenter.showError(message);
            }
        });

    }

    /**
     * 提交线索中非空的字段
     */
    public void edit(Clue clue, String edit) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> stringObjectMap = null;
        try {
            stringObjectMap = MapUtil.objectToMap(clue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copies only non-null entries, so fields left unset are not sent; for example, a map of
        // id=5, finishRemark=done and brand=null puts only id and finishRemark into params.
        for (String in : stringObjectMap.keySet()) {
            if (stringObjectMap.get(in) != null) {
                params.put(in, stringObjectMap.get(in));
            }
        }
        httpUtil.asyncPostRequest("edit", ApiConstant.CLUE_FINISH_ORDER, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                // Hands the caller's edit string back unchanged as the action string, so the
                // presenter learns which kind of edit finished.
                mIPresenter.showClueList(edit);
            }

            @Override
            public void onError(int code, String message) {
                // Errors from this request are logged and passed to the presenter.
                JLog.e("test", message);
                mIPresenter.showError(message);
            }
        });
    }
}
