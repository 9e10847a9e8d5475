/*
 * Sends prepay and order requests on behalf of a PrepayDetailPresenter and reports each outcome
 * back to it. Each method builds or takes a parameter map, posts it through the inherited
 * httpUtil, and in the success callback either parses the JSON reply with Gson into PrepayBean or
 * Store objects or only logs it, then calls the matching presenter method. Lookups use
 * asyncPostRequest, while distribution, rejection, acceptance, write-off and status changes use
 * post2HybrisWithAccessToken. Failures go to the presenter's showMsg, except image upload
 * failures, which go to onUploadImagesFail, and a code-500 reply in getPrepay4code, which also
 * clears the detail.
 */
package com.valmeza.dongpengapp.prepay.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.api.ProgressListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.clue.model.Store;
import com.valmeza.dongpengapp.prepay.presenter.PrepayDetailPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrepayDetailModel extends BaseModel<PrepayDetailPresenter> {
    public PrepayDetailModel(PrepayDetailPresenter basePresenter) {
        super(basePresenter);
    }

    public void getOrderDetail(String prepayCode) {
        // The prepay code is sent under the key consignmentId, and the whole reply is parsed into
        // a single PrepayBean.
        Map<String, Object> map = new HashMap<>();
        map.put("consignmentId", prepayCode);
        httpUtil.asyncPostRequest(ApiConstant.PREPAY_DETAIL, ApiConstant.PREPAY_DETAIL, map,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        PrepayBean prepayTemp = new Gson().fromJson(data,
                                new TypeToken<PrepayBean>() {
                                }.getType());

                        mIPresenter.showPrepayDetail(prepayTemp);

                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showMsg(errorMessage);
                    }
                });
    }

    /**
     * 特权订金经销商批量下派
     */
    public void distribute(Map<String, Object> params, String showEditStatus) {
        // The reply is only logged; on success the presenter gets back the showEditStatus value
        // passed in, not any data from the reply.
        Logger.d("特权订金经销商批量下派" + params.toString());
        httpUtil.post2HybrisWithAccessToken(ApiConstant.PREPAY_AGENCY_ACCEPT, ApiConstant.PREPAY_AGENCY_ACCEPT, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.json(data);
                mIPresenter.showEditStatus(showEditStatus);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

                Logger.e(errorMessage);

                mIPresenter.showMsg(errorMessage);

            }
        });
    }

    /**
     * 批量拒单
     */
    public void rejectBatch(Map<String, Object> params, String showEditStatus) {
        // Same pattern as distribute: the reply body is only logged and showEditStatus is returned
        // to the presenter unchanged.
        httpUtil.post2HybrisWithAccessToken(ApiConstant.ORDER_REJECT_BATCH, ApiConstant.ORDER_REJECT_BATCH, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {

                Logger.json(data);

                mIPresenter.showEditStatus(showEditStatus);

            }

            @Override
            public void onError(int errorCode, String errorMessage) {

                Logger.e(errorMessage);

                mIPresenter.showMsg(errorMessage);

            }
        });
    }

    /**
     * @param params
     * @param showEditStatus storeAccept 门店接单
     */
    public void storeAccept(Map<String, Object> params, String showEditStatus) {
        // On failure the error is logged and its message is passed to the presenter for the
        // screen.
        httpUtil.post2HybrisWithAccessToken("storeAccept", ApiConstant.ORDER_ACCEPT_BATCH, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {

                Logger.json(data);

                mIPresenter.showEditStatus(showEditStatus);

            }

            @Override
            public void onError(int errorCode, String errorMessage) {

                Logger.e(errorMessage);

                mIPresenter.showMsg(errorMessage);
            }
        });
    }

    /**
     * @param prepayCode writeOff 核销接口
     */
    public void writeOff(Map<String, Object> prepayCode) {
        Logger.d("核销接口 " + prepayCode);
        // On success the presenter receives the fixed name "PrepayListsActivity" rather than
        // anything from the reply.
        httpUtil.post2HybrisWithAccessToken(ApiConstant.PREPAY_WRITEOFF, ApiConstant.PREPAY_WRITEOFF, prepayCode, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.json(data);
                mIPresenter.prepaySuccess("PrepayListsActivity");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.e(errorMessage);

                mIPresenter.showMsg(errorMessage);


            }
        });
    }

    /**
     * @param params 获取经销商门店列表
     */
    public void listDistributorStores(Map<String, Object> params) {
        httpUtil.asyncPostRequest("listDistributorStores", ApiConstant.CLUE_DISTRIBUTE_STORES, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {

                // The reply is parsed as a JSON array of Store objects and passed on as a list.
                List<Store> temp = new Gson().fromJson(data, new TypeToken<List<Store>>() {
                }.getType());

                mIPresenter.showStoreList(temp);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.showMsg(errorMessage);
            }
        });
    }

    /**
     * 订金核销  ->检查接口
     *
     * @param phone
     */
    public void checkPrepay(String phone, String storeId, String acceptorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("storeId", storeId);
        params.put("acceptorId", acceptorId);
        httpUtil.asyncPostRequest(ApiConstant.PREPAY_CHECK, ApiConstant.PREPAY_CHECK, params,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {

                        List<PrepayBean> temp = new Gson().fromJson(data, new TypeToken<List<PrepayBean>>() {
                        }.getType());

                        // An empty array still goes to goPrepayPage; only a null parse result, as
                        // Gson gives for a JSON null reply, is routed to this listener's own
                        // onError with code 444, so the presenter shows the fixed message.
                        if (temp != null)
                            mIPresenter.goPrepayPage(temp);
                        else
                            onError(444, "数据为空");

                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showMsg(errorMessage);
                    }
                });
    }

    public void getPrepay4code(String prepayCode,int position) {
        Map<String, Object> params = new HashMap<>();

        // Only the code is sent, under priDepositCode; position never leaves the device and is
        // echoed back to showPrepayDetail4Code with the result.
        params.put("priDepositCode", prepayCode);

        httpUtil.asyncPostRequest(ApiConstant.PREPAY_CODE, ApiConstant.PREPAY_CODE, params,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {

                        Logger.json(data);
                        PrepayBean prepayTemp = new Gson().fromJson(data,
                                new TypeToken<PrepayBean>() {
                                }.getType());

                        mIPresenter.showPrepayDetail4Code(prepayTemp,position);

                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        //订金码错误
                        if (errorCode == 500) {
                            mIPresenter.showPrepayDetail4Code(null,position);

                            mIPresenter.showMsg("核销码错误，");
                        } else{
                            mIPresenter.showMsg(errorMessage);
                        }
                    }
                });
    }

    public void editStatus(Map<String, Object> params, String showEditStatus) {
        Logger.d("预约发货时间" + ApiConstant.ORDER_STATUS + params);
        // The request label is the literal "order cancel" while the URL is ORDER_STATUS; on
        // success the presenter again gets showEditStatus back unchanged.
        httpUtil.post2HybrisWithAccessToken("order cancel", ApiConstant.ORDER_STATUS, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {

                Logger.json(data);

                mIPresenter.showEditStatus(showEditStatus);

            }

            @Override
            public void onError(int errorCode, String errorMessage) {

                Logger.e(errorMessage);

                mIPresenter.showMsg(errorMessage);

            }
        });
    }

    public void uploadImage(Map<String, Object> params, String... filePaths) {
        // params and the file paths go to httpUtil.uploadImage; a success yields a list of strings
        // passed to the presenter as is, and progress callbacks are only logged.
        httpUtil.uploadImage(ApiConstant.IMAGE_UPLOAD, params, new OnDataChangedListener<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                Logger.d("上传图片成功" + data);
                mIPresenter.onUploadImagesSuccess(data);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.e("上传图片失败" + errorMessage);
                mIPresenter.onUploadImagesFail(errorMessage);

            }
        }, new ProgressListener() {
            @Override
            public void transferred(long num) {
                Logger.d(num);
            }
        }, filePaths);
    }
}
