/*
 * Callbacks a prepay detail screen implements for image upload success with URLs, upload failure,
 * and write-off success.
 */
package com.valmeza.dongpengapp.prepay.view;

import com.valmeza.dongpengapp.base.IBaseView;

import java.util.List;

public interface PrepayDetailView extends IBaseView {

    void onUploadImagesSuccess(List<String> url);

    void onUploadImagesFail(String errorMsg);

    void writeOffSuccess();
}
