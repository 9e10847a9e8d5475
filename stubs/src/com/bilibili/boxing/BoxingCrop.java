// Stand-in for boxing, which is not available: own code, written from the app's calls.
package com.bilibili.boxing;

import com.bilibili.boxing.loader.IBoxingCrop;

/**
 * Stand-in for the unavailable boxing library: keeps the crop engine the app registers. The
 * stand-in picker offers no crop, so the engine is only held.
 */
public class BoxingCrop {
    private static final BoxingCrop INSTANCE = new BoxingCrop();
    private IBoxingCrop mCrop;

    public static BoxingCrop getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingCrop crop) {
        mCrop = crop;
    }
}
