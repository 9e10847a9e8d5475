/*
 * Holds one leaderboard row: rank, user, product number, service name, amount and a picture URL.
 */
package com.valmeza.dongpengapp.dp_show.bean;

/**
 * 排行榜的一行，全部为字符串（可为空串）
 */
public class RankBean {

    private String rowNum;
    private String userName;
    private String productNum;
    private String serviceName;
    /**
     * amount and rowNum are strings, so any numeric sort or sum needs a parse that tolerates the
     * empty string.
     */
    private String amount;
    private String pictureUrl;

    public String getRowNum() {
        return rowNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getAmount() {
        return amount;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
