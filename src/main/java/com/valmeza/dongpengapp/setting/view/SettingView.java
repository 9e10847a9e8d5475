package com.valmeza.dongpengapp.setting.view;

import com.valmeza.dongpengapp.base.IBaseView;

/**
 * @description 设置视图类
 */
public interface SettingView extends IBaseView {

}
