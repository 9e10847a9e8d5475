/*
 * Loads images through a Volley RequestQueue. It checks a caller-supplied ImageCache first and, on
 * a miss, sends an ImageRequest that carries a Bearer token when one was given. Results go to two
 * callbacks: a MyImageListener, which usually updates an ImageView, and an OnDataChangedListener,
 * which gets the url on success or an error on failure. The static factories build listeners that
 * show a default image while loading and an error image on failure.
 */
package com.valmeza.dongpengapp.api;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载图片（可带 OAuth 令牌），先查 {@link ImageCache}，下载后放入缓存并交给 ImageView 的监听。
 */
public class TokenImageLoader {

    private final String accessToken;
    private final RequestQueue mRequestQueue;
    private final ImageCache mCache;

    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    /**
     * bitmap 为 null 表示还在下载
     */
    public interface MyImageListener extends Response.ErrorListener {
        void onResponse(Bitmap bitmap);
    }

    public TokenImageLoader(String accessToken, RequestQueue queue, ImageCache imageCache) {
        this.accessToken = accessToken;
        this.mRequestQueue = queue;
        this.mCache = imageCache;
    }

    public TokenImageLoader(RequestQueue queue, ImageCache imageCache) {
        // With an empty token, getHeaders adds no Authorization header.
        this("", queue, imageCache);
    }

    public static MyImageListener getImageListener(final ImageView view, final int defaultImageResId,
                                                   final int errorImageResId) {
        return getAntiConfusionImageListener(view, defaultImageResId, errorImageResId, null);
    }

    /**
     * 列表中复用的 ImageView：只有 tag 仍等于 url 时才设置图片，避免显示错位
     */
    public static MyImageListener getAntiConfusionImageListener(final ImageView view, final int defaultImageResId,
                                                                final int errorImageResId, final String url) {
        return new MyImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An errorImageResId of 0 leaves the view unchanged.
                if (errorImageResId != 0 && isCurrent()) {
                    view.setImageResource(errorImageResId);
                }
            }

            @Override
            public void onResponse(Bitmap bitmap) {
                if (!isCurrent()) {
                    return;
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else if (defaultImageResId != 0) {
                    view.setImageResource(defaultImageResId);
                }
            }

            private boolean isCurrent() {
                // A null url turns the check off. Otherwise the caller must have set the view's
                // tag to the same url string, or nothing is shown.
                return url == null || url.equals(view.getTag());
            }
        };
    }

    public void get(final String url, final MyImageListener imageListener,
                    final OnDataChangedListener<String> listener) {
        Bitmap cached = mCache.getBitmap(url);
        if (cached != null) {
            // On a cache hit, both callbacks run synchronously inside this call and no request is
            // sent.
            imageListener.onResponse(cached);
            listener.onSuccess(url);
            return;
        }
        // A null bitmap is sent first so the listener can show its default image until the
        // download finishes.
        imageListener.onResponse(null);
        // A max width and height of 0 ask Volley not to downscale. RGB_565 decodes at two bytes
        // per pixel, half the size of ARGB_8888.
        ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                // Cached before the callbacks run, so a later get for this url is served from the
                // cache.
                mCache.putBitmap(url, response);
                imageListener.onResponse(response);
                listener.onSuccess(url);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                imageListener.onErrorResponse(error);
                listener.onError(444, ErrorHandler.handlerErrorResponse(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                if (!TextUtils.isEmpty(accessToken)) {
                    headers.put("Authorization", "Bearer " + accessToken);
                }
                return headers;
            }
        };
        mRequestQueue.add(request);
    }
}
