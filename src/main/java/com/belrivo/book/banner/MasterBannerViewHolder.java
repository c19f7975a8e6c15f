/*
 * Binds a list of banners to one page that has two image views. The first two entries each fill a
 * view, and a tap on a view sends that banner to NativeStartWebHelper. With one entry the second
 * view is hidden, and with a null or empty list both are hidden. Entries past the second are never
 * shown.
 */
package com.belrivo.book.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.galsanex.main.R;

import java.util.List;

public class MasterBannerViewHolder extends Holder<List<Banner>> {
    private ImageView imageView1;
    private ImageView imageView2;
    /**
     * Helper built once per holder from the Activity; every click listener set in updateUI goes
     * through it.
     */
    private NativeStartWebHelper mStartWebHelper;

    public MasterBannerViewHolder(Activity activity, View itemView) {
        super(itemView);
        mStartWebHelper = new NativeStartWebHelper(activity);
    }

    @Override
    protected void initView(View itemView) {
        imageView1 = (ImageView) itemView.findViewById(R.id.banner_img_1);
        imageView2 = (ImageView) itemView.findViewById(R.id.banner_img_2);
    }

    @Override
    public void updateUI(final List<Banner> data) {
        Context context = itemView.getContext();
        // For example, a list of 3 shows entries 0 and 1 and ignores entry 2. A list of 1 shows
        // entry 0 and sets the second view to GONE. A list of 0 hides both views.
        if (data != null && !data.isEmpty()) {
            if (data.size() >= 2) {
                // Both visibilities are set on every call, so a view hidden by an earlier call
                // with fewer entries is shown again.
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                final Banner banner1 = data.get(0);
                final Banner banner2 = data.get(1);
                Glide.with(context).load(banner1.getImg()).apply(GlideRequestOptionsUtil.optionsDiskRadius5).into(imageView1);
                Glide.with(context).load(banner2.getImg()).apply(GlideRequestOptionsUtil.optionsDiskRadius5).into(imageView2);
                // The banners are held in final locals, so each listener opens the banner bound by
                // this call. A later updateUI replaces both listeners.
                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStartWebHelper.onClickBanner(banner1);
                    }
                });
                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStartWebHelper.onClickBanner(banner2);
                    }
                });
            } else {
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.GONE);
                final Banner banner1 = data.get(0);
                Glide.with(context).load(banner1.getImg()).apply(GlideRequestOptionsUtil.optionsDiskRadius5).into(imageView1);
                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStartWebHelper.onClickBanner(banner1);
                    }
                });
            }
        } else {
            // Views set to GONE take no clicks, so listeners left from an earlier call cannot fire
            // while the views are hidden.
            imageView1.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
        }
    }
}
