/*
 * About screen that shows the installed version and links to help, introduction and an upgrade
 * check. onCreate inflates the layout, binds the views with ButterKnife, sets the action bar and
 * fills the version text from the package manager. The three click handlers are wired by the
 * @OnClick annotations: two start other activities and one asks the Bugly Beta SDK to check for an
 * upgrade. No presenter is supplied.
 */
package com.valmeza.dongpengapp.setting.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.IBasePresenter;
import com.tencent.bugly.beta.Beta;

public class AboutUsActivity extends BaseMVPActivity {
    @BindView(R.id.iv_feature_introduce)
    ImageView ivFeatureIntroduce;
    @BindView(R.id.iv_welcome_page)
    ImageView ivWelcomePage;
    @BindView(R.id.iv_about_valmeza)
    ImageView ivAboutValmeza;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_check_version)
    LinearLayout llCheckVersion;
    @BindView(R.id.tv_check_version)
    TextView tvCheckVersion;
    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.ll_introduction)
    LinearLayout llIntroduction;

    @NonNull
    @Override
    public IBasePresenter createPresenter() {
        // Returns no presenter, as this screen makes no requests through one.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        initActionBar();

        // versionName of this app's own package is shown; if the lookup throws, the stack trace is
        // printed and the text keeps its layout value.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(),0).versionName;
            tvCheckVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    void initActionBar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("关于我们");
    }
    @OnClick(R.id.ll_help)
    public void help(){
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.ll_check_version)
    public void checkVersion(){
        // Bugly runs the upgrade check; nothing here handles its result.
        Beta.checkUpgrade();
    }

    @OnClick(R.id.ll_introduction)
    public void introduction(){
        Intent intent = new Intent(this, IntroductionActivity.class);
        startActivity(intent);
    }

}
