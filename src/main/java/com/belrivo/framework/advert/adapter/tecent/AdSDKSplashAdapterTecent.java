/*
 * Shows a Tencent SDK splash ad through the framework's AdSDKSplashAdapter interface. createAd
 * keeps the caller's listener, activity and skip views, then builds a SplashAD with this object as
 * its SplashADListener and a last argument of 5000, and shows it in the given root. The SDK then
 * calls back into the methods below. Present, dismissed, no-ad and click events are passed on to
 * the stored listener when one was given. Ticks rewrite the skip text, exposure is only logged,
 * and the loaded callback does nothing.
 */
package com.belrivo.framework.advert.adapter.tecent;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivo.framework.advert.adapter.AdSDKSplashAdapter;
import com.belrivo.framework.advert.adapter.AdSDKSplashListener;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class AdSDKSplashAdapterTecent extends AdSDKSplashAdapter implements SplashADListener {
    private final static String TAG = AdSDKSplashAdapterTecent.class.getName();
    private AdSDKSplashListener mListener=null;
    private Activity mActivity=null;
    private View mSkipView=null;
    private TextView mSkipText=null;
    public AdSDKSplashAdapterTecent(AdSDKPlacement placement) {
        super(placement);
    }


    @Override
    public void createAd(Activity activity, ViewGroup root,final View skipcontainer,final TextView skiptext, AdSDKSplashListener listener) {
        mListener=listener;
        mActivity=activity;
        mSkipView=skipcontainer;
        mSkipText=skiptext;
        // The fields are set before the SDK is started because the callbacks read mListener and
        // mSkipText. The skip container goes to the SDK; the skip text view is only updated here,
        // in onADTick.
        SplashAD splashAD= new SplashAD(activity, skipcontainer, mPlacement.getSdkplacementid(),this,5000);
        splashAD.fetchAndShowIn(root);
    }


    @Override
    public void onADPresent() {
        Log.i(TAG, "SplashADPresent");
        if(mListener!=null)mListener.onADPresent();
    }

    @Override
    public void onADDismissed() {
        Log.i(TAG, "SplashADDismissed");
        if(mListener!=null)mListener.onAdDismissed();

    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i(
                TAG,
                String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                        adError.getErrorMsg()));
        // The SDK error code and message are only logged, because the listener's onNoAD takes no
        // arguments.
        if(mListener!=null)mListener.onNoAD();
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "SplashADClicked");
        if(mListener!=null)mListener.onADClicked();
    }

    @Override
    public void onADTick(long l) {
        Log.i(TAG, "SplashADTick " + l + "ms");
        if (null != mSkipText) {
            // The tick is in milliseconds and integer division truncates, so 4300 shows "4s" and
            // 900 shows "0s".
            mSkipText.setText(l / 1000 + "s");
        }
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "SplashADExposure");
    }

    @Override
    public void onADLoaded(long l) {
    }
}
