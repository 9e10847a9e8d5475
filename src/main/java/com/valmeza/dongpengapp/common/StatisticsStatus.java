/*
 * Two separate groups of codes, statistics type 0 to 2 and time period or view 0 to 4, whose
 * values overlap.
 */
package com.valmeza.dongpengapp.common;

/**
 * 统计类型与时间筛选条件
 */

public interface StatisticsStatus {
    int Prepay = 0;//prepay
    int Order = 1;
    int Clue = 2;
    int MONTH = 0;
    int QUARTER = 1;
    int YEAR = 2;
    int TREND = 3;
    int RANK = 4;

}
