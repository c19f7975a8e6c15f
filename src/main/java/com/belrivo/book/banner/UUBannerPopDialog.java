/*
 * Shows a centered, untitled pop-up dialog with the first banner's image and a close button.
 * Tapping the image passes index 0 to the owning banner view's click handling and then dismisses
 * the dialog. Tapping close only dismisses it. With a null or empty banner list, only the close
 * button is wired and no image is loaded.
 */
package com.belrivo.book.banner;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrivo.book.mvp.bean.Banner;
import com.galsanex.main.R;

import java.util.List;

public class UUBannerPopDialog extends Dialog {

    private Context mContext;
    /**
     * Receives the image click, so the owning view runs its normal banner click handling for index
     * 0.
     */
    private UUBannerView mBannerView;
    /**
     * Only the first element is ever shown or clicked.
     */
    private List<Banner> mBanners;

    public UUBannerPopDialog(Context context, List<Banner> banners, UUBannerView bannerView) {
        super(context, R.style.LocatonDialogStyle);
        this.mContext = context;
        this.mBannerView = bannerView;
        this.mBanners = banners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_banner_layout);
        ImageView closeBtn = (ImageView) findViewById(R.id.pop_banner_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (mBanners != null && mBanners.size() > 0) {
            ImageView bannerImageView = (ImageView) findViewById(R.id.pop_banner_img);
            // RoundedCorners takes its radius in pixels, so the corners are rounded by 60 px
            // whatever the screen density.
            Glide.with(mContext)
                    .load(mBanners.get(0).getImg())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(60)))
                    .into(bannerImageView);
            bannerImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index 0 matches the image loaded from mBanners.get(0) above.
                    mBannerView.onClickBanner(0);
                    dismiss();
                }
            });
        }
        // Runs after the content is set. Gravity CENTER places the dialog mid-screen, and alpha
        // 1.0 keeps it fully opaque.
        initLayoutParams();
    }

    private void initLayoutParams() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1.00f;
        window.setAttributes(layoutParams);
    }
}
