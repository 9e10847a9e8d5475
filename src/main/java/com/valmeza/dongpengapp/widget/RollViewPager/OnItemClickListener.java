/*
 * Callback that receives the position of a clicked item.
 */
package com.valmeza.dongpengapp.widget.RollViewPager;

public interface OnItemClickListener {
	void onItemClick(int position);
}
