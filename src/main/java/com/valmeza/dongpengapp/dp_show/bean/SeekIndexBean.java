/*
 * Holds one latest picture request for the home carousel: who asked, and the category, product
 * number, scene and picture type they asked for. All fields are read-only strings.
 */
package com.valmeza.dongpengapp.dp_show.bean;

/**
 * 首页轮播的最新求图
 */
public class SeekIndexBean {

    private String productCategory;
    private String productNum;
    private String scenceStatus;
    private String pictureType;
    private String userName;

    public String getProductCategory() {
        return productCategory;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getScenceStatus() {
        return scenceStatus;
    }

    public String getPictureType() {
        return pictureType;
    }

    public String getUserName() {
        return userName;
    }
}
