/*
 * A store used as a popup list option. The constructor stores ID, name and address and also sets
 * the inherited popupString, which getPopupString may replace with the name.
 */
package com.valmeza.dongpengapp.clue.model;

import com.valmeza.dongpengapp.common.PopupBean;

import java.io.Serializable;

/**
 * 门店，门店弹出列表的选项；Gson 按字段名读取 /store/listDistributorStores 的返回。
 */
public class Store extends PopupBean implements Serializable {
    private String storeId;//门店ID
    private String storeName;//门店名
    private String address;//门店地址

    public Store(String storeId, String storeName, String address, String popupString) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.address = address;
        this.popupString = popupString;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * 服务器返回的门店没有 popupString，此时列表显示门店名。
     */
    @Override
    public String getPopupString() {
        // An empty string is treated the same as null, so only a non-empty popupString overrides
        // storeName.
        return popupString == null || popupString.isEmpty() ? storeName : popupString;
    }
}
