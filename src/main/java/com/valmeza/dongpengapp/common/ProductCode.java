/*
 * Mutable pair of a product code and a checked flag; the flag starts false, so new items are
 * unchecked until setFlag(true) is called.
 */
package com.valmeza.dongpengapp.common;

/**
 * 无货商品编码，flag 表示是否勾选
 */
public class ProductCode {

    private String productCode;
    private boolean flag;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
