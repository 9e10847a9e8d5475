package com.valmeza.dongpengapp.widget;

import android.widget.PopupWindow;

import com.valmeza.dongpengapp.dp_show.bean.ActionItem;

/**
 * Action popup of a feed post (赞 / 收藏 / 评论); its listener gets the tapped action and its index.
 */
public class SnsPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
