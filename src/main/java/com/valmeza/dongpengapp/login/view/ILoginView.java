/*
 * Login view contract: the inherited base view methods redeclared with @Override, plus
 * onLoginSuccess as the callback for a completed login.
 */
package com.valmeza.dongpengapp.login.view;

import android.os.Bundle;

import com.valmeza.dongpengapp.base.IBaseView;

public interface ILoginView extends IBaseView {

    /**
     * 登录成功回调
     */
    void onLoginSuccess();

    @Override
    void showProgressBar(boolean flag);

    @Override
    void setDataChanged(Object... Object);

    @Override
    void changeView(Object... Object);

    @Override
    void startIntent(String path, Bundle bundle);

    @Override
    void makeText(String s);
}
