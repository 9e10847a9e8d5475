/*
 * Turns an analysis tab key into a statistics endpoint, posts the caller's filter map to it, and
 * hands the raw JSON reply to the presenter unparsed. getTrendData and getRankData work the same
 * way. A string switch picks the ApiConstant URL whose field name matches the key, and the request
 * runs asynchronously through the inherited httpUtil. The callback then reports either the data
 * with a literal "Trend" or "Rank" tag, or the error message, through the inherited mIPresenter.
 * trendData and rankData build local placeholder pages of twelve beans and make no request.
 */
package com.valmeza.dongpengapp.statistics.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.statistics.bean.AnalyseBean;
import com.valmeza.dongpengapp.statistics.presenter.StatisticsAnalysePresenter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StatisticsAnalyseModel extends BaseModel<StatisticsAnalysePresenter> {

    /**
     * Passes the presenter to BaseModel; the callbacks below reach the presenter only through the
     * inherited mIPresenter field.
     */
    public StatisticsAnalyseModel(StatisticsAnalysePresenter presenter) {
        super(presenter);
    }

    /**
     * Fetches trend data for one of fifteen tab keys; the method returns at once and the result
     * arrives later through the listener. A null tabName makes the string switch throw
     * NullPointerException before any request is sent.
     */
    public void getTrendData(Map<String, Object> map, String tabName) {
        String url = "";
        switch (tabName) {
            case "CLUE_TREND_CONVERSION_NUMBER":
                url = ApiConstant.CLUE_TREND_CONVERSION_NUMBER;
                break;
            case "CLUE_TREND_CONVERSION_RATE":
                url = ApiConstant.CLUE_TREND_CONVERSION_RATE;
                break;
            case "CLUE_TREND_AVERAGE_CONVERSION_TIME":
                url = ApiConstant.CLUE_TREND_AVERAGE_CONVERSION_TIME;
                break;
            case "CLUE_TREND_AVERAGE_CONVERSION_VALUE":
                url = ApiConstant.CLUE_TREND_AVERAGE_CONVERSION_VALUE;
                break;
            case "ORDER_TREND_SENT_NUMBER":
                url = ApiConstant.ORDER_TREND_SENT_NUMBER;
                break;
            case "ORDER_TREND_TOOK_NUMBER":
                url = ApiConstant.ORDER_TREND_TOOK_NUMBER;
                break;
            case "ORDER_TREND_AVERAGE_SENT_VALUE":
                url = ApiConstant.ORDER_TREND_AVERAGE_SENT_VALUE;
                break;
            case "ORDER_TREND_AVERAGE_TOOK_VALUE":
                url = ApiConstant.ORDER_TREND_AVERAGE_TOOK_VALUE;
                break;
            case "ORDER_TREND_TOOK_RATE":
                url = ApiConstant.ORDER_TREND_TOOK_RATE;
                break;
            case "ORDER_TREND_AVERAGE_DELIVERY_TIME":
                url = ApiConstant.ORDER_TREND_AVERAGE_DELIVERY_TIME;
                break;
            case "PREPAY_TREND_SENT_NUMBER":
                url = ApiConstant.PREPAY_TREND_SENT_NUMBER;
                break;
            case "PREPAY_TREND_WRITE_OFF_NUMBER":
                url = ApiConstant.PREPAY_TREND_WRITE_OFF_NUMBER;
                break;
            case "PREPAY_TREND_AVERAGE_WRITE_OFF_VALUE":
                url = ApiConstant.PREPAY_TREND_AVERAGE_WRITE_OFF_VALUE;
                break;
            case "PREPAY_TREND_WRITE_OFF_RATE":
                url = ApiConstant.PREPAY_TREND_WRITE_OFF_RATE;
                break;
            case "PREPAY_TREND_AVERAGE_WRITE_OFF_TIME":
                url = ApiConstant.PREPAY_TREND_AVERAGE_WRITE_OFF_TIME;
                break;
            // Any key not listed here, including every rank key, leaves url as the empty string,
            // and the request below is still issued with it.
            default:
                break;
        }
        // The URL is given for both of the first two arguments, and map is passed through
        // unchanged.
        httpUtil.asyncPostRequest(url, url, map, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.json(data);
                // The body is not parsed here: the presenter gets the raw string plus the literal
                // tag "Trend", while the error path forwards only the message and drops errorCode.
                mIPresenter.showTrendData(data, "Trend");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.showError(errorMessage);
            }
        });
    }

    /**
     * Same flow as getTrendData but for eleven rank keys. The clue conversion number, order took
     * number, prepay sent number and prepay write-off number keys have no rank case, so they fall
     * to default here.
     */
    public void getRankData(Map<String, Object> map, String tabName) {
        String url = "";
        switch (tabName) {
            case "CLUE_RANK_CONVERSION_RATE":
                url = ApiConstant.CLUE_RANK_CONVERSION_RATE;
                break;
            case "CLUE_RANK_AVERAGE_CONVERSION_TIME":
                url = ApiConstant.CLUE_RANK_AVERAGE_CONVERSION_TIME;
                break;
            case "CLUE_RANK_AVERAGE_CONVERSION_VALUE":
                url = ApiConstant.CLUE_RANK_AVERAGE_CONVERSION_VALUE;
                break;
            case "ORDER_RANK_SENT_NUMBER":
                url = ApiConstant.ORDER_RANK_SENT_NUMBER;
                break;
            case "ORDER_RANK_AVERAGE_SENT_VALUE":
                url = ApiConstant.ORDER_RANK_AVERAGE_SENT_VALUE;
                break;
            case "ORDER_RANK_AVERAGE_TOOK_VALUE":
                url = ApiConstant.ORDER_RANK_AVERAGE_TOOK_VALUE;
                break;
            case "ORDER_RANK_TOOK_RATE":
                url = ApiConstant.ORDER_RANK_TOOK_RATE;
                break;
            case "ORDER_RANK_AVERAGE_DELIVERY_TIME":
                url = ApiConstant.ORDER_RANK_AVERAGE_DELIVERY_TIME;
                break;
            case "PREPAY_RANK_AVERAGE_WRITE_OFF_VALUE":
                url = ApiConstant.PREPAY_RANK_AVERAGE_WRITE_OFF_VALUE;
                break;
            case "PREPAY_RANK_WRITE_OFF_RATE":
                url = ApiConstant.PREPAY_RANK_WRITE_OFF_RATE;
                break;
            case "PREPAY_RANK_AVERAGE_WRITE_OFF_TIME":
                url = ApiConstant.PREPAY_RANK_AVERAGE_WRITE_OFF_TIME;
                break;
            default:
                break;
        }
        httpUtil.asyncPostRequest(url, url, map, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.json(data);
                mIPresenter.showRankData(data, "Rank");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.showError(errorMessage);
            }
        });
    }

    // Builds one page of 12 placeholder trend entries.
    List<AnalyseBean> trendData(int pageNum) {
        List<AnalyseBean> trendBeanList = new ArrayList<>();
        // Page p covers indices p*12 through p*12+11, so pageNum 2 runs i = 24..35; pages never
        // overlap, and a negative pageNum gives negative indices.
        for (int i = pageNum * 12; i < (pageNum + 1) * 12; i++) {
            AnalyseBean trendBean = new AnalyseBean();
            trendBean.setHistoryDate(i + "示例商铺示例商铺示例商铺");
            // Only the label and yResult vary with i; historyResult and xDate hold the same fixed
            // strings for every entry.
            trendBean.setHistoryResult("90%");
            trendBean.setxDate("90");
            // Concatenating with the empty string turns the int into text, so i = 24 gives "2400".
            trendBean.setyResult(i * 100 + "");
            trendBeanList.add(trendBean);
        }
        return trendBeanList;
    }

    // Builds one page of 12 placeholder rank entries.
    List<AnalyseBean> rankData(int pageNum) {
        List<AnalyseBean> rankBeanList = new ArrayList<>();
        // Same page arithmetic as trendData: pageNum 0 yields rowNum "0" to "11" and result "0" to
        // "1100", with the same fixed group label on each row.
        for (int i = pageNum * 12; i < (pageNum + 1) * 12; i++) {
            AnalyseBean rankBean = new AnalyseBean();
            rankBean.setRowNum(i + "");
            rankBean.setGroupName("示例商铺示例商铺示例商铺");
            rankBean.setResult(i * 100 + "");
            rankBeanList.add(rankBean);
        }
        return rankBeanList;
    }
}
