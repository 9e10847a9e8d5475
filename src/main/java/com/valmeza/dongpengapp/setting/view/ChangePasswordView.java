/*
 * Declares the callbacks a password-change screen receives: a failure carrying an error type and
 * message, or success.
 */
package com.valmeza.dongpengapp.setting.view;

import com.valmeza.dongpengapp.base.IBaseView;

/**
 * Description: 修改密码视图类
 */
public interface ChangePasswordView extends IBaseView {

    void onChangePasswordFail(int errorType,String msg);

    void onChangePasswordSuccess();

}
