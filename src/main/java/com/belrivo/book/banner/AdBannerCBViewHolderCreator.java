/*
 * Supplies the page holders that a ConvenientBanner fills with Banner items: the creator returns
 * the page layout and a new holder that carries the banner type given to the creator. Each holder
 * finds its image view and sets its side margins and background in initView. updateUI then loads
 * each Banner's image with Glide, with corner rounding chosen by that same type.
 */
package com.belrivo.book.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.framework.utils.ScreenUtils;
import com.galsanex.main.R;

public class AdBannerCBViewHolderCreator implements CBViewHolderCreator {

    /**
     * Banner type handed to every holder this creator makes; it is compared against the
     * UUBannerView type constants.
     */
    private int mTye;

    public AdBannerCBViewHolderCreator(int bannerType) {
        mTye = bannerType;
    }

    @Override
    public Holder createHolder(View itemView) {
        return new AdBannerViewHolder(itemView, mTye);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_banner;
    }

    public class AdBannerViewHolder extends Holder<Banner> {
        private ImageView imageView;

        /**
         * The holder keeps its own copy of the type; updateUI reads it for every page it binds.
         */
        private int mTye;

        public AdBannerViewHolder(View itemView, int bannerType) {
            super(itemView);
            mTye = bannerType;
        }

        @Override
        protected void initView(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.banner_img);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Sets a 5dp margin on both sides. The cast above works only while the page layout
            // puts the image in a LinearLayout, and fails with a ClassCastException otherwise.
            lp.leftMargin = lp.rightMargin = ScreenUtils.dpToPxInt(5.0f);
            if (mTye == UUBannerView.BANNER_TYPE_Boutique) {
                imageView.setBackgroundResource(R.drawable.banner_home_bg);
            } else if (mTye == UUBannerView.BANNER_TYPE_Shelf_Banners) {
                imageView.setBackgroundResource(R.drawable.book_rack_banner_bg);
            }
        }

        /**
         * Boutique pages load with the radius-8 options and shelf pages with the radius-5 options.
         * Any other type loads the image with no extra request options.
         */
        @Override
        public void updateUI(Banner data) {
            Context context = itemView.getContext();
            if (mTye == UUBannerView.BANNER_TYPE_Boutique) {
                Glide.with(context).load(data.getImg()).apply(GlideRequestOptionsUtil.optionsDiskRadius8).into(imageView);
            } else if (mTye == UUBannerView.BANNER_TYPE_Shelf_Banners) {
                Glide.with(context).load(data.getImg()).apply(GlideRequestOptionsUtil.optionsDiskRadius5).into(imageView);
            } else {
                Glide.with(context).load(data.getImg()).into(imageView);
            }
        }
    }
}
