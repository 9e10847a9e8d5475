package com.valmeza.dongpengapp.dp_show.bean;

/**
 * Loading and error callbacks that a screen implements for its presenter.
 */
public interface BaseView  {

    /**
     * 显示加载数据对话框
     *
     * @param msg 显示说明
     */
    void showLoading(String msg);

    /**
     * 隐藏数据加载对话框
     */
    void hideLoading();



    /**
     * 异常数据
     * */
    void showError(String errorMsg);
}
