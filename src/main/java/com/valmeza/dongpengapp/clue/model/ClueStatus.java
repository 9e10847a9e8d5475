package com.valmeza.dongpengapp.clue.model;

/**
 * 线索状态
 */

public interface ClueStatus {

    /**
     * These codes equal the statusId strings in ESaleLeadsOrderStatus, so keep the two in step.
     */
    int DISTRIBUTE_PEND = 0;//    "2distribute", "待下派"
    int REJECTED = 5;//        "rejected", "拒单"
    int DISTRIBUTED = 10;// "distributed", "经销商已下派"
    int ACCEPTED = 15;//        "accepted", "已接单"
    int APPOINTED = 20;//        "appointed", "已预约"
    int VISITED = 23;//"visited", "已到店"
    int SUCCESS = 25;//        "success", "已完成"
    int FAILED = 30;//        "failed", "已失败"

}
