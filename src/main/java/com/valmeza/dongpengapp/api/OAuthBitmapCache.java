/*
 * Keeps decoded bitmaps in an in-memory LRU cache keyed by URL for the image loader, with an
 * optional file cache behind it. Two static flags shared by all instances control behaviour:
 * isCacheMode turns caching on or off, and isFileCache adds the disk layer. Reads check memory
 * first, then disk, and copy any disk hit back into memory. Writes go to memory and, when enabled,
 * to disk as well.
 */
package com.valmeza.dongpengapp.api;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 图片缓存技术的核心类
 */
public class OAuthBitmapCache implements TokenImageLoader.ImageCache {
    private LruCache<String, Bitmap> mCache;

    public static OAuthBitmapCache instance;
    public static boolean isCacheMode = true;//缓存
    public static boolean isFileCache = false;//是否保存在本地

    public static OAuthBitmapCache getInstance() {
        if (instance == null) {
            // The heap limit in bytes is divided by eight, so a 256 MB heap gives a 32 MB cache
            // budget. sizeOf below also counts bytes, so the two units match.
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 8);
            instance = new OAuthBitmapCache(maxMemory);
        }
        return instance;
    }

    public static void setIsCache(boolean isCacheMode, boolean isFileCache) {
        OAuthBitmapCache.isCacheMode = isCacheMode;
        OAuthBitmapCache.isFileCache = isFileCache;
    }

    public OAuthBitmapCache(int maxSize) {
        // sizeOf charges each entry rowBytes × height. The least recently used bitmaps are evicted
        // once the total passes maxSize.
        mCache = new LruCache<String, Bitmap>(maxSize) {
            //接管缓存内存限制的会走这个
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                //在每次存入缓存的时候调用
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    @Override
    public Bitmap getBitmap(String url) {
        Bitmap bitmap = null;
        if (isCacheMode) { // 缓存
            bitmap = mCache.get(url);
            // Disk is read only after a memory miss. A disk hit is put back into memory so the
            // next lookup for the same URL stays in memory.
            if (bitmap == null && isFileCache) {
                bitmap = ImageFileCacheUtils.getInstance().getImage(url);
                if (bitmap != null)
                    mCache.put(url, bitmap);
            }
        }
        return bitmap;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        if (isCacheMode) {
            mCache.put(url, bitmap);
            // Saving to disk happens only inside the isCacheMode branch, so switching caching off
            // also stops file writes.
            if(isFileCache)
                ImageFileCacheUtils.getInstance().saveBitmap(bitmap, url);
        }
    }
}
