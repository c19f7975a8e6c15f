/*
 * Shows a banner ad for one placement by creating a UUConvenientBannerView in the given container
 * and starting its load right away. The view's present, no-ad and click events are passed on to
 * the framework listener given to createAd, and dismissal events are ignored. The placement's sdk
 * placement id must parse as an integer, because Integer.valueOf throws otherwise.
 */
package com.belrivo.adadapter.uubook;

import android.app.Activity;
import android.view.ViewGroup;

import com.belrivo.book.banner.UUBannerListener;
import com.belrivo.book.banner.UUBannerView;
import com.belrivo.book.banner.UUConvenientBannerView;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.framework.advert.adapter.AdSDKBannerAdapter;
import com.belrivo.framework.advert.adapter.AdSDKBannerListener;
import com.belrivo.framework.advert.placement.AdSDKPlacement;

public class AdSDKBannerAdapterUU extends AdSDKBannerAdapter
{
    private static final String TAG = AdSDKBannerAdapterUU.class.getSimpleName();
    private AdSDKBannerListener mListener = null;
    private Activity mActivity = null;
    private UUBannerView mBannerView = null;

    public AdSDKBannerAdapterUU(AdSDKPlacement placement)
    {
        super(placement);
    }

    @Override
    public void createAd(final Activity activity, final ViewGroup container, final int bannerHeight, final AdSDKBannerListener listener)
    {
        mListener  = listener;
        mActivity = activity;
        // The callbacks read the listener from the field when they fire, so a later createAd call
        // also sends this view's events to the newer listener. bannerHeight is not passed to the
        // view.
        this.mBannerView = new UUConvenientBannerView(mActivity, container, Integer.valueOf(mPlacement.getSdkplacementid()), new UUBannerListener() {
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
            public void onADClicked(Banner banner) {
                    if (mListener != null) {
                        mListener.onADClicked();
                    }
            }

            @Override
            public void onAdDismissed() {
            }


        });
        mBannerView.loadAd();
    }
}
