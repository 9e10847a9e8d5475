package com.valmeza.dongpengapp.card.model;

/**
 * 新意卡图片，/picture/getPictures 与 /picture/getHomePictures 返回的 data 数组元素
 */
public class CardBean {

    private String content;
    private String imgUrl;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
