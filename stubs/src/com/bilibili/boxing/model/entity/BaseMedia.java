// Stand-in for boxing, which is not available: own code, written from the app's calls.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

/**
 * Stand-in for the unavailable boxing library: one picked media file (id and absolute path).
 * Serializable so the picker can hand a list of them back in its result intent.
 */
public abstract class BaseMedia implements Serializable {
    protected String mId;
    protected String mPath;

    public BaseMedia(String id, String path) {
        mId = id;
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
