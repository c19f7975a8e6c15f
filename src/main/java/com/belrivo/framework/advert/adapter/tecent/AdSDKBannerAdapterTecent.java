/*
 * Shows a banner ad from the ad SDK inside a container the caller supplies. createAd stores the
 * listener, activity and container, destroys any banner view left from an earlier call, builds a
 * new UnifiedBannerView for the placement's SDK placement id, starts loading it and puts it into
 * the emptied container. SDK callbacks go to the listener as no-ad, present (on exposure) and
 * click, while a close only hides the container.
 */
package com.belrivo.framework.advert.adapter.tecent;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrivo.framework.advert.adapter.AdSDKBannerAdapter;
import com.belrivo.framework.advert.adapter.AdSDKBannerListener;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class AdSDKBannerAdapterTecent extends AdSDKBannerAdapter {

    private static final String TAG = AdSDKBannerAdapterTecent.class.getName();

    private AdSDKBannerListener mListener = null;

    private Activity mActivity = null;

    /**
     * Kept across calls so that a later createAd can destroy the previous banner before replacing
     * it.
     */
    private UnifiedBannerView mBannerView = null;

    private ViewGroup mAdContainer;

    public AdSDKBannerAdapterTecent(AdSDKPlacement placement) {
        super(placement);
    }

    @Override
    public void createAd(Activity activity, ViewGroup container, int circleSeconds, AdSDKBannerListener adsplashlistener) {
        mListener = adsplashlistener;
        mActivity = activity;
        mAdContainer = container;

        // With no container, nothing is built or loaded and the listener is not told; any earlier
        // banner view is left as it is.
        if (mAdContainer == null) {
            Log.e(TAG, "createAd: container null");
            return;
        }
        mAdContainer.setVisibility(View.VISIBLE);
        if (mBannerView != null) {
            mBannerView.destroy();
        }
        mBannerView = new UnifiedBannerView(mActivity, mPlacement.getSdkplacementid(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (mListener != null) {
                    mListener.onNoAD();
                }
            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onADExposure() {
                if (mListener != null) {
                    mListener.onADPresent();
                }
            }

            @Override
            public void onADClosed() {
                // Closing hides the whole container rather than removing the banner view, and the
                // next createAd makes it visible again.
                if (mAdContainer != null) {
                    mAdContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADClicked() {
                if (mListener != null) {
                    mListener.onADClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }
        });
        // circleSeconds goes straight to the SDK as the banner's refresh interval.
        mBannerView.setRefresh(circleSeconds);
        mBannerView.loadAD();
        // The container is emptied so that only the new banner remains in it, then the banner is
        // added with the height worked out from the screen width.
        mAdContainer.removeAllViews();
        mAdContainer.addView(mBannerView, getUnifiedBannerLayoutParams());
    }


    /**
     * The height is the screen width divided by 6.4 and rounded, giving a 6.4:1 strip across the
     * parent's full width; a 1080-pixel-wide screen gives 1080 / 6.4 = 168.75, rounded to 169.
     * This reads mActivity, so it only works after createAd has set it.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenSize.x / 6.4f));
    }
}
