/*
 * Lets the user type or scan in a code and returns it to the calling activity. onCreate sets the
 * title according to the "express" extra and wires the confirm button to confirm. confirm checks
 * the input, sets the result and finishes. Leaving without confirming sets no result, so the
 * caller gets the Activity default RESULT_CANCELED.
 */
package com.valmeza.dongpengapp.common.scan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity;

/**
 * 扫码界面的替身：没有摄像头扫码，由用户输入条码（或扫码枪录入）后点“确定”，
 * 以 RESULT_OK 和 {@link ScanResultActivity#BUNDLE_KEY_SCAN_RESULT} 返回条码。
 * Intent 的 "express" 为 true 时表示扫快递单号。
 */
public class ScanActivity extends BaseActivity {

    private EditText etScanCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        setActionBarVisible(true, false, false);
        boolean express = getIntent().getBooleanExtra("express", false);
        setActionbarTitle(express ? "扫描快递单号" : "扫一扫");
        etScanCode = (EditText) findViewById(R.id.et_scan_code);
        findViewById(R.id.btn_scan_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void confirm() {
        // The text is trimmed first, so input of only spaces counts as empty and shows the toast
        // instead of returning.
        String code = etScanCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入条码");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(ScanResultActivity.BUNDLE_KEY_SCAN_RESULT, code);
        // The result is set before finish so the calling activity receives it in onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }
}
