package com.valmeza.dongpengapp.util;

import android.os.SystemClock;

/**
 * 防重复点击、数字判断
 */
public class ComUtil {

    private static final long FAST_CLICK_DELAY = 1000;
    private static long lastClickTime;

    /**
     * 距上一次被接受的点击不到 1 秒时返回 true（本次点击不算数）
     */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && time - lastClickTime < FAST_CLICK_DELAY;
        if (!fast) {
            lastClickTime = time;
        }
        return fast;
    }

    /**
     * 是否全部由数字组成
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+");
    }
}
