package com.valmeza.dongpengapp.statistics.view;

import com.valmeza.dongpengapp.base.IBaseView;

/**
 * 按日期范围统计派单/接单/核销数（StatisticsActivity）。
 */
public interface StatisticsView extends IBaseView {
    void initBar();
}
