/*
 * Holds one picture's id, URL and product number, all read-only strings once filled in.
 */
package com.valmeza.dongpengapp.dp_show.bean;

/**
 * 一张图片（求图跟进结果、产品图录）
 */
public class MyRequestDetailBean {

    private String pictureId;
    private String pictureUrl;
    private String productNum;

    public String getPictureId() {
        return pictureId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getProductNum() {
        return productNum;
    }
}
