// Stand-in for boxing, which is not available: own code, written from the app's calls.
package com.bilibili.boxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingMediaLoader;

/**
 * Stand-in for the unavailable boxing library: holds the image loader the app registers once
 * and shows the picker's thumbnails through it (a sampled BitmapFactory decode when none is set).
 */
public class BoxingMediaLoader {
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();
    private IBoxingMediaLoader mLoader;

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        mLoader = loader;
    }

    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        if (mLoader != null) {
            mLoader.displayThumbnail(img, absPath, width, height);
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(absPath, bounds);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (width > 0 && bounds.outWidth / (opts.inSampleSize * 2) >= width) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(absPath, opts);
        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        }
    }
}
