/*
 * Loads paged order lists and per-status counts from three points of view (store, acceptor and
 * agency), and runs batch reject, accept and distribute actions. Results go to OrderListPresenter
 * through mIPresenter: parsed lists to showList, list failures to loadListError, counts to
 * showCount together with the status they were requested for, and batch success to onRefresh with
 * a message. Other failures go to showError. Every call is asynchronous and keeps no state between
 * requests, so overlapping calls report in whatever order their responses arrive.
 */
package com.valmeza.dongpengapp.order.model;

import com.blankj.utilcode.util.StringUtils;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.order.presenter.OrderListPresenter;
import com.valmeza.dongpengapp.util.FormatUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListModel extends BaseModel<OrderListPresenter> {
  public OrderListModel(OrderListPresenter orderListPresenter) {
    super(orderListPresenter);
  }

  /**
   * Sends one page of a store's orders. starNum goes out under the key "startNum", operatorStatus
   * under "status" and backgroundStatus under "statusSearch".
   */
  public void getOnePage4Store(String storeCode, String operatorStatus, Integer starNum, Integer
    pageSize, String salesmanCode, String backgroundStatus) {
    Map<String, Object> map = new HashMap<>();
    map.put("storeId", storeCode);
    map.put("startNum", starNum);
    map.put("statusSearch", backgroundStatus);
    map.put("status", operatorStatus);
    map.put("pageSize", pageSize);
    // isTrimEmpty is true for null, empty or whitespace-only text. For example, salesmanCode "  "
    // adds no "search" key, while "S01" adds search=S01.
    if (!StringUtils.isTrimEmpty(salesmanCode)) {
      map.put("search", salesmanCode);
    }
    Logger.d("获取实物订单门店列表" + ApiConstant.ORDER_STORE_LIST + map);
    //实物订单列表搜索门店
    httpUtil.asyncPostRequest(ApiConstant.ORDER_STORE_LIST, ApiConstant.ORDER_STORE_LIST, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        List<OrderBean> order = new Gson().fromJson(jsonData, new TypeToken<List<OrderBean>>() {
        }.getType());
        mIPresenter.showList(order);
      }

      @Override
      public void onError(int errorCode, String error) {
        mIPresenter.loadListError(error);
      }
    });
  }

  /**
   * Uses the same ORDER_STORE_LIST endpoint as the store page and adds acceptorId to narrow the
   * list to one acceptor. The search key follows the same blank rule.
   */
  public void getOnePage4Acceptor(String storeCode, String acceptorCode, String operatorStatus, Integer starNum,
                                  Integer pageSize, String salesmanCode, String backgroundStatus) {
    Map<String, Object> map = new HashMap<>();
    map.put("storeId", storeCode);
    map.put("acceptorId", acceptorCode);
    map.put("statusSearch", backgroundStatus);
    map.put("startNum", starNum);
    map.put("status", operatorStatus);
    map.put("pageSize", pageSize);
    if (!StringUtils.isTrimEmpty(salesmanCode)) {
      map.put("search", salesmanCode);
    }
    //实物订单列表搜索门店
    httpUtil.asyncPostRequest(ApiConstant.ORDER_STORE_LIST, ApiConstant.ORDER_STORE_LIST, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        List<OrderBean> order = new Gson().fromJson(jsonData, new TypeToken<List<OrderBean>>() {
        }.getType());
        mIPresenter.showList(order);
      }

      @Override
      public void onError(int errorCode, String error) {
        mIPresenter.loadListError(error);
      }
    });
  }

  /**
   * Agency pages go to ORDER_AGENCY_LIST and send distributorId where the store variants send
   * storeId.
   */
  public void getOnePage4Agency(String agencyCode, String operatorStatus, Integer starNum, Integer pageSize, String
    salesmanCode, String backgroundStatus) {
    Map<String, Object> map = new HashMap<>();
    map.put("distributorId", agencyCode);
    map.put("statusSearch", backgroundStatus);
    map.put("status", operatorStatus);
    map.put("startNum", starNum);
    map.put("pageSize", pageSize);
    if (!StringUtils.isTrimEmpty(salesmanCode)) {
      map.put("search", salesmanCode);
    }
    //实物订单列表搜索经销商
    httpUtil.asyncPostRequest(ApiConstant.ORDER_AGENCY_LIST, ApiConstant.ORDER_AGENCY_LIST, map, new OnDataChangedListener<String>
      () {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        List<OrderBean> order = new Gson().fromJson(jsonData, new TypeToken<List<OrderBean>>() {
        }.getType());
        mIPresenter.showList(order);
      }

      @Override
      public void onError(int errorCode, String error) {
        mIPresenter.loadListError(error);
      }
    });
  }

  /**
   * The caller supplies the complete map, including any paging and search keys. The results
   * replace the list through showList just as a page load does.
   */
  public void getSearch4Acceptor(Map<String, Object> map) {
    //实物订单列表搜索门店
    httpUtil.asyncPostRequest(ApiConstant.ORDER_STORE_LIST, ApiConstant.ORDER_STORE_LIST, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        List<OrderBean> order = new Gson().fromJson(jsonData, new TypeToken<List<OrderBean>>() {
        }.getType());
        mIPresenter.showList(order);
      }

      @Override
      public void onError(int errorCode, String error) {
        mIPresenter.loadListError(error);
      }
    });
  }

  /**
   * Same as getSearch4Acceptor but against the agency list endpoint, with the map passed through
   * unchanged.
   */
  public void getSearch4Agency(Map<String, Object> map) {
    //实物订单列表搜索经销商
    httpUtil.asyncPostRequest(ApiConstant.ORDER_AGENCY_LIST, ApiConstant.ORDER_AGENCY_LIST, map, new OnDataChangedListener<String>
      () {
      @Override
      public void onSuccess(String jsonData) {
        List<OrderBean> order = new Gson().fromJson(jsonData, new TypeToken<List<OrderBean>>() {
        }.getType());
        mIPresenter.showList(order);
      }

      @Override
      public void onError(int errorCode, String error) {
        mIPresenter.loadListError(error);
      }
    });
  }

  /**
   * A body that is not an integer string shows no count (-1).
   */
  public void getStoreCount(String storeId, int status) {
    Map<String, Object> map = new HashMap<>();
    map.put("storeId", storeId);
    map.put("status", status);
    //获取门店实物单数
    httpUtil.asyncPostRequest(ApiConstant.ORDER_STORE_COUNT, ApiConstant.ORDER_STORE_COUNT, map, new OnDataChangedListener<String>
      () {
      @Override
      public void onSuccess(String jsonData) {
        // The null check runs before isInteger. A body of "12" becomes showCount(status, 12). The
        // status is echoed because several count requests, one per status, can be in flight at
        // once.
        if (jsonData != null && FormatUtil.isInteger(jsonData)) {
          mIPresenter.showCount(status, Integer.valueOf(jsonData));
        } else {
          mIPresenter.showCount(status, -1);
        }
      }

      @Override
      public void onError(int errorCode, String error) {
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * Like the store count, a non-integer body becomes showCount(status, -1). storeId always comes
   * from the logged-in app user.
   */
  public void getAcceptorCount(String acceptorCode, int status) {
    Map<String, Object> map = new HashMap<>();
    map.put("acceptorId", acceptorCode);
    map.put("status", status);
    // This call reads the app user at send time, so an app user must be set before it runs.
    map.put("storeId", DpApplication.getInstance().getAppUser().getStoreId());
    //获取接单人实物单数
    httpUtil.asyncPostRequest(ApiConstant.ORDER_ACCEPTOR_COUNT, ApiConstant.ORDER_ACCEPTOR_COUNT, map, new OnDataChangedListener<String
      >() {
      @Override
      public void onSuccess(String jsonData) {
        if (jsonData != null && FormatUtil.isInteger(jsonData)) {
          mIPresenter.showCount(status, Integer.valueOf(jsonData));
        } else {
          mIPresenter.showCount(status, -1);
        }
      }

      @Override
      public void onError(int errorCode, String error) {
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * Sends only distributorId and status, with no storeId. It reports counts with the same -1 rule
   * as the other counts.
   */
  public void getAgencyCount(String agencyCode, int status) {
    Map<String, Object> map = new HashMap<>();
    map.put("distributorId", agencyCode);
    //获取指定经销商实物单数
    map.put("status", status);
    httpUtil.asyncPostRequest(ApiConstant.ORDER_AGENCY_COUNT, ApiConstant.ORDER_AGENCY_COUNT, map, new OnDataChangedListener<String>
      () {
      @Override
      public void onSuccess(String jsonData) {
        if (jsonData != null && FormatUtil.isInteger(jsonData)) {
          mIPresenter.showCount(status, Integer.valueOf(jsonData));
        } else {
          mIPresenter.showCount(status, -1);
        }
      }

      @Override
      public void onError(int errorCode, String error) {
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * On success the list is refreshed with a fixed reject message, not a statusName.
   */
  public void rejectBatch(Map<String, Object> map) {
    httpUtil.post2HybrisWithAccessToken("rejecctBatch", ApiConstant.ORDER_REJECT_BATCH, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        mIPresenter.onRefresh("拒单成功");
      }

      @Override
      public void onError(int errorCode, String error) {
        Logger.e(error);
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * Same endpoint as the detail screen's storeAccept, but success triggers onRefresh with an
   * accept message.
   */
  public void storeAccept(Map<String, Object> map) {
    Logger.d("实物订单导购批量接单" + ApiConstant.ORDER_ACCEPT_BATCH + map);
    httpUtil.post2HybrisWithAccessToken("storeAccept", ApiConstant.ORDER_ACCEPT_BATCH, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        mIPresenter.onRefresh("接单成功");
      }

      @Override
      public void onError(int errorCode, String error) {
        Logger.e(error);
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * Success passes onRefresh the same message text that storeAccept uses.
   */
  public void distributeBatch(Map<String, Object> map) {
    httpUtil.post2HybrisWithAccessToken("distributeBatch", ApiConstant.ORDER_DISTRIBUTE_BATCH, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        mIPresenter.onRefresh("接单成功");
      }

      @Override
      public void onError(int errorCode, String error) {
        Logger.e(error);
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * Only the consignment code of orderBean is sent. The parsed return detail and the original
   * orderBean both go to showReturn, so the presenter gets both orders together.
   */
  public void getOrderDetail(OrderBean orderBean) {
    Map<String, Object> map = new HashMap<>();
    map.put("consignmentId", orderBean.getConsignmentCode());
    httpUtil.asyncPostRequest(ApiConstant.ORDER_RETURN_DETAIL, ApiConstant.ORDER_RETURN_DETAIL, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        OrderBean together = new Gson().fromJson(jsonData, new TypeToken<OrderBean>() {
        }.getType());
        mIPresenter.showReturn(together, orderBean);
      }

      @Override
      public void onError(int errorCode, String error) {
        mIPresenter.showError(error);
      }
    });
  }
}
