/*
 * Holds ready-built Glide request options as static fields, so image loads across the app reuse
 * one configuration per kind of picture. Every set caches on disk with the AUTOMATIC strategy and
 * loads at low priority. They differ in the fallback image and in whether the picture is
 * center-cropped, corner-rounded or blurred. The blurred background set sets neither a placeholder
 * nor an error image.
 */
package com.belrivo.book.util;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galsanex.main.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Shared low-priority load options; each shows one image both while loading and on failure.
 */
public class GlideRequestOptionsUtil {
   /**
    * Generic set: the launcher icon covers both loading and failure, and centerCrop fills the
    * target view, trimming whichever sides overflow.
    */
   public static RequestOptions optionsDisk = new RequestOptions().centerCrop()
            .placeholder(R.mipmap.ic_launcher)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.ic_launcher)
            .priority(Priority.LOW);

   /**
    * Same settings as optionsDisk, but with default_user as the fallback image.
    */
   public static RequestOptions optionsUser = new RequestOptions().centerCrop()
            .placeholder(R.mipmap.default_user)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.default_user)
            .priority(Priority.LOW);


    /**
     * Unlike the two above, book options do not centerCrop and keep the image's own framing.
     */
    public static RequestOptions optionsBook = new RequestOptions()
            .placeholder(R.mipmap.book_default)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.book_default)
            .priority(Priority.LOW);

    /**
     * Like optionsBook, with no crop, but falls back to the feature_defult image.
     */
    public static RequestOptions optionsBookF = new RequestOptions()
            .placeholder(R.mipmap.feature_defult)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.feature_defult)
            .priority(Priority.LOW);

    /**
     * No centerCrop is in this chain, so the image keeps its own framing and only its corners are
     * rounded, with a radius of 5 pixels.
     */
    public static RequestOptions optionsDiskRadius5 = new RequestOptions().transforms(new RoundedCorners(5))
            .placeholder(R.mipmap.ic_launcher)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.ic_launcher)
            .priority(Priority.LOW);

    /**
     * Same as optionsDiskRadius5, except the corner radius is 8 pixels.
     */
    public static RequestOptions optionsDiskRadius8 = new RequestOptions().transforms(new RoundedCorners(8))
            .placeholder(R.mipmap.ic_launcher)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.ic_launcher)
            .priority(Priority.LOW);

    /**
     * 书架、书单的封面
     */
    public static RequestOptions optionsRackBg = new RequestOptions().centerCrop()
            .placeholder(R.mipmap.book_default)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.book_default)
            .priority(Priority.LOW);

    /**
     * 文件夹和动态里的图片
     */
    public static RequestOptions optionsRackFolderImgBg = new RequestOptions().centerCrop()
            .placeholder(R.mipmap.feature_defult)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.feature_defult)
            .priority(Priority.LOW);

    /**
     * Keeps the image's own framing with no crop and falls back to the launcher icon; every other
     * setting matches optionsDisk.
     */
    public static RequestOptions optionsCategory = new RequestOptions()
            .placeholder(R.mipmap.ic_launcher)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.ic_launcher)
            .priority(Priority.LOW);

    /**
     * 模糊的背景图（详情页、个人空间的顶部）
     */
    public static RequestOptions optionsBgBlur = new RequestOptions()
            .transforms(new CenterCrop(), new BlurTransformation(25, 3))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .priority(Priority.LOW);
}
