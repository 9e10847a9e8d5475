/*
 * Callbacks a main screen implements so its presenter can deliver loaded data, a load failure, or
 * loaded video data, each as varargs.
 */
package com.valmeza.dongpengapp.main.view;

import com.valmeza.dongpengapp.base.IBaseView;

// ============================================
// IView Interface of MVP
// ============================================
public interface MainView extends IBaseView {
    // object 为数组
    void loadSuccess(Object... object);

    void loadError();

    void loadVideoSuccess(Object... object);
}
