/*
 * Sends the password-change request and routes the reply back to ChangePasswordPresenter.
 * changePassword builds the form parameters and posts them asynchronously through the inherited
 * httpUtil. The listener then calls either onChangePasswordSuccess or onLoginFail on the inherited
 * mIPresenter. It does nothing to the passwords itself, so they go out exactly as the caller
 * passed them.
 */
package com.valmeza.dongpengapp.setting.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.setting.presenter.ChangePasswordPresenter;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordModel extends BaseModel<ChangePasswordPresenter> {

    public ChangePasswordModel(ChangePasswordPresenter presenter) {
        super(presenter);
    }

    /**
     * 修改密码
     *
     * @param id          修改密码的用户id
     * @param OldPassword 用户输入的旧密码
     * @param NewPassword 用户输入的新密码
     */
    public void changePassword(String id, String OldPassword, String NewPassword) {
        // The keys oldPasswd, password and id are the field names the request carries; renaming
        // them changes what is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("oldPasswd", OldPassword);
        params.put("password", NewPassword);
        params.put("id", id);
        // The same ApiConstant value fills both of the first two arguments, and the listener runs
        // once the async post finishes.
        httpUtil.asyncPostRequest(ApiConstant.USER_CHANGEPASSWORD, ApiConstant.USER_CHANGEPASSWORD, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.json(data);
                mIPresenter.onChangePasswordSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.e(errorMessage);
                // Only the message is forwarded; errorCode is dropped and the presenter always
                // receives 0 as the type.
                mIPresenter.onLoginFail(0, errorMessage);
            }
        });
    }
}
