/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager; showing
 * focuses the view first, while hiding only needs the view's window token.
 */
package com.valmeza.dongpengapp.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 弹出 / 收起某个输入框的软键盘
 */
public class CommonUtils {

    public static void showSoftInput(Context context, View view) {
        // Focus comes first because the input method serves the focused view, so a show request
        // for an unfocused view may have no effect.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
