/*
 * Loads an image from a URL as a bitmap at a requested size and hands it to a callback.
 */
package com.belrivo.book.util.GlideUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideLoaderUtils {

    /**
     * 按指定大小加载网络图片，加载完成后回调位图
     */
    public static void getBitmap(Activity activity, String url, int width, int height, final GlideLoadBitmapCallback callback) {
        // Glide.with(activity) ties the request to the activity's lifecycle; only onResourceReady
        // is overridden, so a failed load never reaches the callback.
        Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onBitmapCallback(resource);
            }
        });
    }
}
