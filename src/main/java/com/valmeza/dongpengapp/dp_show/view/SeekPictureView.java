/*
 * Minimal view contract: set up the bar and report a failed submission.
 */
package com.valmeza.dongpengapp.dp_show.view;

import com.valmeza.dongpengapp.base.IBaseView;

public interface SeekPictureView extends IBaseView {
    void initBar();
    void onSubmitFail(String message);
}
