/*
 * Builds request maps for sales-lead counts, paged lead lists and batch accept, reject and
 * distribute actions, posts each one asynchronously through the inherited httpUtil, and passes the
 * outcome to the presenter in its callbacks. Count queries return a status together with a number.
 * List queries parse the response as a JSON array of Clue and hand it to showList. Batch actions
 * ignore the response body and call onRefresh with a fixed message. Count and batch failures go to
 * showError, while list failures go to loadListError. The class declares no fields of its own, so
 * every call stands alone and its answer arrives later through a callback.
 */
package com.valmeza.dongpengapp.clue.model;

import com.blankj.utilcode.util.StringUtils;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.clue.presenter.ClueListPresenter;
import com.valmeza.dongpengapp.util.FormatUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 线索列表model
 */
public class ClueListModel extends BaseModel<ClueListPresenter> {


    /**
     * The presenter goes to BaseModel, and the callbacks below report through the inherited
     * mIPresenter.
     */
    public ClueListModel(ClueListPresenter presenter) {
        super(presenter);
    }


    /**
     * 查询 经销商待(跟进/已成交)的所有线索的数量
     */
    public void getStoreCount(String storeId, String acceptorId, final int status) {
        // storeId and acceptorId are optional: a null one is left out of the map entirely, while
        // status is always put.
        Map<String, Object> map = new HashMap<>();
        if (storeId != null) {
            map.put("storeId", storeId);
        }
        if (acceptorId != null) {
            map.put("acceptorId", acceptorId);
        }
        // status is a final parameter so the anonymous callback can pass it back to showCount,
        // which lets the presenter match each late answer to the count it asked for.
        map.put("status", status);

        // The endpoint constant fills the first argument too, the slot that the list methods fill
        // with their own method name as a tag.
        httpUtil.asyncPostRequest(ApiConstant.CLUE_STORES_COUNT, ApiConstant.CLUE_STORES_COUNT, map, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String obj) {
                // Only text that FormatUtil.isInteger accepts becomes the count, so a body of "12"
                // gives showCount(status, 12), while null or rejected text gives -1 and the
                // presenter still gets a value for that status.
                if (obj != null && FormatUtil.isInteger(obj))
                    mIPresenter.showCount(status, Integer.valueOf(obj));
                else
                    mIPresenter.showCount(status, -1);
            }

            @Override
            public void onError(int code, String errorInfo) {
                mIPresenter.showError(errorInfo);
            }
        });
    }

    /**
     * 查询 待(跟进/已成交)的所有线索(属于自己经销商的线索)的数量
     */
    public void getAgencyCount(String distributorId, final int status) {
        Map<String, Object> map = new HashMap<>();
        // Unlike getStoreCount, distributorId is put even when it is null.
        map.put("distributorId", distributorId);
        map.put("status", status);

        httpUtil.asyncPostRequest(ApiConstant.CLUE_DISTRIBUTE_COUNT, ApiConstant.CLUE_DISTRIBUTE_COUNT, map, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String obj) {
                // The parsing matches getStoreCount: integer text becomes the count and anything
                // else becomes -1.
                if (obj != null && FormatUtil.isInteger(obj))
                    mIPresenter.showCount(status, Integer.valueOf(obj));
                else
                    mIPresenter.showCount(status, -1);
            }

            @Override
            public void onError(int code, String errorInfo) {
                mIPresenter.showError(errorInfo);
            }
        });
    }


    //get 待接单的 按时间分页
    public void getOnePage4Accept(String storeId, Integer startNum,
                                  Integer pageSize, String search) {
        // Paging uses startNum and pageSize, passed through as given with no range check here.
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("startNum", startNum);
        params.put("pageSize", pageSize);
        // StringUtils.isTrimEmpty treats null, empty and whitespace-only text as empty, so a blank
        // search box requests the unfiltered page.
        if (!StringUtils.isTrimEmpty(search))
            params.put("search", search);

        // The first argument is a request tag named after this method.
        httpUtil.asyncPostRequest("getOnePage4Accept",
                ApiConstant.CLUE_TODO_CLERK_LIST, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String json) {
                        // A TypeToken keeps the element type, so the array is parsed into Clue
                        // objects and not left as generic maps.
                        List<Clue> result = new Gson().fromJson(json, new TypeToken<List<Clue>>() {
                        }.getType());
                        // Every paged list method calls this same showList, so the presenter has
                        // to know which query it last issued.
                        mIPresenter.showList(result);
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        // List failures go to loadListError and not to showError, as they do in
                        // every paged method.
                        mIPresenter.loadListError(errorInfo);
                    }
                });
    }

    //get 跟进中的 按时间分页
    public void getOnePage4Acceptor2Followup(String acceptorId, Integer startNum,
                                             Integer pageSize, String search, String statusSearch) {
        Map<String, Object> params = new HashMap<>();
        params.put("acceptorId", acceptorId);
        params.put("startNum", startNum);
        // statusSearch is put as given, null included, while search is filtered by the blank check
        // below.
        params.put("statusSearch", statusSearch);
        params.put("pageSize", pageSize);
        if (!StringUtils.isTrimEmpty(search))
            params.put("search", search);

        httpUtil.asyncPostRequest("getOnePage4Acceptor2Followup",
                ApiConstant.CLUE_DOING_CLERK_LIST, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String json) {
                        List<Clue> result = new Gson().fromJson(json, new TypeToken<List<Clue>>() {
                        }.getType());
                        mIPresenter.showList(result);
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        mIPresenter.loadListError(errorInfo);
                    }
                });
    }

    //get 已成交的 按时间分页
    public void getOnePage4AcceptorClosed(String acceptorId, Integer startNum,
                                          Integer pageSize, String search) {
        Map<String, Object> params = new HashMap<>();
        // The closed list keys on acceptorId, like the follow-up list, and only the endpoint
        // differs.
        params.put("acceptorId", acceptorId);
        params.put("startNum", startNum);
        params.put("pageSize", pageSize);
        if (!StringUtils.isTrimEmpty(search))
            params.put("search", search);

        httpUtil.asyncPostRequest("getOnePage4AcceptorClosed",
                ApiConstant.CLUE_DONE_CLERK_LIST, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String json) {
                        List<Clue> result = new Gson().fromJson(json, new TypeToken<List<Clue>>() {
                        }.getType());
                        mIPresenter.showList(result);
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        mIPresenter.loadListError(errorInfo);
                    }
                });
    }

    //get 待下派的 按时间分页
    public void getOnePage4Distribute(String distributorId, Integer startNum,
                                      Integer pageSize, String search) {
        Map<String, Object> params = new HashMap<>();
        // Distributor-side lists key on distributorId in place of acceptorId.
        params.put("distributorId", distributorId);
        params.put("startNum", startNum);
        params.put("pageSize", pageSize);
        if (!StringUtils.isTrimEmpty(search))
            params.put("search", search);

        httpUtil.asyncPostRequest("getOnePage4Distribute",
                ApiConstant.CLUE_TODO_AGENCY_LIST, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String json) {
                        List<Clue> result = new Gson().fromJson(json, new TypeToken<List<Clue>>() {
                        }.getType());
                        mIPresenter.showList(result);
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        mIPresenter.loadListError(errorInfo);
                    }
                });
    }

    //get 已下派的 按时间分页
    public void getOnePage4Followup(String distributorId, Integer startNum,
                                    Integer pageSize, String search, String statusSearch) {
        Map<String, Object> params = new HashMap<>();
        params.put("distributorId", distributorId);
        params.put("startNum", startNum);
        // As in the acceptor follow-up list, statusSearch is put without any null or blank check.
        params.put("statusSearch", statusSearch);
        params.put("pageSize", pageSize);
        if (!StringUtils.isTrimEmpty(search))
            params.put("search", search);

        httpUtil.asyncPostRequest("getOnePage4Followup",
                ApiConstant.CLUE_DOING_AGENCY_LIST, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String json) {
                        List<Clue> result = new Gson().fromJson(json, new TypeToken<List<Clue>>() {
                        }.getType());
                        mIPresenter.showList(result);
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        mIPresenter.loadListError(errorInfo);
                    }
                });
    }


    //get 成交的订单 按时间分页
    public void getOnePageClosedSaleLeads(String distributorId, Integer startNum,
                                          Integer pageSize, String search) {
        // This overload builds the same keys as the other distributor lists and posts them to the
        // closed-leads endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("distributorId", distributorId);
        params.put("startNum", startNum);
        params.put("pageSize", pageSize);
        if (!StringUtils.isTrimEmpty(search))
            params.put("search", search);

        httpUtil.asyncPostRequest("getOnePageClosedSaleLeads",
                ApiConstant.CLUE_DONE_AGENCY_LIST, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String json) {
                        List<Clue> result = new Gson().fromJson(json, new TypeToken<List<Clue>>() {
                        }.getType());
                        mIPresenter.showList(result);
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        mIPresenter.loadListError(errorInfo);
                    }
                });
    }

    //get 成交的订单 按时间分页
    public void getOnePageClosedSaleLeads(HashMap<String, Object> params) {

        // The caller's map is posted unchanged, so the caller supplies every key, paging included,
        // and nothing is filtered here.
        httpUtil.asyncPostRequest("getOnePageClosedSaleLeads",
                ApiConstant.CLUE_DONE_AGENCY_LIST, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String json) {
                        List<Clue> result = new Gson().fromJson(json, new TypeToken<List<Clue>>() {
                        }.getType());
                        mIPresenter.showList(result);
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        mIPresenter.loadListError(errorInfo);
                    }
                });
    }

    //线索批量接单
    public void acceptBatch(String acceptorId, List<String> saleLeadsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("acceptorId", acceptorId);
        // The whole list of lead ids is stored as one value, so a single request accepts every
        // lead in it.
        params.put("saleLeadsId", saleLeadsId);
        httpUtil.asyncPostRequest("acceptBatch",
                ApiConstant.CLUE_ACCEPT_BATCH, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String json) {
                        // A success with any body triggers a refresh with the fixed accepted
                        // message.
                        mIPresenter.onRefresh("接单成功");
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        mIPresenter.showError(errorInfo);
                    }
                });
    }

    //线索批量拒单
    public void rejectBatch(HashMap<String, Object> params) {
        // The caller builds the parameters, so the keys and values sent are entirely the caller's.
        httpUtil.asyncPostRequest("rejectBatch",
                ApiConstant.CLUE_REJECT_BATCH, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String json) {
                        mIPresenter.onRefresh("拒单成功");
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        mIPresenter.showError(errorInfo);
                    }
                });
    }

    //线索批量派单
    public void distributeBatch(String distributorId, Map<String, Object> saleLeadsId2shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("distributorId", distributorId);
        // The lead-to-shop map is nested as one value under saleLeadsId2shopId, so all pairs go in
        // one request.
        params.put("saleLeadsId2shopId", saleLeadsId2shopId);
        httpUtil.asyncPostRequest("distributeBatch",
                ApiConstant.CLUE_DISTRIBUTE_BATCH, params, new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String json) {
                        mIPresenter.onRefresh("派单成功");
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        mIPresenter.showError(errorInfo);
                    }
                });
    }
}
