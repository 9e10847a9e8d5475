/*
 * Callback interface whose single method receives a loaded result as an untyped Object.
 */
package com.valmeza.dongpengapp.dp_show.bean;

public interface IDataRequestListener {

    void loadSuccess(Object object);//加载成功

}
