/*
 * Screen operations a presenter calls: progress, data updates, navigation, messages.
 */
package com.valmeza.dongpengapp.base;

import android.os.Bundle;

public interface IBaseView {

    void showProgressBar(boolean show);

    void setDataChanged(Object... args);

    void changeView(Object... args);

    void startIntent(String uri, Bundle bundle);

    void makeText(String msg);
}
