/*
 * Error and debug logging that writes through android.util.Log only when BuildConfig.DEBUG_MODE is
 * set; String.valueOf turns a null message into "null".
 */
package com.valmeza.dongpengapp.util;

import android.util.Log;

import com.valmeza.dongpengapp.BuildConfig;

/**
 * 调试日志，只在测试版输出
 */
public class JLog {

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG_MODE) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG_MODE) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
