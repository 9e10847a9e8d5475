/*
 * Turns a Volley request failure into a short Chinese message, logging the matched error type
 * under the ErrorHandler tag.
 */
package com.valmeza.dongpengapp.api;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.valmeza.dongpengapp.util.JLog;

public class ErrorHandler {
    private static final String TAG = "ErrorHandler";

    /**
     * Compares the exact runtime class, not instanceof, so each type matches only its own branch.
     * Any unlisted subclass returns the error's localized message, which may be null, and a null
     * error throws at getClass.
     */
    public static String handlerErrorResponse(VolleyError error) {
        String msg;
        Class errorClass = error.getClass();
        String errorString = error.toString();

        // Branch order does not matter, since each test is an exact class match.
        if (errorClass == AuthFailureError.class){
            JLog.d(TAG, "AuthFailureError");
            msg = "授权失败";
        } else if (errorClass == NetworkError.class){
            JLog.d(TAG, "NetworkError");
            msg = "网络连接错误";
        } else if (errorClass == NoConnectionError.class){
            JLog.d(TAG, "NoConnectionError");
            msg = "网络连接错误";
        } else if (errorClass == ServerError.class){
            JLog.d(TAG, "ServerError");
            msg = "服务器异常";
        } else if (errorClass == TimeoutError.class){
            JLog.d(TAG, "TimeoutError");
            msg = "连接超时";
        } else if (errorClass == ParseError.class){
            JLog.d(TAG, "ParseError");
            msg = "数据解析错误";
        } else if (errorClass == VolleyError.class){
            JLog.d(TAG, "General error");
            msg = "服务器错误";
        } else{
            msg = error.getLocalizedMessage();
        }
        return msg;
    }
}
