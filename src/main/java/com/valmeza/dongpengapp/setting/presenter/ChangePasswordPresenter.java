/*
 * Mediates between ChangePasswordView and ChangePasswordModel for a password change. The
 * constructor attaches the view first and then builds the model with this presenter, so the model
 * can call back into it. A request shows the progress bar and goes to the model. The model's
 * success or failure callback hides the bar and tells the view. Every view call is guarded by a
 * null check, so after detachView requests are not started and replies are dropped.
 */
package com.valmeza.dongpengapp.setting.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.setting.model.ChangePasswordModel;
import com.valmeza.dongpengapp.setting.view.ChangePasswordView;

public class ChangePasswordPresenter implements IBasePresenter<ChangePasswordView> {
    private ChangePasswordView view;
    private ChangePasswordModel model;

    public ChangePasswordPresenter(ChangePasswordView view) {
        attachView(view);
        model = new ChangePasswordModel(this);
    }

    @Override
    public void attachView(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * @param id          修改密码的用户id
     * @param OldPassword 用户输入的旧密码
     * @param NewPassword 用户输入的新密码
     */
    public void changePassword(String id, String OldPassword, String NewPassword) {
        // Without an attached view no request is sent at all, not just no feedback shown.
        if (view != null) {
            view.showProgressBar(true);
            model.changePassword(id, OldPassword, NewPassword);
        }
    }

    public void onChangePasswordSuccess() {
        if (view != null) {
            view.showProgressBar(false);
            view.onChangePasswordSuccess();
        }
    }

    /**
     * Called by the model on any request error despite its name; it is the single failure path for
     * a password change.
     */
    public void onLoginFail(int type, String msg) {
        if (view != null) {
            view.showProgressBar(false);
            view.onChangePasswordFail(type, msg);
        }
    }
}
