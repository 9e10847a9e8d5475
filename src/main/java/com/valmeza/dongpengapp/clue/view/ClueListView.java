/*
 * Callbacks a presenter uses to report list load or refresh failures, and an array of counts.
 */
package com.valmeza.dongpengapp.clue.view;

import com.valmeza.dongpengapp.base.IBaseView;

public interface ClueListView extends IBaseView {
    void loadListError();
    void RefreshError();
    void showCount(int[] counts);
}
