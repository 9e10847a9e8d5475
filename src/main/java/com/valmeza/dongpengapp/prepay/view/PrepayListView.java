/*
 * Callbacks a prepay list screen implements: a list of PrepayBean items, two error signals, and an
 * int array of counts.
 */
package com.valmeza.dongpengapp.prepay.view;

import com.valmeza.dongpengapp.base.IBaseView;
import com.valmeza.dongpengapp.prepay.model.PrepayBean;

import java.util.List;

public interface PrepayListView extends IBaseView{

    void goPrepayPage(List<PrepayBean> prepayBeanList);

    void RefreshError();

    void loadListError();

    void showCount(int[] countArray);
}
