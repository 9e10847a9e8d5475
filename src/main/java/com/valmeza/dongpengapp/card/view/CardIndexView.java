/*
 * Declares callbacks for delivering title results, reporting a failure message and setting up a
 * bar.
 */
package com.valmeza.dongpengapp.card.view;

import com.valmeza.dongpengapp.base.IBaseView;

public interface CardIndexView extends IBaseView {
    void TitleSuccess(Object... object);

    void onFailed(String message);

    void initBar();
}
