package com.valmeza.dongpengapp.statistics.view;

import com.valmeza.dongpengapp.base.IBaseView;

/**
 * 趋势/排名分析。
 */
public interface StatisticsAnalyseView extends IBaseView {
    void loadListError();

    void RefreshError();
}
