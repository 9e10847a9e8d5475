/*
 * Callbacks for an edit screen that report the submit outcome, with a message on failure, and hand
 * over a loaded Clue.
 */
package com.valmeza.dongpengapp.clue.view;

import com.valmeza.dongpengapp.base.IBaseView;
import com.valmeza.dongpengapp.clue.model.Clue;

public interface EditClueDetailView extends IBaseView {
    void onSubmitSuccess();
    void onSubmitFail(String msg);
    void onLoadingSuccess(Clue clue);
}
