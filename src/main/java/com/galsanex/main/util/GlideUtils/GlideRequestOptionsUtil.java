package com.galsanex.main.util.GlideUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galsanex.main.R;

/**
 * Shared low-priority load options; each shows one image both while loading and on failure.
 */
public class GlideRequestOptionsUtil {
   public static RequestOptions optionsDisk = new RequestOptions().centerCrop()
            .placeholder(R.mipmap.ic_launcher)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.ic_launcher)
            .priority(Priority.LOW);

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

    public static RequestOptions optionsBookF = new RequestOptions()
            .placeholder(R.mipmap.feature_defult)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.feature_defult)
            .priority(Priority.LOW);
}
