/*
 * Sends the network requests behind one order's detail screen and passes each result to
 * OrderDetailPresenter through mIPresenter, which BaseModel supplies. Read requests (order detail,
 * return detail, distributor stores) go through asyncPostRequest and are parsed with Gson.
 * State-changing requests (return request, cancel, status edit, batch reject, accept, distribute,
 * shipped) go through post2HybrisWithAccessToken; their success only logs the body and echoes the
 * caller's statusName to showEditStatus, so the presenter can tell which action finished. Failures
 * go to showError, except image uploads, which report to onUploadImagesFail. The only shared state
 * is the url field that getOrderDetail writes.
 */
package com.valmeza.dongpengapp.order.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.api.ProgressListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.clue.model.Store;
import com.valmeza.dongpengapp.order.presenter.OrderDetailPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailModel extends BaseModel<OrderDetailPresenter> {
  /**
   * Written by getOrderDetail; each callback reports the url captured when its own request was
   * sent.
   */
  private String url;

  public OrderDetailModel(OrderDetailPresenter orderDetailPresenter) {
    super(orderDetailPresenter);
  }

  /**
   * Chooses the detail endpoint from the order and operation status. For example, orderStatus
   * "TRADE_CLOSED" with operateStatus "ACCEPT" uses ORDER_DETAIL, but with any other operateStatus
   * it uses ORDER_RETURN_DETAIL. Any other orderStatus with operateStatus "REMITTED" and
   * failReason "1" also uses ORDER_RETURN_DETAIL. Everything else uses ORDER_DETAIL, and null
   * statuses fall to that last case because equals is called on the literals.
   */
  public void getOrderDetail(String consignmentCode, String orderStatus, String operateStatus, String failReason) {
    Map<String, Object> map = new HashMap<>();
    map.put("consignmentId", consignmentCode);
    // Every branch below assigns url, so this empty value is always replaced before the request is
    // sent.
    url = "";
    if ("WAIT_SELLER_AGREE".equals(orderStatus) || "TRADE_CLOSED".equals(orderStatus) || "TRADE_CANCELED".equals(orderStatus)) {
      if ("TOSTORE".equals(operateStatus) || "ACCEPT".equals(operateStatus) || "BOOKED".equals(operateStatus) || "STOREWAIT".equals(operateStatus) || "DISTRIBUTED".equals(operateStatus)) {
        url = ApiConstant.ORDER_DETAIL;
      } else {
        url = ApiConstant.ORDER_RETURN_DETAIL;
      }
    } else if ("REMITTED".equals(operateStatus)) {
      if (failReason != null && failReason.equals("1")) {
        url = ApiConstant.ORDER_RETURN_DETAIL;
      } else {
        url = ApiConstant.ORDER_DETAIL;
      }
    } else {
      url = ApiConstant.ORDER_DETAIL;
    }
    // The anonymous callback would read the field when the response arrives, so copying it here
    // fixes the value as it was when this request was sent.
    final String requestUrl = url;
    // The first argument stays ORDER_DETAIL whichever endpoint url holds; only the second argument
    // changes.
    httpUtil.asyncPostRequest(ApiConstant.ORDER_DETAIL, url, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        // The TypeToken makes Gson parse the whole body as a single OrderBean, not a list.
        OrderBean order = new Gson().fromJson(jsonData, new TypeToken<OrderBean>() {
        }.getType());
        mIPresenter.showOrderDetail(order, requestUrl);
      }

      @Override
      public void onError(int errorCode, String error) {
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * Always uses the return-detail endpoint and reports ORDER_RETURN_DETAIL as the url, so the
   * presenter receives the same pair getOrderDetail produces on its return branches.
   */
  public void getReturnDetail(String consignmentCode) {
    Map<String, Object> map = new HashMap<>();
    map.put("consignmentId", consignmentCode);

    httpUtil.asyncPostRequest(ApiConstant.ORDER_RETURN_DETAIL, ApiConstant.ORDER_RETURN_DETAIL, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        OrderBean order = new Gson().fromJson(jsonData, new TypeToken<OrderBean>() {
        }.getType());
        mIPresenter.showOrderDetail(order, ApiConstant.ORDER_RETURN_DETAIL);
      }

      @Override
      public void onError(int errorCode, String error) {
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * The caller builds the whole request map. On success the response body is only logged and
   * statusName is passed back unchanged.
   */
  public void createReturnRequest(Map<String, Object> map, String statusName) {
    httpUtil.post2HybrisWithAccessToken("createReturnRequest", ApiConstant.ORDER_RETURN_REQUEST, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        mIPresenter.showEditStatus(statusName);
      }

      @Override
      public void onError(int errorCode, String error) {
        Logger.e(error);
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * The response body is only logged; the presenter learns of success through statusName alone.
   */
  public void orderCancel(Map<String, Object> map, String statusName) {
    httpUtil.post2HybrisWithAccessToken("order cancel", ApiConstant.ORDER_CANCEL, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        mIPresenter.showEditStatus(statusName);
      }

      @Override
      public void onError(int errorCode, String error) {
        Logger.e(error);
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * Posts the caller's map to ORDER_STATUS and logs the endpoint and map first. It reports the
   * outcome the same way as the other state-changing calls.
   */
  public void editStatus(Map<String, Object> map, String statusName) {
    Logger.d("预约发货时间" + ApiConstant.ORDER_STATUS + map);
    httpUtil.post2HybrisWithAccessToken("order cancel", ApiConstant.ORDER_STATUS, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        mIPresenter.showEditStatus(statusName);
      }

      @Override
      public void onError(int errorCode, String error) {
        Logger.e(error);
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * Batch reject from the detail screen: on success it calls showEditStatus with statusName.
   * OrderListModel.rejectBatch calls onRefresh instead.
   */
  public void rejectBatch(Map<String, Object> map, String statusName) {
    Logger.d("实物订单经销商拒单接口" + map);
    httpUtil.post2HybrisWithAccessToken("rejecctBatch", ApiConstant.ORDER_REJECT_BATCH, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        mIPresenter.showEditStatus(statusName);
      }

      @Override
      public void onError(int errorCode, String error) {
        Logger.e(error);
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * Posts the map to ORDER_ACCEPT_BATCH. On success it echoes statusName rather than sending a
   * message text.
   */
  public void storeAccept(Map<String, Object> map, String statusName) {
    Logger.d("门店批量接单" + ApiConstant.ORDER_ACCEPT_BATCH + map);
    httpUtil.post2HybrisWithAccessToken("storeAccept", ApiConstant.ORDER_ACCEPT_BATCH, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        mIPresenter.showEditStatus(statusName);
      }

      @Override
      public void onError(int errorCode, String error) {
        Logger.e(error);
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * Posts the map to ORDER_DISTRIBUTE_BATCH. The endpoint and map are logged before sending.
   */
  public void distributeBatch(Map<String, Object> map, String statusName) {
    Logger.d("经销商批量下派接口" + ApiConstant.ORDER_DISTRIBUTE_BATCH + map);
    httpUtil.post2HybrisWithAccessToken("distributeBatch", ApiConstant.ORDER_DISTRIBUTE_BATCH, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        mIPresenter.showEditStatus(statusName);
      }

      @Override
      public void onError(int errorCode, String error) {
        Logger.e(error);
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * ORDER_SHIPPED serves as both the first argument and the endpoint.
   */
  public void orderShipped(Map<String, Object> map, String statusName) {
    httpUtil.post2HybrisWithAccessToken(ApiConstant.ORDER_SHIPPED, ApiConstant.ORDER_SHIPPED, map, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        Logger.json(jsonData);
        mIPresenter.showEditStatus(statusName);
      }

      @Override
      public void onError(int errorCode, String error) {
        Logger.e(error);
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * Expects a JSON array and parses it into a List of Store for showStoreList. No statusName is
   * involved.
   */
  public void listDistributorStores(Map<String, Object> params) {
    httpUtil.asyncPostRequest("listDistributorStores", ApiConstant.CLUE_DISTRIBUTE_STORES, params, new OnDataChangedListener<String>() {
      @Override
      public void onSuccess(String jsonData) {
        List<Store> storeList = new Gson().fromJson(jsonData, new TypeToken<List<Store>>() {
        }.getType());
        mIPresenter.showStoreList(storeList);
      }

      @Override
      public void onError(int errorCode, String error) {
        mIPresenter.showError(error);
      }
    });
  }

  /**
   * type is not sent to the server. It is only handed back with the returned strings, so the
   * presenter can tell which upload finished. filePaths are passed straight through as the files
   * to upload.
   */
  public void uploadImage(Map<String, Object> map, int type, String... filePaths) {
    httpUtil.uploadImage(ApiConstant.IMAGE_UPLOAD, map, new OnDataChangedListener<List<String>>() {
      @Override
      public void onSuccess(List<String> strings) {
        Logger.d("上传图片成功" + strings);
        //  上传完成了之后显示再界面上
        mIPresenter.onUploadImagesSuccess(strings, type);
      }

      @Override
      public void onError(int errorCode, String error) {
        Logger.e("上传图片失败" + error);
        mIPresenter.onUploadImagesFail(error);
      }
    }, new ProgressListener() {
      // The progress callback only logs the transferred value and does not update the screen.
      @Override
      public void transferred(long megabyte) {
        Logger.d(megabyte);
      }
    }, filePaths);
  }
}
