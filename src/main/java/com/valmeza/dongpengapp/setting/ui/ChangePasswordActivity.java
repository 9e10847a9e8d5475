/*
 * Password change screen: it reads the old and new password, validates them, hashes them, and
 * sends them through ChangePasswordPresenter. The two eye icons toggle whether each field shows
 * plain text, and the icon's tag holds the current state. The presenter calls back
 * onChangePasswordSuccess or onChangePasswordFail. On success the saved entry for the current user
 * in "account" preferences is overwritten, LoginActivity is opened and this screen finishes.
 */
package com.valmeza.dongpengapp.setting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.login.ui.LoginActivity;
import com.valmeza.dongpengapp.setting.presenter.ChangePasswordPresenter;
import com.valmeza.dongpengapp.setting.view.ChangePasswordView;
import com.valmeza.dongpengapp.util.MD5Util;

public class ChangePasswordActivity extends BaseMVPActivity<ChangePasswordView,ChangePasswordPresenter>implements ChangePasswordView {
    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.iv_true_or_false)
    ImageView ivTrueOrFalse;
    @BindView(R.id.iv_visible_old)
    ImageView ivVisibleOld;
    @BindView(R.id.iv_visible_new)
    ImageView ivVisibleNew;
    @BindView(R.id.tv_banquan)
    TextView tvBanquan;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.et_password_old)
    EditText etPasswordOld;
    @BindView(R.id.et_password_new)
    EditText etPasswordNew;

    @NonNull
    @Override
    public ChangePasswordPresenter createPresenter() {
        // Passes this activity as the view, so presenter callbacks land on the two methods at the
        // end.
        return new ChangePasswordPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        initActionBar();
    }

    void initActionBar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("修改密码");
    }

    @OnClick(R.id.iv_visible_old)
    public void changeOldPasswordVisible() {
        // The tag is the toggle state, so it must be non-null before the first click. Example: tag
        // "invisible" becomes "visible", the visible icon is shown and
        // HideReturnsTransformationMethod displays the text plainly. Any other tag switches back
        // to hidden.
        if (ivVisibleOld.getTag().equals("invisible")) {
            ivVisibleOld.setTag("visible");
            ivVisibleOld.setImageResource(R.mipmap.ic_visible);
            etPasswordOld.setTransformationMethod( HideReturnsTransformationMethod.getInstance());
        } else {
            ivVisibleOld.setTag("invisible");
            ivVisibleOld.setImageResource(R.mipmap.ic_invisible);
            etPasswordOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.iv_visible_new)
    public void changeNewPasswordVisible() {
        // Same toggle as for the old password, kept separately in ivVisibleNew's tag.
        if (ivVisibleNew.getTag().equals("invisible")) {
            ivVisibleNew.setTag("visible");
            ivVisibleNew.setImageResource(R.mipmap.ic_visible);
            etPasswordNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivVisibleNew.setTag("invisible");
            ivVisibleNew.setImageResource(R.mipmap.ic_invisible);
            etPasswordNew.setTransformationMethod( PasswordTransformationMethod.getInstance());
        }
    }
    @OnClick(R.id.rl_save)
    public void submit(){
        String oldPassword = etPasswordOld.getText().toString();
        String newPassword = etPasswordNew.getText().toString();
        // isTrimEmpty treats whitespace-only input as empty, so "   " prompts for the old password
        // and nothing is sent. The old field is checked first, so only one prompt appears.
        if (StringUtils.isTrimEmpty(oldPassword)){
            makeText("请输入旧密码");
        }else if (StringUtils.isTrimEmpty(newPassword)){
            makeText("请输入新密码");
        }else {
            //新旧密码均以MD5摘要后提交
            oldPassword = MD5Util.getMD5Str(oldPassword);
            newPassword = MD5Util.getMD5Str(newPassword);
            // The numeric id is turned into a string by appending "", for example 42 becomes "42".
            getPresenter().changePassword(DpApplication.getInstance().getAppUser().getId()+""
                    ,oldPassword,newPassword);
        }
    }

    @Override
    public void onChangePasswordSuccess() {
        makeText("修改成功");
        // Overwrites the value stored under the username in the same "account" file used at
        // logout; commit writes it before LoginActivity starts.
        getSharedPreferences("account", MODE_PRIVATE).edit().putString(DpApplication.getInstance().getAppUser().getUsername(), "").commit();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onChangePasswordFail(int failType, String message) {
        // Only the message is shown; failType is not used.
        makeText(message);
    }
}
