/*
 * String constants for the states of a return order, each equal to its field name; setTestData in
 * OrderListPresenter writes REFUND, CANCELLED and RETRIEVED through setReturnStatus.
 */
package com.valmeza.dongpengapp.order.model;

/**
 * 退货工单状态
 */

public class ShiWuCancalStatus {
    public static final String PAYMENT_REVERSED = "PAYMENT_REVERSED";
    /**
     * 拿回商品
     */
    public static final String RETRIEVED = "RETRIEVED";
    /**
     * 退款
     */
    public static final String REFUND = "REFUND";
    /**
     * 拒绝退货
     */
    public static final String CANCELLED = "CANCELLED";
}
