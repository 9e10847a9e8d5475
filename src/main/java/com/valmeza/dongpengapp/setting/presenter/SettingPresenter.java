/*
 * Logs the user out by resetting the JPush alias and editing the "account" preferences. The alias
 * callback only logs. The loop then finds the current user's name among the stored "userName" set
 * and replaces the string saved under that name. SettingModel is created but logout does not use
 * it.
 */
package com.valmeza.dongpengapp.setting.presenter;

import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.setting.model.SettingModel;
import com.valmeza.dongpengapp.setting.view.SettingView;
import com.orhanobut.logger.Logger;

import java.util.HashSet;
import java.util.Set;

public class SettingPresenter implements IBasePresenter<SettingView> {

    private SettingView view;
    private SettingModel model;

    public SettingPresenter(SettingView view){
        attachView(view);
        model = new SettingModel(this);
    }

    @Override
    public void attachView(SettingView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public void logout() {
        String mAlias = "";
        JPushInterface.setAlias(DpApplication.getInstance(), mAlias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Logger.d("设置别名成功");
            }
        });

        // This is the same "account" preferences file that ChangePasswordActivity writes after a
        // successful change.
        SharedPreferences sharedPreferences = DpApplication.getInstance().getSharedPreferences("account", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Set<String> userName = sharedPreferences.getStringSet("userName", new HashSet<String>());
        // Each stored name is compared with the current user's name; only a match has its entry
        // overwritten, and an empty set writes nothing.
        for (String s : userName) {
            String name = DpApplication.getInstance().getAppUser().getUsername();
            if (s.equals(name)){
                editor.putString(s,"");
            }
        }
        // commit writes synchronously and runs even when nothing was changed.
        editor.commit();
    }
}
