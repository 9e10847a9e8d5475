/*
 * Base for popup list items; subclasses supply the displayed text.
 */
package com.valmeza.dongpengapp.common;

/**
 * 弹出列表项的javabean
 */

public abstract class PopupBean {
    protected String popupString;

    public abstract String getPopupString();
}
