// Stand-in for boxing, which is not available: own code, written from the app's calls.
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;

/**
 * Stand-in for the unavailable boxing library: a picked image. The stand-in makes no separate
 * thumbnail file, so the thumbnail path is the image path.
 */
public class ImageMedia extends BaseMedia {

    public ImageMedia(String id, String path) {
        super(id, path);
    }

    public String getThumbnailPath() {
        return mPath;
    }
}
