package com.valmeza.dongpengapp.statistics.view;

import com.valmeza.dongpengapp.base.IBaseView;

/**
 * 选择数据范围。
 */
public interface StatisticsSelectView extends IBaseView {
    void initBar();
}
