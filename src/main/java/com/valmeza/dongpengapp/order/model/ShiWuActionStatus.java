/*
 * String constants for the operate statuses an order passes through; each value equals its field
 * name, and setTestData in OrderListPresenter assigns several of them through setOperateStatus.
 */
package com.valmeza.dongpengapp.order.model;

public interface ShiWuActionStatus {
    String RECEIVE = "RECEIVE";
    String ACCEPT = "ACCEPT";
    String NOTTRADED = "NOTTRADED";
    String TOSTORE = "TOSTORE";
    String STOREWAIT = "STOREWAIT";
    String DISTRIBUTED = "DISTRIBUTED";
    String DPRECEIVE = "DPRECEIVE";
    String BOOKED = "BOOKED";
    String SHIPPED = "SHIPPED";
    String COMPLETED = "COMPLETED";
    String REMITTED = "REMITTED";
}
