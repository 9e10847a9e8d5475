/*
 * Holds only a title, typed as CharSequence so styled text can be used; the public field is read
 * and written directly.
 */
package com.valmeza.dongpengapp.dp_show.bean;

/**
 * 弹窗里的一个操作项
 */
public class ActionItem {

    public CharSequence mTitle;
}
