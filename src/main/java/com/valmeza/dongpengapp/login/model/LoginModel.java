/*
 * Performs the login request and, on success, sets up the session. Stored device info and the app
 * version are merged into the credentials and posted asynchronously. The JSON reply becomes an
 * AppUser held on the application object. Then the presenter is notified, a push alias is
 * registered, and the user is persisted. Failures only log and forward the message to the
 * presenter.
 */
package com.valmeza.dongpengapp.login.model;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.AppUtils;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.base.BaseSharedPreferences;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.common.AppUser;
import com.valmeza.dongpengapp.login.presenter.LoginPresenter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LoginModel extends BaseModel<LoginPresenter> {
    public LoginModel(LoginPresenter mIPresenter) {
        super(mIPresenter);
    }

    public void login(String account, String password) {
        SharedPreferences deviceSharedPreferences = DpApplication.getInstance().getSharedPreferences("deviceInfo", Context.MODE_PRIVATE);
        // Every stored "deviceInfo" preference is sent as a request parameter; the cast assumes
        // all stored values are strings.
        Map<String, String> deviceInfo = (Map<String, String>) deviceSharedPreferences.getAll();

        Map<String,Object> params = new HashMap<>();
        params.put("username", account);
        params.put("password", password);
        // Device entries are merged after the credentials, so a stored key named "username" or
        // "password" would replace the typed value.
        params.putAll(deviceInfo);
        // Added last, so it always overrides any stored entry with the same key.
        params.put("appVersion", AppUtils.getAppVersionCode());
        // log the request without the password
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("password");
        Logger.d(logParams);
        httpUtil.asyncPostRequest(ApiConstant.USER_LOGIN, ApiConstant.USER_LOGIN, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String response) {
                Logger.json(response);

                // The user must be stored on the application before setUserGroup and setUpRole
                // run, because both read it back through getAppUser().
                AppUser appUser = new Gson().fromJson(response,AppUser.class);
                DpApplication.getInstance().setAppUser(appUser);
                DpApplication.getInstance().setUserGroup(DpApplication.getInstance().getAppUser());
                DpApplication.getInstance().getAppUser().setUpRole();
                // The presenter hears of success before the push alias is set and before the user
                // is saved, so neither step delays the UI.
                mIPresenter.onLoginSuccess();

                //设置极光推送
                String aliasKey;
                // Rule 1 uses the username as the push alias; any other rule uses the store id as
                // text, for example storeId 12 gives alias "12".
                if (DpApplication.getInstance().getAppUser().getRule()==1){
                    aliasKey=DpApplication.getInstance().getAppUser().getUsername();
                }else {
                    aliasKey=DpApplication.getInstance().getAppUser().getStoreId()+"";
                }
                JPushInterface.setAlias(DpApplication.getInstance(), aliasKey, new TagAliasCallback() {
                    @Override
                    public void gotResult(int code, String s, Set<String> set) {
                        // A non-zero code from the push SDK means the alias was not set; this is
                        // only logged and the login still stands.
                        if (code != 0) {
                            Logger.d("设置别名失败  error_code"+code);
                        } else {
                            Logger.d("设置别名成功  alias:"+s);
                        }
                    }
                });
                BaseSharedPreferences baseSharedPreferences=new BaseSharedPreferences();
                // Persists the logged-in user under the "appUser" key so it can be read back
                // later.
                baseSharedPreferences.saveObject(DpApplication.getInstance().getAppUser(), "appUser");
            }

            @Override
            public void onError(int code, String message) {
                Logger.e(message);
                // Only the message reaches the presenter; the error code is dropped.
                mIPresenter.onLoginFail(message);
            }
        });
    }
}
