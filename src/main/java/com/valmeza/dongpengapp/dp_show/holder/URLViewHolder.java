/*
 * Uses only the shared post row views, with the view type fixed at 1.
 */
package com.valmeza.dongpengapp.dp_show.holder;

import android.view.View;

/**
 * 链接晒图（viewType 1）
 */
public class URLViewHolder extends CircleViewHolder {

    public URLViewHolder(View itemView) {
        super(itemView, 1);
    }
}
