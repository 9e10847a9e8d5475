/*
 * Contract for indicator views that show the current page position.
 */
package com.valmeza.dongpengapp.widget.RollViewPager;

public interface HintView {
	/**
	 * 初始化视图，比如add孩子等
	 */
	void initView(int length, int gravity);

	/**
	 * 根据当前位置改变hintview的状态
	 */
	void setCurrent(int position);

}
