/*
 * Holds the product code and category returned for a model lookup, read-only once filled.
 */
package com.valmeza.dongpengapp.dp_show.bean;

/**
 * 按产品型号查到的产品信息
 */
public class SeekBean {

    private String productCode;
    private String productCategory;

    public String getProductCode() {
        return productCode;
    }

    public String getProductCategory() {
        return productCategory;
    }
}
