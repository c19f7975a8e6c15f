/*
 * Builds a custom large ad card from a native-list SDK ad and places it in the container inherited
 * from UUBannerView. loadAd requests one ad. When it loads, the item_sdk_native_large layout is
 * inflated and filled with the ad's description and an icon image, and its close button is wired
 * to hide the whole container. The card is then registered with the adapter for show and click
 * tracking, and it replaces the container's content last. The no-ad and error callbacks do
 * nothing, and show(List) ignores banner lists.
 */
package com.belrivo.book.banner;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.mvp.present.AdPresent;
import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.adapter.AdSDKNativeListener;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.galsanex.main.R;

import java.util.List;

public class UUSDKNativeLargeView extends UUBannerView {

    private static final String TAG = UUSDKNativeLargeView.class.getName();

    public UUSDKNativeLargeView(Activity mActivity, ViewGroup mContainer, int pageId, UUBannerListener listener) {
        super(mActivity, mContainer, pageId, listener);
    }


    @Override
    public void loadAd() {
        final AdSDKNativeAdapter adapter = AdSDKManager.createNativeAd(mActivity, AdSDKPlacement.SDK_PLACEMENT_TYPE_NATIVE_LIST);
        if (adapter == null) return;
        adapter.getAd(new AdSDKNativeListener() {
            @Override
            public void onADLoaded(AdSDKNativeItem item) {
                Log.i(TAG,"[UUSDKNativeBannerView]: placeid="+item.getAdapter().getPlaceId());
                // Passing the container as parent with attachToRoot false gives the card the
                // container's layout params while leaving the attaching to the end of this
                // callback.
                View adView = LayoutInflater.from(mActivity).inflate(R.layout.item_sdk_native_large, mAdContainer, false);
                if(adView==null) return;
                TextView adDesc = adView.findViewById(R.id.ad_desc);
                adDesc.setText(item.getDescription());
                TextView adBtn = adView.findViewById(R.id.ad_btn);

                ImageView adClose = adView.findViewById(R.id.ad_close_bt);
                adClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close hides the container instead of removing the card, and loadAd never
                        // makes it visible again.
                        mAdContainer.setVisibility(View.GONE);
                    }
                });
                ImageView adIcon = adView.findViewById(R.id.ad_icon);
                // The image loads at low priority and skips both the memory and disk caches, so
                // each ad fetches its image fresh.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.LOW)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // A bitmap carried by the SDK item takes precedence; only without one does Glide
                // load the image URL.
                if(item.getBitmap()!=null ){
                    Glide.with(mActivity).load(item.getBitmap()).apply(options).into(adIcon);
                }else {
                    Glide.with(mActivity).load(item.getImgUrl()).apply(options).into(adIcon);
                }
                // The inflated card, not item.getAdView(), is registered with the SDK, so tracking
                // applies to this custom layout. Events are uploaded without a book id.
                adapter.exposuredAd(mAdContainer, adView, item, new AdSDKNativeActionListener() {
                    @Override
                    public void onAdError(int errorCode, String message) {

                    }

                    @Override
                    public void onADPresent(AdSDKNativeItem item) {
                        AdPresent.UploadAdEvent("UploadSDKAdShowRecordRequest",item.getAdapter().getAppId(),item.getAdapter().getPlaceId(),null);
                    }

                    @Override
                    public void onAdClick(AdSDKNativeItem item) {
                        AdPresent.UploadAdEvent("UploadSDKAdClickRecordRequest",item.getAdapter().getAppId(),item.getAdapter().getPlaceId(),null);
                    }

                    public void onAdRender(AdSDKNativeItem item) {

                    }

                });
                // The card is attached only after it is fully built and registered, replacing any
                // card from an earlier load.
                mAdContainer.removeAllViews();
                mAdContainer.addView(adView);
            }

            @Override
            public void onNoAD() {

            }

            @Override
            public void onADError() {

            }
        });
    }


    @Override
    protected void show(List<Banner> banners) {

    }

}
