/*
 * Fetches area breakdowns of orders, accepted orders, prepayments and clues at province and city
 * level, with one method per endpoint. Every method posts the caller's condition map
 * asynchronously through the inherited httpUtil and runs the reply through StringUtil.zeroSize. It
 * then parses that result with Gson into a list of AreaOrderBean.DataBean and hands the list to
 * mIPresenter.showProvinceData. Failures go to showError with the message only. Province and city
 * results reach the same presenter method, and nothing in the callback says which level or
 * endpoint answered.
 */
package com.valmeza.dongpengapp.statistics.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.statistics.bean.AreaOrderBean;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsAreaOrderPresenter;
import com.valmeza.dongpengapp.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

public class StatisticsAreaOrderModel extends BaseModel<StatisticsAreaOrderPresenter> {

    /**
     * Hands the presenter to BaseModel; the callbacks reach it through the inherited mIPresenter.
     */
    public StatisticsAreaOrderModel(StatisticsAreaOrderPresenter presenter) {
        super(presenter);
    }

    /**
     * Province-level order breakdown from ORDER_PROVINCE_REGION; the call returns immediately and
     * the list arrives later in showProvinceData.
     */
    public void getStatisticsAreaOrder(Map<String, Object> conditionMap) {
        httpUtil.asyncPostRequest(ApiConstant.ORDER_PROVINCE_REGION, ApiConstant.ORDER_PROVINCE_REGION, conditionMap,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Logging happens before any parsing, so the raw body is recorded even if
                        // parsing then fails.
                        Logger.json(data);
                        // The list is parsed from zeroSize's output rather than from the raw body
                        // that was logged.
                        String s = StringUtil.zeroSize(data);
                        // The anonymous TypeToken subclass keeps the generic element type at
                        // runtime, so Gson builds AreaOrderBean.DataBean objects; a plain
                        // List.class would leave each element as a generic map. A body that is not
                        // valid JSON for this type makes fromJson throw inside onSuccess, and that
                        // exception does not go to showError.
                        List<AreaOrderBean.DataBean> statisticsBean = new Gson().fromJson(s, new TypeToken<List<AreaOrderBean.DataBean>>() {}.getType());
                        mIPresenter.showProvinceData(statisticsBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // errorCode is dropped; in every method of this class only the message
                        // reaches the presenter.
                        mIPresenter.showError(errorMessage);
                    }
                });
    }

    /**
     * City-level order breakdown from ORDER_CTY_REGION; its list goes to showProvinceData exactly
     * like the province result.
     */
    public void getStatisticsAreaCityOrder(Map<String, Object> conditionMap) {
        httpUtil.asyncPostRequest(ApiConstant.ORDER_CTY_REGION, ApiConstant.ORDER_CTY_REGION, conditionMap,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        String s = StringUtil.zeroSize(data);
                        List<AreaOrderBean.DataBean> statisticsBean = new Gson().fromJson(s, new TypeToken<List<AreaOrderBean.DataBean>>() {}.getType());
                        mIPresenter.showProvinceData(statisticsBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showError(errorMessage);
                    }
                });
    }

    /**
     * Province-level prepayment breakdown from PREPAY_PROVINCE_REGION, handled the same way as the
     * order requests.
     */
    public void getStatisticsAreaPrepay(Map<String, Object> conditionMap) {
        httpUtil.asyncPostRequest(ApiConstant.PREPAY_PROVINCE_REGION, ApiConstant.PREPAY_PROVINCE_REGION, conditionMap,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        String s = StringUtil.zeroSize(data);
                        List<AreaOrderBean.DataBean> statisticsBean = new Gson().fromJson(s, new TypeToken<List<AreaOrderBean.DataBean>>() {}.getType());
                        mIPresenter.showProvinceData(statisticsBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showError(errorMessage);
                    }
                });
    }

    /**
     * City-level prepayment breakdown from PREPAY_CTY_REGION, also delivered through
     * showProvinceData.
     */
    public void getStatisticsAreaCityPrepay(Map<String, Object> conditionMap) {
        httpUtil.asyncPostRequest(ApiConstant.PREPAY_CTY_REGION, ApiConstant.PREPAY_CTY_REGION, conditionMap,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        String s = StringUtil.zeroSize(data);
                        List<AreaOrderBean.DataBean> statisticsBean = new Gson().fromJson(s, new TypeToken<List<AreaOrderBean.DataBean>>() {}.getType());
                        mIPresenter.showProvinceData(statisticsBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showError(errorMessage);
                    }
                });
    }

    /**
     * Province-level breakdown from ORDER_ACCEPT_PROVINCE_REGION, with the same parse and delivery
     * steps.
     */
    public void getStatisticsAreaProvinceAccept(Map<String, Object> conditionMap) {
        httpUtil.asyncPostRequest(ApiConstant.ORDER_ACCEPT_PROVINCE_REGION, ApiConstant.ORDER_ACCEPT_PROVINCE_REGION, conditionMap,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        String s = StringUtil.zeroSize(data);
                        List<AreaOrderBean.DataBean> statisticsBean = new Gson().fromJson(s, new TypeToken<List<AreaOrderBean.DataBean>>() {}.getType());
                        mIPresenter.showProvinceData(statisticsBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showError(errorMessage);
                    }
                });
    }

    /**
     * City-level breakdown from ORDER_ACCEPT_CTY_REGION; the method name omits "Area", but the
     * flow is identical to the others.
     */
    public void getStatisticsCityAccept(Map<String, Object> conditionMap) {
        httpUtil.asyncPostRequest(ApiConstant.ORDER_ACCEPT_CTY_REGION, ApiConstant.ORDER_ACCEPT_CTY_REGION, conditionMap,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        String s = StringUtil.zeroSize(data);
                        List<AreaOrderBean.DataBean> statisticsBean = new Gson().fromJson(s, new TypeToken<List<AreaOrderBean.DataBean>>() {}.getType());
                        mIPresenter.showProvinceData(statisticsBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showError(errorMessage);
                    }
                });
    }

    /**
     * Province-level clue breakdown from CLUE_PROVINCE_REGION.
     */
    public void getStatisticsAreaClue(Map<String, Object> conditionMap) {
        httpUtil.asyncPostRequest(ApiConstant.CLUE_PROVINCE_REGION, ApiConstant.CLUE_PROVINCE_REGION, conditionMap,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        String s = StringUtil.zeroSize(data);
                        List<AreaOrderBean.DataBean> statisticsBean = new Gson().fromJson(s, new TypeToken<List<AreaOrderBean.DataBean>>() {}.getType());
                        mIPresenter.showProvinceData(statisticsBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showError(errorMessage);
                    }
                });

    }

    /**
     * City-level clue breakdown from CLUE_CTY_REGION, parsed into the same DataBean list as the
     * order and prepay variants.
     */
    public void getStatisticsAreaCityClue(Map<String, Object> conditionMap) {
        httpUtil.asyncPostRequest(ApiConstant.CLUE_CTY_REGION, ApiConstant.CLUE_CTY_REGION, conditionMap,
                new OnDataChangedListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.json(data);
                        String s = StringUtil.zeroSize(data);
                        List<AreaOrderBean.DataBean> statisticsBean = new Gson().fromJson(s, new TypeToken<List<AreaOrderBean.DataBean>>() {}.getType());
                        mIPresenter.showProvinceData(statisticsBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mIPresenter.showError(errorMessage);
                    }
                });
    }
}
