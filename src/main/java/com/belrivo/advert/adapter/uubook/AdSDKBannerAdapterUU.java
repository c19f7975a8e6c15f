/*
 * Shows a banner built by UUConvenientBannerView inside the given container and forwards its
 * present, no-ad and click events to an AdSDKBannerListener. createAd creates the view and calls
 * loadAd on it right away.
 */
package com.belrivo.advert.adapter.uubook;

import android.app.Activity;
import android.view.ViewGroup;

import com.belrivo.advert.adapter.AdSDKBannerAdapter;
import com.belrivo.advert.adapter.AdSDKBannerListener;
import com.belrivo.book.banner.UUBannerListener;
import com.belrivo.book.banner.UUBannerView;
import com.belrivo.book.banner.UUConvenientBannerView;
import com.belrivo.book.mvp.bean.Banner;

public class AdSDKBannerAdapterUU extends AdSDKBannerAdapter {
    private final static String TAG = "AdSDKBannerAdapterUU";

    private AdSDKBannerListener mListener = null;
    private Activity mActivity = null;
    private UUBannerView mBannerView = null;

    public AdSDKBannerAdapterUU(String sdkAppId, String sdkPlacementId) {
        super(sdkAppId, sdkPlacementId);
    }

    @Override
    public void createAd(Activity paramActivity, ViewGroup paramViewGroup, int paramInt, AdSDKBannerListener paramListener) {
        mListener = paramListener;
        mActivity = paramActivity;
        // getPlaceId() must be a decimal integer string here, or Integer.valueOf throws
        // NumberFormatException before any view is created. The clicked Banner is dropped, so the
        // listener only learns that a click happened.
        mBannerView = new UUConvenientBannerView(mActivity, paramViewGroup, Integer.valueOf(getPlaceId()), new UUBannerListener() {
            @Override
            public void onADPresent() {
                if (mListener != null) {
                    mListener.onADPresent();
                }
            }

            @Override
            public void onNoAD() {
                if (mListener != null) {
                    mListener.onNoAD();
                }
            }

            @Override
            public void onADClicked(Banner bean) {
                if (mListener != null) {
                    mListener.onADClicked();
                }
            }

            // Banner dismissal is not passed on to mListener.
            @Override
            public void onAdDismissed() {

            }
        });

        mBannerView.loadAd();
    }
}
