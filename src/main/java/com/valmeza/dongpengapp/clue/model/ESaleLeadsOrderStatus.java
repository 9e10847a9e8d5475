/*
 * Maps each sales-lead order status to three values: a numeric id string, an English key and a
 * Chinese label. There is one lookup by each value. Every lookup scans values() in declaration
 * order and returns the first exact match. Input with no match is logged and yields NULL rather
 * than an exception.
 */
package com.valmeza.dongpengapp.clue.model;

import com.valmeza.dongpengapp.util.JLog;

public enum ESaleLeadsOrderStatus {

    DISTRIBUTE_PEND("0", "2distribute", "待下派"),
    REJECTED("5", "rejected", "拒单"),
    DISTRIBUTED("10", "distributed", "经销商已下派"),
    ACCEPTED("15", "accepted", "已接单"),
    APPOINTED("20", "appointed", "已预约"),
    VISITED("23", "visited", "已到店"),
    SUCCESS("25", "success", "已完成"),
    FAILED("30", "failed", "已失败"),
    NULL("", "", "");

    /**
     * The fields are not final and have setters, so a change alters the single shared enum
     * constant for every user of it.
     */
    String statusId;
    String statusNameEn;
    String statusName;



    ESaleLeadsOrderStatus(String statusId, String statusNameEn, String statusName) {
        this.statusId = statusId;
        this.statusName = statusName;
        this.statusNameEn = statusNameEn;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * The match is an exact String equals, so the id must be decimal text such as "15", and a null
     * id matches nothing and returns NULL.
     */
    public static ESaleLeadsOrderStatus getById(String id) {
        for (ESaleLeadsOrderStatus status : ESaleLeadsOrderStatus.values()) {
            if (status.statusId.equals(id))
                return status;
        }
        JLog.e("test", "enum 有误");
        return NULL;
    }

    /**
     * The English key must match exactly, for example "visited" gives VISITED.
     */
    public static ESaleLeadsOrderStatus getByNameEn(String statusNameEn) {
        for (ESaleLeadsOrderStatus status : ESaleLeadsOrderStatus.values()) {
            if (status.statusNameEn.equals(statusNameEn))
                return status;
        }
        JLog.e("test", "enum 有误");
        return NULL;
    }

    /**
     * If the label is "未成交", the first loop pass rewrites it to "已失败", so it resolves to FAILED.
     */
    public static ESaleLeadsOrderStatus getByNameCN(String statusName) {
        for (ESaleLeadsOrderStatus status : ESaleLeadsOrderStatus.values()) {
            // "未成交" 按 "已失败" 处理
            if("未成交".equals(statusName)){
                statusName="已失败";
            }
            if (status.statusName.equals(statusName))
                return status;
        }
        JLog.e("test", "enum 有误");
        return NULL;
    }
}
