/*
 * Callback for an operation that yields a list: onSuccess receives the items, onError a status
 * code and message.
 */
package com.valmeza.dongpengapp.api;

import java.util.List;

public interface OnDataChangedListListener <T>{
    void onSuccess(List<T> data);

    void onError(int status, String msg);
}
