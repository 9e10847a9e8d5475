package com.valmeza.dongpengapp.statistics.bean;

/**
 * 地区订单分布。接口返回 DataBean 数组（省份或某省的城市），按派单/接单数从大到小排名。
 */
public class AreaOrderBean {

    /**
     * 一个省份或城市的一行。数值为整数文本：regionDistributionResult 为本地区的单量，
     * regionMaxResult 为本次结果中的最大单量（进度条的最大值），rowNum 为名次。
     */
    public static class DataBean {

        private String rowNum;
        private String provinceName;
        private String cityName;
        private String regionDistributionResult;
        private String regionMaxResult;

        public String getRowNum() {
            return rowNum;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getRegionDistributionResult() {
            return regionDistributionResult;
        }

        public String getRegionMaxResult() {
            return regionMaxResult;
        }
    }
}
