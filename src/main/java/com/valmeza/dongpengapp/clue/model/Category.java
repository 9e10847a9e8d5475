/*
 * A serializable popup entry that returns exactly the display string it was constructed with.
 */
package com.valmeza.dongpengapp.clue.model;

import com.valmeza.dongpengapp.common.PopupBean;

import java.io.Serializable;

public class Category extends PopupBean implements Serializable{
    @Override
    public String getPopupString() {
        return popupString;
    }

    public Category(String popupString) {
        this.popupString = popupString;
    }
}
