/*
 * Loads a splash ad through the com.bytedance open ad SDK and reports the outcome through the
 * app's own AdSDKSplashListener. createAd stores the listener and container and runs a permission
 * check. It then builds a TTAdNative from TTAdManagerHolder for this app id and starts
 * loadSplashAd, which passes this object to the SDK as its SplashAdListener. Load errors and
 * timeouts both become onNoAD. A loaded ad's view replaces the container's contents, and its
 * interaction callbacks are mapped to click, present and dismiss events.
 */
package com.belrivo.advert.adapter.toutiao;

import android.app.Activity;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.belrivo.advert.adapter.AdSDKSplashAdapter;
import com.belrivo.advert.adapter.AdSDKSplashListener;

public class AdSDKSplashAdapterTT extends AdSDKSplashAdapter implements TTAdNative.SplashAdListener {
    private static final String TAG = "AdSDKSplashAdapterTT";

    /**
     * createAd sets these fields and the SDK callbacks read them later. The callbacks allow a null
     * listener, but onSplashAdLoad needs mSplashContainer to be set already.
     */
    private AdSDKSplashListener mListener = null;
    private Activity mActivity = null;
    private TTAdNative mTTAdNative;
    private ViewGroup mSplashContainer = null;


    public AdSDKSplashAdapterTT(String sdkAppId, String sdkPlacementId) {
        super(sdkAppId, sdkPlacementId);
    }

    @Override
    public void createAd(Activity paramActivity, ViewGroup paramViewGroup, View paramView, AdSDKSplashListener paramListener) {
        mListener = paramListener;
        mActivity = paramActivity;
        mSplashContainer = paramViewGroup;
        // If the permission check fails, nothing is loaded and this call gives the listener no
        // callback.
        if(!checkAndRequestPermission(paramActivity))
            return;
        mTTAdNative = TTAdManagerHolder.get(getAppId()).createAdNative(mActivity);

        loadSplashAd();
    }

    private void loadSplashAd() {
        if(mTTAdNative == null) return;
        // The SDK gets the placement id as its code id, with deep links allowed and a 1080 by 1920
        // accepted image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getPlaceId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080,1920 )
                .build();
        mTTAdNative.loadSplashAd(adSlot, this);
    }

    @MainThread
    @Override
    public void onError(int code, String message) {
        Log.e(TAG,"onError="+message);
        if(mListener != null) {
            mListener.onNoAD();
        }
    }

    @Override
    public void onTimeout() {
        Log.e(TAG,"onTimeout");
        if(mListener != null) {
            mListener.onNoAD();
        }
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        if(ad == null) return;

        View view = ad.getSplashView();
        // Clearing the container first leaves the splash view as its only child.
        mSplashContainer.removeAllViews();

        mSplashContainer.addView(view);

        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

            // Clicks and impressions map one-to-one onto the listener.
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG,"onAdClicked");
                if(mListener != null) {
                    mListener.onADClicked();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG,"onAdShow");
                if(mListener != null) {
                    mListener.onADPresent();
                }
            }

            // A skip and the end of the countdown both map to onAdDismissed, so the listener
            // cannot tell them apart.
            @Override
            public void onAdSkip() {
                Log.d(TAG,"onAdSkip");
                if(mListener != null) {
                    mListener.onAdDismissed();
                }
            }

            @Override
            public void onAdTimeOver() {
                Log.d(TAG,"onAdTimeOver");
                if(mListener != null) {
                    mListener.onAdDismissed();
                }
            }
        });

    }
}
