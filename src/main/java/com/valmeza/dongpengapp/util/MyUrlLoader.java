/*
 * Glide model loader that asks each MyDataModel for its image URL, passing the target width and
 * height so the model can build an address for that size.
 */
package com.valmeza.dongpengapp.util;

import android.content.Context;

import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

/**
 * Glide 的 ModelLoader：用 {@link MyDataModel#buidUrl} 得到图片地址，
 * 用法 Glide.with(ctx).using(new MyUrlLoader(ctx)).load(model)
 */
public class MyUrlLoader extends BaseGlideUrlLoader<MyDataModel> {

    public MyUrlLoader(Context context) {
        super(context);
    }

    @Override
    protected String getUrl(MyDataModel model, int width, int height) {
        return model.buidUrl(width, height);
    }
}
