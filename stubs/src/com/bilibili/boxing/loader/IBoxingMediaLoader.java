// Stand-in for boxing, which is not available: own code, written from the app's calls.
package com.bilibili.boxing.loader;

import android.widget.ImageView;

/**
 * Stand-in for the unavailable boxing library: the image loader the picker screen
 * ({@code boxing_impl.ui.BoxingActivity}) uses to show a thumbnail of a local file.
 */
public interface IBoxingMediaLoader {

    /** Shows the picture at {@code absPath} in {@code img}, scaled to about width x height. */
    void displayThumbnail(ImageView img, String absPath, int width, int height);
}
