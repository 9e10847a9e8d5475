package com.valmeza.dongpengapp.widget;

import android.view.View;

/**
 * Item click callbacks. onPlusClick is for a control inside the item; onItemClick is for the item
 * as a whole.
 */
public interface MyRecycleViewItemClickListener {

    /**
     * item的内部控件点击监听
     * @param view 当前 item 最外层布局的 view
     * @param position 当前 item 的位置
     */
    void onPlusClick(View view, int position);

    void onItemClick(View view, int position);
}
