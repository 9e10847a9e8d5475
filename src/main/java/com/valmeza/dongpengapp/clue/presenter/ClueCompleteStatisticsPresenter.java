/*
 * Meets the presenter contract for the clue completion statistics view with no behaviour: the
 * constructor ignores its view and role, and attachView and detachView store nothing.
 */
package com.valmeza.dongpengapp.clue.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.clue.view.ClueCompleteStatisticsView;

public class ClueCompleteStatisticsPresenter implements IBasePresenter<ClueCompleteStatisticsView> {
    public ClueCompleteStatisticsPresenter(ClueCompleteStatisticsView clueCompleteView, int role) {
    }

    @Override
    public void attachView(ClueCompleteStatisticsView iBaseView) {

    }

    @Override
    public void detachView() {

    }
}
