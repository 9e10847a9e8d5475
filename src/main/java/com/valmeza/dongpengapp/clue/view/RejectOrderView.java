/*
 * Contract for a rejection screen: set up its bar, receive the reason choices as a ReasonBean
 * list, and learn the submit outcome.
 */
package com.valmeza.dongpengapp.clue.view;

import com.valmeza.dongpengapp.base.IBaseView;
import com.valmeza.dongpengapp.clue.ui.ReasonBean;

import java.util.List;

public interface RejectOrderView extends IBaseView {
    void initBar();
    void onGetReasonSuccess(List<ReasonBean> reasonBean);
    void onSubmitSuccess();
    void onSubmitFail(String msg);
}
