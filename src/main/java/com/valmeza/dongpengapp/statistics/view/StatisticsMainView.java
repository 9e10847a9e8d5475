package com.valmeza.dongpengapp.statistics.view;

import com.valmeza.dongpengapp.base.IBaseView;

/**
 * 统计首页（特权订金/实物订单/留资线索）。
 */
public interface StatisticsMainView extends IBaseView {
    /**
     * 请求失败：显示可点击重试的错误页
     */
    void ConnectError();
}
