/*
 * Shows a Tencent splash ad and forwards its lifecycle to an AdSDKSplashListener. createAd stores
 * the listener and activity, checks permissions, then constructs a SplashAD with this object as
 * its SDK listener. Present, dismiss, no-ad and click callbacks go to the listener when it is set,
 * while tick and exposure are only logged.
 */
package com.belrivo.advert.adapter.tecent;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.belrivo.advert.adapter.AdSDKSplashAdapter;
import com.belrivo.advert.adapter.AdSDKSplashListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class AdSDKSplashAdapterTecent extends AdSDKSplashAdapter implements SplashADListener {
    private final static String TAG = "AdSDKSplashTecent";

    private AdSDKSplashListener mListener = null;
    private Activity mActivity = null;

    public AdSDKSplashAdapterTecent(String appId, String placeId) {
        super(appId, placeId);
    }

    @Override
    public void createAd(Activity activity, ViewGroup adContainer, View skipView, AdSDKSplashListener listener) {
        mListener = listener;
        mActivity = activity;

        // When permissions are not granted the method returns without building an ad and without
        // calling onNoAD.
        if (!checkAndRequestPermission(activity)) {
            return;
        }
        // The SplashAD is not kept in a field; it reports only through this object's callbacks.
        new SplashAD(activity, adContainer, getAppId(), getPlaceId(), this, 0);
    }

    @Override
    public void onADPresent() {
        Log.i(TAG, "SplashADPresent");
        if (null != mListener) {
            mListener.onADPresent();
        }
    }

    @Override
    public void onADDismissed() {
        Log.i(TAG, "SplashADDismissed");
        if (null != mListener) {
            mListener.onAdDismissed();
        }
    }

    /**
     * The SDK error code and message are logged but not passed on; the listener only gets onNoAD.
     */
    @Override
    public void onNoAD(AdError error) {
        Log.i(TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
        if (null != mListener) {
            mListener.onNoAD();
        }
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "SplashADClicked");
        if (null != mListener) {
            mListener.onADClicked();
        }
    }

    /**
     * The countdown is only logged, so callers get no tick events.
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i(TAG, "SplashADTick " + millisUntilFinished + "ms");
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "SplashADExposure");
    }

}
