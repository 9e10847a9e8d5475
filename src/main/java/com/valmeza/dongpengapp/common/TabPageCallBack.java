/*
 * Listener that TabPageIndicator calls with the index of the newly selected page.
 */
package com.valmeza.dongpengapp.common;

/**
 * 切换到某一页签后的回调
 */
public interface TabPageCallBack {
    void callBack(int position);
}
