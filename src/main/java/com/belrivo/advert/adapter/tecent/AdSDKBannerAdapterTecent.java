/*
 * Puts a Tencent unified banner ad into a caller-supplied container and relays its events to an
 * AdSDKBannerListener. createAd stores the activity, container and listener, destroys any earlier
 * banner view, builds a new one, starts its load with the given refresh value, and adds it to the
 * container at full width. The SDK callbacks read the listener and container from fields, so they
 * always reach the most recently stored pair. No ad, exposure and click events go to the listener,
 * and closing the banner only hides the container.
 */
package com.belrivo.advert.adapter.tecent;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrivo.advert.adapter.AdSDKBannerAdapter;
import com.belrivo.advert.adapter.AdSDKBannerListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class AdSDKBannerAdapterTecent extends AdSDKBannerAdapter {
    private final static String TAG = "AdSDKBannerAdapterGDT";

    private AdSDKBannerListener mListener = null;
    private Activity mActivity = null;
    private ViewGroup mAdContainer;

    private UnifiedBannerView mBannerView = null;

    public AdSDKBannerAdapterTecent(String appId, String placeId) {
        super(appId, placeId);
    }

    @Override
    public void createAd(Activity activity, ViewGroup adContainer, int autoXCycle, AdSDKBannerListener listener) {
        mListener = listener;
        mActivity = activity;
        mAdContainer = adContainer;
        // Without a container the method returns before touching the old banner, so a previous
        // view stays alive and the listener hears nothing.
        if (null == mAdContainer) {
            Log.e(TAG, "createAd: container null");
            return;
        }
        mAdContainer.setVisibility(View.VISIBLE);
        // The earlier banner is destroyed so repeated createAd calls do not leave an old view
        // loading or refreshing.
        if (mBannerView != null) {
            mBannerView.destroy();
        }
        mBannerView = new UnifiedBannerView(mActivity, getAppId(), getPlaceId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error){
                if (mListener != null) {
                    mListener.onNoAD();
                }
            }

            // A received ad is not reported here; the listener hears of success only through
            // onADPresent on exposure.
            @Override
            public void onADReceive() {

            }

            @Override
            public void onADExposure(){
                if (mListener != null) {
                    mListener.onADPresent();
                }
            }

            // Closing hides the container but does not notify the listener.
            @Override
            public void onADClosed(){
                if (null != mAdContainer) {
                    mAdContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADClicked(){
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
        // autoXCycle goes straight to the SDK as its refresh setting.
        mBannerView.setRefresh(autoXCycle);

        mBannerView.loadAD();

        // Old children are cleared so the container holds only this banner.
        mAdContainer.removeAllViews();
        mAdContainer.addView(mBannerView, getUnifiedBannerLayoutParams());
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Height is screen width divided by 6.4, a 640:100 shape; for example a 1080-pixel-wide
        // screen gives round(168.75) = 169 pixels.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Math.round(screenSize.x / 6.4f));
    }
}
