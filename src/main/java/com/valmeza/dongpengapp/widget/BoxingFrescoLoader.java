package com.valmeza.dongpengapp.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows the picker's pictures in ImageViews. Loads them with Glide: Fresco's native image
 * pipeline cannot be loaded on every runtime this app runs on.
 */
public class BoxingFrescoLoader implements IBoxingMediaLoader {
    private final Context context;

    public BoxingFrescoLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        // A plain path is a local file; anything with a scheme (content://, http://) is used as is.
        Uri uri = absPath.contains("://") ? Uri.parse(absPath) : Uri.fromFile(new File(absPath));
        DrawableRequestBuilder<Uri> request = Glide.with(context).load(uri).centerCrop();
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(img);
    }
}
