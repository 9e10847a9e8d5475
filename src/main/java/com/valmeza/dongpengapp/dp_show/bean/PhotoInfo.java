/*
 * Public-field picture record: a URL string plus two int fields, w and h.
 */
package com.valmeza.dongpengapp.dp_show.bean;

/**
 * 图片信息实体
 */
public class PhotoInfo {
    public int h;
    public String  url;
    public int w;

}
