/*
 * Adds the picture grid, found under the id multiImagView, to the shared post row and fixes the
 * view type at 2.
 */
package com.valmeza.dongpengapp.dp_show.holder;

import android.view.View;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.widget.dpShowView.MultiImageView;

/**
 * 图片晒图（viewType 2）：九宫格图片
 */
public class ImageViewHolder extends CircleViewHolder {

    public MultiImageView multiImageView;

    public ImageViewHolder(View itemView) {
        super(itemView, 2);
        multiImageView = (MultiImageView) itemView.findViewById(R.id.multiImagView);
    }
}
