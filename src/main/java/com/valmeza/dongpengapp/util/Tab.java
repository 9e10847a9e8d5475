/*
 * Describes one bottom tab: the Fragment class shown for it, plus int resource ids for its title
 * string and icon. The fields are set once in the constructor and are only read afterwards.
 */
package com.valmeza.dongpengapp.util;

import android.support.v4.app.Fragment;

/**
 * 底部页签：Fragment 类、标题字符串资源、图标资源
 */
public class Tab {

    private Class<? extends Fragment> fragment;
    private int title;
    private int icon;

    public Tab(Class<? extends Fragment> fragment, int title, int icon) {
        this.fragment = fragment;
        this.title = title;
        this.icon = icon;
    }

    public Class<? extends Fragment> getFragment() {
        return fragment;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
