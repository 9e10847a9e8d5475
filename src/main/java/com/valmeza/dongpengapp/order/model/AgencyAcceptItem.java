/*
 * Write-only entry that the client fills through its setters and sends as one item of a dispatch
 * list. It has no getters, so its values are read only when it is serialized.
 */
package com.valmeza.dongpengapp.order.model;

/**
 * 经销商下派单项：Gson 把它作为 formList 的一项发出（distributorId, orderCode, storeId, remark）
 */
public class AgencyAcceptItem {
    private String distributorId;
    private String orderCode;
    private String storeId;
    private String remark;

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
