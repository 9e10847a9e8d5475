package com.valmeza.dongpengapp.statistics.view;

import com.valmeza.dongpengapp.base.IBaseView;

/**
 * 地区订单分布（省份/城市）。
 */
public interface StatisticsAreaOrderView extends IBaseView {
    void initBar();

    void loadListError();

    void RefreshError();
}
