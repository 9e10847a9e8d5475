// Stand-in for SmartRefreshLayout 1.0.x, which is not available: own code, written from the app's calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for the unavailable SmartRefreshLayout 1.0.x: how the header/footer move while the
 * content is pulled. Translate: they slide in with the content; FixedBehind: they stay put
 * behind the content, which slides away to show them.
 */
public enum SpinnerStyle {
    Translate, FixedBehind
}
