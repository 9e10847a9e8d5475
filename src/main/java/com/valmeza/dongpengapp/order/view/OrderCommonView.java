/*
 * Declares the callbacks an order view receives for bar and picker setup, image upload results,
 * and submit success or failure.
 */
package com.valmeza.dongpengapp.order.view;

import com.valmeza.dongpengapp.base.IBaseView;

import java.util.List;

public interface OrderCommonView extends IBaseView {
    void initBar();

    void initMenuPicker();

    void onUploadImagesSuccess(List<String> data, int code);//code 1:单张 0：多张

    void onUploadImagesFail(String errorMessage);

    void onSubmitSuccess();

    void onSubmitFail(String errorMessage);
}
