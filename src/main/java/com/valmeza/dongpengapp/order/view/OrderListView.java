/*
 * Declares the order list view's callbacks for badge counts and refresh or load failures.
 */
package com.valmeza.dongpengapp.order.view;

import com.valmeza.dongpengapp.base.IBaseView;

public interface OrderListView extends IBaseView {

    void showCount(int[] msgs);

    void RefreshError();

    void loadListError();

}
