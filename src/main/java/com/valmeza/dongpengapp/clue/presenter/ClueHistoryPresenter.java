/*
 * Meets the presenter contract for the clue history view without keeping state; attaching and
 * detaching a view do nothing.
 */
package com.valmeza.dongpengapp.clue.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.clue.view.ClueHistoryView;

public class ClueHistoryPresenter implements IBasePresenter<ClueHistoryView> {
    @Override
    public void attachView(ClueHistoryView iBaseView) {

    }

    @Override
    public void detachView() {

    }
}
