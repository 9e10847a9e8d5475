/*
 * Callback for an operation that yields one value: onSuccess receives it, onError a status code
 * and message.
 */
package com.valmeza.dongpengapp.api;

public interface OnDataChangedListener <T>{
    void onSuccess(T data);
    void onError(int status, String msg);
}
