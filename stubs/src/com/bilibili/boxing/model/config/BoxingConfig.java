// Stand-in for boxing, which is not available: own code, written from the app's calls.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

/**
 * Stand-in for the unavailable boxing library: what the picker screen is asked for (several
 * images, whether GIFs are listed, the camera icon) and, process wide, how many images may still
 * be picked ({@link #setSelectedCount}, kept up to date by the app's media grid).
 */
public class BoxingConfig implements Serializable {

    public enum Mode {
        MULTI_IMG
    }

    private static int sSelectedCount = 9;

    private int mCameraRes;
    private boolean mNeedGif;

    /** MULTI_IMG: several images may be picked (the only mode the app asks for). */
    public BoxingConfig(Mode mode) {
    }

    /** Asks for a camera cell with this icon (the stand-in picker has no camera, see BoxingActivity). */
    public BoxingConfig needCamera(int cameraIconRes) {
        mCameraRes = cameraIconRes;
        return this;
    }

    /** GIF files are listed too. */
    public BoxingConfig needGif() {
        mNeedGif = true;
        return this;
    }

    public static void setSelectedCount(int count) {
        sSelectedCount = count;
    }

    public static int getSelectedCount() {
        return sSelectedCount;
    }

    public boolean isNeedGif() {
        return mNeedGif;
    }
}
