/*
 * Defines how a component creates and returns its typed presenter.
 */
package com.valmeza.dongpengapp.base;

import android.support.annotation.NonNull;

public interface IBaseDelegate<V extends IBaseView, P extends IBasePresenter<V>> {
    @NonNull
    P createPresenter();


    @NonNull
    P getPresenter();
}
