/*
 * Click callback for list items, keyed by position; the long-click method returns a boolean.
 */
package com.valmeza.dongpengapp.dp_show.bean;

/**
 * 列表项点击、长按监听
 */

public interface RecycleViewItemListener {
    void onItemClick(int position);
    boolean onItemLongClick(int position);

}
