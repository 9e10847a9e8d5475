/*
 * View contract for setting up the bar and reporting submission success or failure.
 */
package com.valmeza.dongpengapp.dp_show.view;

import com.valmeza.dongpengapp.base.IBaseView;

public interface ShowPictureView extends IBaseView {
    void initBar();
    void onSubmitFail(String message);
    void onSubmitSuccess();
}
