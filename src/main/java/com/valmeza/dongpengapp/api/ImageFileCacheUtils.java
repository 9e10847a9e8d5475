/*
 * File cache for downloaded images. Each url maps to a file named by its MD5 hash, inside an
 * imageCache folder in the app's cache directory. getImage decodes that file when it exists, and
 * saveBitmap writes a bitmap there as PNG, replacing any earlier file for the same url.
 */
package com.valmeza.dongpengapp.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.util.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的文件缓存：以 url 的 MD5 为文件名存放在应用缓存目录的 imageCache 下
 */
public class ImageFileCacheUtils {

    private static ImageFileCacheUtils instance;

    /**
     * Built lazily on first use. The method is synchronized so that concurrent first calls create
     * only one instance.
     */
    public static synchronized ImageFileCacheUtils getInstance() {
        if (instance == null) {
            instance = new ImageFileCacheUtils();
        }
        return instance;
    }

    private File getFile(String url) {
        File dir = new File(DpApplication.getInstance().getCacheDir(), "imageCache");
        if (!dir.exists()) {
            // Created on demand so that the first save finds the folder.
            dir.mkdirs();
        }
        return new File(dir, MD5Util.getMD5Str(url));
    }

    /**
     * 没有缓存时返回 null
     */
    public Bitmap getImage(String url) {
        File file = getFile(url);
        if (!file.exists()) {
            return null;
        }
        // Can still return null if the file exists but can't be decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public void saveBitmap(Bitmap bitmap, String url) {
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(getFile(url));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            // Write failures are only logged, and the caller gets no signal.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
