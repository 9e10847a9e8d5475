/*
 * Logs a message at error level under one fixed tag, only when BuildConfig.DEBUG_MODE is set.
 */
package com.valmeza.dongpengapp.util;

import android.util.Log;

import com.valmeza.dongpengapp.BuildConfig;

/**
 * 调试日志，只在测试版输出
 */
public class Logs {

    private static final String TAG = "pjj";

    public static void pjjlog(String msg) {
        if (BuildConfig.DEBUG_MODE) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
