package com.valmeza.dongpengapp.statistics.view;

import com.valmeza.dongpengapp.base.IBaseView;

/**
 * 品类销售排行（Top5）。
 */
public interface StatisticsCategorySalesView extends IBaseView {
    void initBar();
}
