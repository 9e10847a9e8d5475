package com.valmeza.dongpengapp.setting.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.IBasePresenter;

/**
 * 帮助页：静态的功能说明文字（R.string.main_help_text）
 */
public class HelpActivity extends BaseMVPActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setActionBarVisible(true, false, false);
        setActionbarTitle("帮助");
    }

    @NonNull
    @Override
    public IBasePresenter createPresenter() {
        return null;
    }
}
