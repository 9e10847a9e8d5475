/*
 * Activity for showing a scan result, built on the app's MVP activity base; it declares the bundle
 * key that carries the scan result.
 */
package com.valmeza.dongpengapp.common.scan;

import android.support.annotation.NonNull;

import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.IBasePresenter;

/**
 * @description：扫描结果界面
 */
public class ScanResultActivity extends BaseMVPActivity {

    /**
     * Key for the scan result in a Bundle or Intent; the key string is the same as the constant's
     * name.
     */
    public static final String BUNDLE_KEY_SCAN_RESULT="BUNDLE_KEY_SCAN_RESULT";

    @Override
    @NonNull
    public IBasePresenter createPresenter() {
        return null;
    }

}
