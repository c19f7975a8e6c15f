/*
 * Fills the banner container inherited from UUBannerView with a native SDK ad from the native-list
 * placement, in place of server banners. loadAd requests one ad. When it loads, the ad's view is
 * registered for exposure tracking and then swapped into mAdContainer. The no-ad and error
 * callbacks leave the container as it was, and show(List) does nothing, so banner lists are
 * ignored.
 */
package com.belrivo.book.banner;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.mvp.present.AdPresent;
import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.adapter.AdSDKNativeListener;
import com.belrivo.framework.advert.placement.AdSDKPlacement;

import java.util.List;

public class UUSDKNativeBannerView extends UUBannerView {

    private static final String TAG = UUSDKNativeBannerView.class.getName();

    /**
     * Null until setBackground is called.
     */
    private Integer mBackground = null;

    public UUSDKNativeBannerView(Activity mActivity, ViewGroup mContainer, int pageId, UUBannerListener listener) {
        super(mActivity, mContainer, pageId, listener);
    }


    @Override
    public void loadAd() {
        final AdSDKNativeAdapter adapter = AdSDKManager.createNativeAd(mActivity, AdSDKPlacement.SDK_PLACEMENT_TYPE_NATIVE_LIST);
        // Without an adapter no request is made, and the container keeps its current content.
        if (adapter == null) return;
        adapter.getAd(new AdSDKNativeListener() {
            @Override
            public void onADLoaded(AdSDKNativeItem item) {
                Log.i(TAG,"[UUSDKNativeBannerView]: placeid="+item.getAdapter().getPlaceId());
                // Show and click events are uploaded without a book id, because a list banner has
                // no book context.
                adapter.exposuredAd(mAdContainer, item.getAdView(), item, new AdSDKNativeActionListener() {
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

                });
                // Removing the old views first means that repeated loadAd calls replace the ad
                // instead of stacking ads.
                mAdContainer.removeAllViews();
                mAdContainer.addView(item.getAdView());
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

    public void setBackground(int background){
        mBackground=background;
    }

}
