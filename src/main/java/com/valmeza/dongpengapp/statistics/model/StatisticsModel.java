/*
 * Fetches pending-order counts for the statistics screen with eight POST requests, split between
 * ordinary orders and prepay (代付) orders. Each public method sends the caller's params to one
 * ApiConstant endpoint through the inherited httpUtil. It logs the raw JSON reply and hands the
 * unparsed string to the presenter together with a fixed key such as "OrderDistribut". Agency-side
 * results go to showAgencyCount and store-side ones to showStoreCount, so the presenter tells
 * replies apart by that key. Every failure goes to showError with only the message.
 */
package com.valmeza.dongpengapp.statistics.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsPresenter;
import com.orhanobut.logger.Logger;

import java.util.Map;

public class StatisticsModel extends BaseModel<StatisticsPresenter> {


     /**
      * mIPresenter and httpUtil are both inherited from BaseModel; the constructor only hands the
      * presenter up to the base class.
      */
     public StatisticsModel(StatisticsPresenter mIPresenter) {
          super(mIPresenter);

     }

     /**
      * 获取存储待接订单统计数据
      */
     public void getDistributCount(Map<String, Object> params) {

          // The endpoint constant is passed as both the first and the second argument. The reply
          // reaches the presenter as a raw string, so any parsing of this count happens on the
          // presenter side.
          httpUtil.asyncPostRequest(ApiConstant.ORDER_DISTRIBUT_COUNT, ApiConstant.ORDER_DISTRIBUT_COUNT, params, new OnDataChangedListener<String>() {
               @Override
               public void onSuccess(String data) {
                    Logger.json(data);
                    // The key "OrderDistribut" is what separates this reply from the other counts
                    // that also go through showAgencyCount. Any code that compares against this
                    // key must change with it.
                    mIPresenter.showAgencyCount("OrderDistribut", data);
               }

               @Override
               public void onError(int errorCode, String errorMessage) {
                    // errorCode is dropped here and in every other error callback in this class;
                    // the presenter only gets the message text.
                    mIPresenter.showError(errorMessage);
               }
          });

     }


     /**
      * 获取服务商待接订单数量
      */
     public void getAgencyAcceptCount(Map<String, Object> params) {

          httpUtil.asyncPostRequest(ApiConstant.ORDER_AGENCY_ACCEPT_COUNT, ApiConstant.ORDER_AGENCY_ACCEPT_COUNT, params, new OnDataChangedListener<String>() {
               @Override
               public void onSuccess(String data) {
                    Logger.json(data);
                    // Same agency-side route as getDistributCount, but tagged "OrderAgencyAccept".
                    mIPresenter.showAgencyCount("OrderAgencyAccept", data);
               }

               @Override
               public void onError(int errorCode, String errorMessage) {
                    mIPresenter.showError(errorMessage);
               }
          });
     }


     /**
      * 获取待接订单数量
      */
     public void getOrderAcceptCount(Map<String, Object> params) {

          httpUtil.asyncPostRequest(ApiConstant.ORDER_STORE_ACCEPT_COUNT, ApiConstant.ORDER_STORE_ACCEPT_COUNT, params, new OnDataChangedListener<String>() {
               @Override
               public void onSuccess(String data) {
                    Logger.json(data);
                    // Store-side count: unlike the agency methods above, this reply goes to
                    // showStoreCount.
                    mIPresenter.showStoreCount("OrderAccept", data);
               }

               @Override
               public void onError(int errorCode, String errorMessage) {
                    mIPresenter.showError(errorMessage);
               }
          });
     }

     /**
      * 获取代付存储待接订单统计数据
      */
     public void getPrepayDistributCount(Map<String, Object> params) {

          httpUtil.asyncPostRequest(ApiConstant.PREPAY_DISTRIBUT_COUNT, ApiConstant.PREPAY_DISTRIBUT_COUNT, params, new OnDataChangedListener<String>() {
               @Override
               public void onSuccess(String data) {
                    Logger.json(data);
                    // Prepay counterpart of getDistributCount: same route through showAgencyCount,
                    // with a different endpoint and key.
                    mIPresenter.showAgencyCount("PrepayDistribut", data);
               }

               @Override
               public void onError(int errorCode, String errorMessage) {
                    mIPresenter.showError(errorMessage);
               }
          });

     }


     /**
      * 获取代付服务商待接订单数量
      */
     public void getPrepayAgencyAcceptCount(Map<String, Object> params) {

          httpUtil.asyncPostRequest(ApiConstant.PREPAY_AGENCY_ACCEPT_COUNT, ApiConstant.PREPAY_AGENCY_ACCEPT_COUNT, params, new OnDataChangedListener<String>() {
               @Override
               public void onSuccess(String data) {
                    Logger.json(data);
                    // Prepay counterpart of getAgencyAcceptCount, tagged "PrepayAgencyAccept".
                    mIPresenter.showAgencyCount("PrepayAgencyAccept", data);
               }

               @Override
               public void onError(int errorCode, String errorMessage) {
                    mIPresenter.showError(errorMessage);
               }
          });
     }


     /**
      * 获取代付待接订单数量
      */
     public void getPrepayAcceptCount(Map<String, Object> params) {

          httpUtil.asyncPostRequest(ApiConstant.PREPAY_STORE_ACCEPT_COUNT, ApiConstant.PREPAY_STORE_ACCEPT_COUNT, params, new OnDataChangedListener<String>() {
               @Override
               public void onSuccess(String data) {
                    Logger.json(data);
                    // Prepay counterpart of getOrderAcceptCount, also routed to showStoreCount.
                    mIPresenter.showStoreCount("PrepayAccept", data);
               }

               @Override
               public void onError(int errorCode, String errorMessage) {
                    mIPresenter.showError(errorMessage);
               }
          });
     }

     /**
      * 获取代付待核销数量
      */
     public void getPrepayAgencyWriteOffCount(Map<String, Object> params) {

          // PREPAY_WRITEOF_COUNT is shared with getPrepayStoreWriteOffCount. Here the reply goes
          // to showAgencyCount under "PrepayAgencyWriteOff".
          httpUtil.asyncPostRequest(ApiConstant.PREPAY_WRITEOF_COUNT, ApiConstant.PREPAY_WRITEOF_COUNT, params, new OnDataChangedListener<String>() {
               @Override
               public void onSuccess(String data) {
                    Logger.json(data);
                    mIPresenter.showAgencyCount("PrepayAgencyWriteOff", data);
               }

               @Override
               public void onError(int errorCode, String errorMessage) {
                    mIPresenter.showError(errorMessage);
               }
          });
     }

     /**
      * 获取代付待核销数量
      */
     public void getPrepayStoreWriteOffCount(Map<String, Object> params) {

          // Same endpoint as getPrepayAgencyWriteOffCount. Only the caller's params and the
          // store-side key "PrepayStoreWriteOff" on showStoreCount separate this count from the
          // agency one.
          httpUtil.asyncPostRequest(ApiConstant.PREPAY_WRITEOF_COUNT, ApiConstant.PREPAY_WRITEOF_COUNT, params, new OnDataChangedListener<String>() {
               @Override
               public void onSuccess(String data) {
                    Logger.json(data);
                    mIPresenter.showStoreCount("PrepayStoreWriteOff", data);
               }

               @Override
               public void onError(int errorCode, String errorMessage) {
                    mIPresenter.showError(errorMessage);
               }
          });
     }
}
