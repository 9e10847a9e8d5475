/*
 * Lets a presenter have a view attached and later detached.
 */
package com.valmeza.dongpengapp.base;

public interface IBasePresenter<V extends IBaseView> {
    void attachView(V view);

    void detachView();
}
