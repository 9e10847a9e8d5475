/*
 * Settings screen that shows the signed-in user's name, phone, store name and store address, taken
 * from the application-wide AppUser. It offers rows for changing the password and opening
 * about-us, plus an action-bar button to log out. Logout runs in a fixed order: a confirm dialog,
 * the presenter's logout, a start of LoginActivity with CLEAR_TOP, and then finish.
 */
package com.valmeza.dongpengapp.setting.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.common.AppUser;
import com.valmeza.dongpengapp.common.CommonDialog;
import com.valmeza.dongpengapp.login.ui.LoginActivity;
import com.valmeza.dongpengapp.setting.presenter.SettingPresenter;
import com.valmeza.dongpengapp.setting.view.SettingView;
import com.valmeza.dongpengapp.util.StringUtil;

public class SettingActivity extends BaseMVPActivity<SettingView,SettingPresenter> implements SettingView{

    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.tv_dianpu)
    TextView tvDianpu;
    @BindView(R.id.ll_dianpu)
    LinearLayout llDianpu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_changepassword)
    LinearLayout llChangepassword;
    @BindView(R.id.ll_aboutus)
    LinearLayout llAboutus;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @NonNull
    @Override
    public SettingPresenter createPresenter() {
        // The activity passes itself as the SettingView, so the presenter can call back into this
        // screen.
        return new SettingPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initActionBar();

        initView();
    }

    /**
     * When no AppUser is set, the text views keep their layout defaults and the store section
     * stays visible. The displayed name is derived by StringUtil.getUserName from both the Chinese
     * name and the rule value.
     */
    void initView(){
        AppUser appUser = DpApplication.getInstance().getAppUser();
        if (null != appUser) {
            tvName.setText(StringUtil.getUserName(appUser.getCnName(),appUser.getRule()));
            tvPhone.setText(appUser.getTelePhone());
            tvDianpu.setText(appUser.getStoreName());
            tvAddress.setText(appUser.getStoreAddress());
        }
        // The null check is repeated because this test sits outside the first block. Any rule
        // other than -1 leaves the section shown, and GONE also frees its layout space.
        if(null != appUser && appUser.getRule()==-1){// rule -1: hide the store section
            llStore.setVisibility(View.GONE);
        }
    }

    void initActionBar() {
        // The last flag is true here, together with the right-button label set below, which makes
        // the logout button available.
        setActionBarVisible(true, false, true);
        setActionbarTitle("设置");
        setActionbarRightBtn("退出登录");
    }

    @Override
    protected void onclickActionbarRightBtn() {
        // Only a true confirm acts; a false confirm leaves the screen and session untouched.
        new CommonDialog(SettingActivity.this, R.style.dialog, "确定退出登录？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // Logout runs before navigation, so LoginActivity starts after the presenter
                    // has handled the session. CLEAR_TOP brings an existing LoginActivity in the
                    // task to the front and finishes the activities above it. The dialog is
                    // dismissed before finish so it is not left attached to a finishing activity.
                    getPresenter().logout();
                    Intent it = new Intent();
                    it.setClass(SettingActivity.this, LoginActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    SettingActivity.this.startActivity(it);
                    dialog.dismiss();
                    finish();
                }
            }
        }).show();
    }

    /**
     * Called through the binder's debounced click listener on the change-password row.
     */
    @OnClick(R.id.ll_changepassword)
    public void changePassword(){
        startActivity(new Intent(this,ChangePasswordActivity.class));
    }

    /**
     * Called the same way, from the about-us row's debounced listener.
     */
    @OnClick(R.id.ll_aboutus)
    public void aboutUs(){
        startActivity(new Intent(this,AboutUsActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
