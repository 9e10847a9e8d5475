/*
 * Keeps one shared Toast for the whole app. The first call builds it from the given context with a
 * short duration, and later calls only replace its text and ignore the context. The caller must
 * still show the returned Toast.
 */
package com.valmeza.dongpengapp.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class MyToast {

	public static Toast mToast;

	public static Toast mToast(Context mContext, String text) {
		if (mToast != null) {
			mToast.setText(text);
		} else {
			// With no Toast yet and a null context, nothing is built and null is returned.
			if (mContext != null) {
				mToast = Toast.makeText(mContext, TextUtils.isEmpty(text) ? "" : text, Toast.LENGTH_SHORT);
			}
		}
		return mToast;
	}

}
