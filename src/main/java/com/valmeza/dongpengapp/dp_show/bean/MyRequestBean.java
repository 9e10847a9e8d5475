/*
 * Holds one picture request made by the user: its status, creation time, product category and
 * number, style and scene choices, and picture type. Every field is a string with only a getter,
 * so an instance is filled from outside and has no method to change it afterwards.
 */
package com.valmeza.dongpengapp.dp_show.bean;

/**
 * 一条求图；requestStatus 为 WAITTING / INPROGRESS / 其它（已完成）
 */
public class MyRequestBean {

    private String id;
    private String requestStatus;
    private String createTime;
    private String productCategory;
    private String productNum;
    private String styleStatus;
    private String scenceStatus;
    private String pictureType;

    public String getId() {
        return id;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getStyleStatus() {
        return styleStatus;
    }

    public String getScenceStatus() {
        return scenceStatus;
    }

    public String getPictureType() {
        return pictureType;
    }
}
