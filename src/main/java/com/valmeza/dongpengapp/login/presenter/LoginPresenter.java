/*
 * Passes a login request from the view to LoginModel and turns the model's success or failure
 * callback back into view updates. The progress bar is shown while the request runs.
 */
package com.valmeza.dongpengapp.login.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.login.model.LoginModel;
import com.valmeza.dongpengapp.login.view.ILoginView;

public class LoginPresenter implements IBasePresenter<ILoginView> {
    private ILoginView view;
    private LoginModel model;

    public LoginPresenter(ILoginView view) {
        attachView(view);
        // The model gets this presenter so it can call onLoginSuccess or onLoginFail when the
        // request ends.
        model = new LoginModel(this);
    }

    @Override
    public void attachView(ILoginView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * @param username 用户名
     * @param password MD5 后的密码
     */
    public void login(String username, String password) {
        // After detachView, login sends nothing and late callbacks are dropped, so no view is
        // touched once it is detached.
        if (view != null) {
            view.showProgressBar(true);
            model.login(username, password);
        }
    }

    public void onLoginSuccess() {
        if (view != null) {
            view.showProgressBar(false);
            view.onLoginSuccess();
        }
    }

    public void onLoginFail(String msg) {
        if (view != null) {
            view.showProgressBar(false);
            view.makeText(msg);
        }
    }
}
