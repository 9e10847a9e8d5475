/*
 * String constants for the trade state of an order. Most values equal their field name, but
 * FINISH_L holds "FINISHED_L" and TRADE_FINISH holds "TRADE_FINISHED", so code should compare
 * against the constants rather than typed literals.
 */
package com.valmeza.dongpengapp.order.model;

/**
 * 交易状态
 */

public class ShiWuStatus {
    public static final String LOCK = "LOCK";
    /**
     * 已完结
     */
    public static final String FINISH_L = "FINISHED_L";
    /**
     * 交易关闭
     */
    public static final String TRADE_CLOSED = "TRADE_CLOSED";
    /**
     * 交易取消
     */
    public static final String TRADE_CANCELED = "TRADE_CANCELED";
    /**
     * 交易成功
     */
    public static final String TRADE_FINISH = "TRADE_FINISHED";
    /**
     * 等待买家确认收货
     */
    public static final String WAIT_BUYER_CONFIRM_GOODS = "WAIT_BUYER_CONFIRM_GOODS";
    /**
     * 等待卖家发货
     */
    public static final String WAIT_SELLER_SEND_GOODS = "WAIT_SELLER_SEND_GOODS";
    /**
     * 等待卖家确认商品出库
     */
    public static final String WAIT_SELLER_STOCK_OUT = "WAIT_SELLER_STOCK_OUT";
    /**
     * 等待卖家同意
     */
    public static final String WAIT_SELLER_AGREE = "WAIT_SELLER_AGREE";
    /**
     * 等待卖家确认货物收货
     */
    public static final String WAIT_GOODS_RECEIVE_CONFIRM = "WAIT_GOODS_RECEIVE_CONFIRM";
    /**
     * ShiWuActionStatus.COMPLETED holds the same string, so this value alone does not show which
     * of the two status sets it came from.
     */
    public static final String COMPLETED = "COMPLETED";
}
