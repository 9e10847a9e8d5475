/*
 * Reports the image upload outcome: a list of strings on success, or a message on failure.
 */
package com.valmeza.dongpengapp.clue.view;

import com.valmeza.dongpengapp.base.IBaseView;

import java.util.List;

public interface OrderCompleteView extends IBaseView {
    void onUploadImagesSuccess(List<String> response);
    void onUploadImagesFail(String msg);
}
