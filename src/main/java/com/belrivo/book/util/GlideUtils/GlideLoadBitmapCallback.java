/*
 * Receives the bitmap delivered once an image load completes.
 */
package com.belrivo.book.util.GlideUtils;

import android.graphics.Bitmap;

/**
 * 图片加载完成的回调
 */
public interface GlideLoadBitmapCallback {

    void onBitmapCallback(Bitmap bitmap);
}
