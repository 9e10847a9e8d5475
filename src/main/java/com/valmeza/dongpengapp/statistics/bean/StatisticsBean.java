package com.valmeza.dongpengapp.statistics.bean;

/**
 * 统计汇总对象（特权订金/实物订单/留资线索共用），由Gson按JSON字段名填充。
 * 每项数值后跟 ...ChangeRate（与上一周期相比的变化率文本）和 ...Con（"UP"/"DOWN"/"EQUAL"），
 * 全部为字符串；时长如 "3小时20分钟"，"NO" 表示该项不显示。
 */
public class StatisticsBean {

    private String distributeCount;
    private String distributeCountChangeRate;
    private String distributeCountCon;
    private String distributeAverageValue;
    private String distributeAverageValueChangeRate;
    private String distributeAverageValueCon;
    private String acceptCount;
    private String acceptCountChangeRate;
    private String acceptCountCon;
    private String acceptAverageValue;
    private String acceptAverageValueChangeRate;
    private String acceptAverageValueCon;
    private String acceptAverageTime;
    private String acceptRate;
    private String acceptRateChangeRate;
    private String acceptRateCon;
    private String deliverAverageTime;
    private String deliverAverageTimeChangeRate;
    private String deliverAverageTimeCon;
    private String writeOffCount;
    private String writeOffCountChangeRate;
    private String writeOffCountCon;
    private String writeOffRate;
    private String writeOffRateChangeRate;
    private String writeOffRateCon;
    private String writeOffAverageValue;
    private String writeOffAverageValueChangeRate;
    private String writeOffAverageValueCon;
    private String writeOffAverageTime;
    private String writeOffAverageTimeChangeRate;
    private String writeOffAverageTimeCon;
    private String conversionCount;
    private String conversionCountChangeRate;
    private String conversionCountCon;
    private String conversionRate;
    private String conversionRateChangeRate;
    private String conversionRateCon;
    private String conversionAverageValue;
    private String conversionAverageValueChangeRate;
    private String conversionAverageValueCon;
    private String conversionAverageTime;
    private String conversionAverageTimeChangeRate;
    private String conversionAverageTimeCon;
    private String favorableRate;
    private String favorableRateCon;

    public String getDistributeCount() {
        return distributeCount;
    }

    public String getDistributeCountChangeRate() {
        return distributeCountChangeRate;
    }

    public String getDistributeCountCon() {
        return distributeCountCon;
    }

    public String getDistributeAverageValue() {
        return distributeAverageValue;
    }

    public String getDistributeAverageValueChangeRate() {
        return distributeAverageValueChangeRate;
    }

    public String getDistributeAverageValueCon() {
        return distributeAverageValueCon;
    }

    public String getAcceptCount() {
        return acceptCount;
    }

    public String getAcceptCountChangeRate() {
        return acceptCountChangeRate;
    }

    public String getAcceptCountCon() {
        return acceptCountCon;
    }

    public String getAcceptAverageValue() {
        return acceptAverageValue;
    }

    public String getAcceptAverageValueChangeRate() {
        return acceptAverageValueChangeRate;
    }

    public String getAcceptAverageValueCon() {
        return acceptAverageValueCon;
    }

    public String getAcceptAverageTime() {
        return acceptAverageTime;
    }

    public String getAcceptRate() {
        return acceptRate;
    }

    public String getAcceptRateChangeRate() {
        return acceptRateChangeRate;
    }

    public String getAcceptRateCon() {
        return acceptRateCon;
    }

    public String getDeliverAverageTime() {
        return deliverAverageTime;
    }

    public String getDeliverAverageTimeChangeRate() {
        return deliverAverageTimeChangeRate;
    }

    public String getDeliverAverageTimeCon() {
        return deliverAverageTimeCon;
    }

    public String getWriteOffCount() {
        return writeOffCount;
    }

    public String getWriteOffCountChangeRate() {
        return writeOffCountChangeRate;
    }

    public String getWriteOffCountCon() {
        return writeOffCountCon;
    }

    public String getWriteOffRate() {
        return writeOffRate;
    }

    public String getWriteOffRateChangeRate() {
        return writeOffRateChangeRate;
    }

    public String getWriteOffRateCon() {
        return writeOffRateCon;
    }

    public String getWriteOffAverageValue() {
        return writeOffAverageValue;
    }

    public String getWriteOffAverageValueChangeRate() {
        return writeOffAverageValueChangeRate;
    }

    public String getWriteOffAverageValueCon() {
        return writeOffAverageValueCon;
    }

    public String getWriteOffAverageTime() {
        return writeOffAverageTime;
    }

    public String getWriteOffAverageTimeChangeRate() {
        return writeOffAverageTimeChangeRate;
    }

    public String getWriteOffAverageTimeCon() {
        return writeOffAverageTimeCon;
    }

    public String getConversionCount() {
        return conversionCount;
    }

    public String getConversionCountChangeRate() {
        return conversionCountChangeRate;
    }

    public String getConversionCountCon() {
        return conversionCountCon;
    }

    public String getConversionRate() {
        return conversionRate;
    }

    public String getConversionRateChangeRate() {
        return conversionRateChangeRate;
    }

    public String getConversionRateCon() {
        return conversionRateCon;
    }

    public String getConversionAverageValue() {
        return conversionAverageValue;
    }

    public String getConversionAverageValueChangeRate() {
        return conversionAverageValueChangeRate;
    }

    public String getConversionAverageValueCon() {
        return conversionAverageValueCon;
    }

    public String getConversionAverageTime() {
        return conversionAverageTime;
    }

    public String getConversionAverageTimeChangeRate() {
        return conversionAverageTimeChangeRate;
    }

    public String getConversionAverageTimeCon() {
        return conversionAverageTimeCon;
    }

    public String getFavorableRate() {
        return favorableRate;
    }

    public String getFavorableRateCon() {
        return favorableRateCon;
    }
}
