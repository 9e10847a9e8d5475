/*
 * Builds and shows an AlertDialog in one call: the title is set only when it is not empty, and the
 * negative button is added only when its text is not null.
 */
package com.valmeza.dongpengapp.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 提示对话框；取消按钮文字为 null 时只有确定按钮
 */
public class DialogUtils {

    public static void showAlert(Context context, String title, String message,
                                 String positiveText, DialogInterface.OnClickListener positiveListener,
                                 String negativeText, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty title leaves the dialog with no title area.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveListener);
        // An empty but non-null string still adds a negative button, unlike the emptiness check
        // used for the title.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.show();
    }
}
