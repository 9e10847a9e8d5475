/*
 * A serializable popup entry whose display text is the string given to its constructor.
 */
package com.valmeza.dongpengapp.clue.model;

import com.valmeza.dongpengapp.common.PopupBean;

import java.io.Serializable;

public class Clerk extends PopupBean implements Serializable{

    public Clerk(String popupString) {
        this.popupString = popupString;
    }

    @Override
    public String getPopupString() {
        return popupString;
    }
}
