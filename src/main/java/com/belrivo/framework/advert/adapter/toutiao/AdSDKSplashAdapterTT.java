/*
 * Shows a bytedance SDK splash ad inside a container supplied by the caller, reporting its events
 * to an AdSDKSplashListener. createAd stores the views and listener and then requests the ad with
 * a 5000 ms timeout, using this class as the SDK's load listener. A load error or timeout reports
 * onNoAD. When a skip view is given, the adapter turns off the SDK countdown and runs its own
 * 5-second timer, which updates the skip text and dismisses when it finishes.
 */
package com.belrivo.framework.advert.adapter.toutiao;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.belrivo.framework.advert.adapter.AdSDKSplashAdapter;
import com.belrivo.framework.advert.adapter.AdSDKSplashListener;
import com.belrivo.framework.advert.placement.AdSDKPlacement;

public class AdSDKSplashAdapterTT extends AdSDKSplashAdapter implements TTAdNative.SplashAdListener {
    private static final String TAG = AdSDKSplashAdapterTT.class.getCanonicalName();

    private TTAdNative mTTAdNative;
    /**
     * Every callback checks this for null, so a null listener silently drops the events.
     */
    private AdSDKSplashListener mListener = null;
    private Activity mActivity = null;
    private ViewGroup mSplashContainer = null;

    /**
     * When this is null, the SDK keeps its own countdown and skip button.
     */
    private View mSkipView = null;
    private TextView mSkipText = null;

    /**
     * Five seconds in 1-second steps; it is started only when an ad loads and a skip view exists.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(5000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            if(mSkipText != null){
                // Integer division shows whole seconds, so 3200 ms left shows "3s".
                mSkipText.setText(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            if(mListener != null){
                mListener.onAdDismissed();
            }
        }
    };

    public AdSDKSplashAdapterTT(AdSDKPlacement adSDKPlacement) {
        super(adSDKPlacement);
    }

    @Override
    public void createAd(Activity activity, ViewGroup splashContainer, View skipView, TextView skipText, AdSDKSplashListener listener) {
        mListener = listener;
        mActivity = activity;
        mSkipView = skipView;
        mSkipText = skipText;
        mSplashContainer = splashContainer;

        //创建TTAdNative对象，用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get(activity, this.mPlacement.getSdkappid()).createAdNative(activity);
        // Called only after mTTAdNative has been assigned; calling loadSplashAd earlier would
        // return without requesting anything.
        loadSplashAd();
    }

    private void loadSplashAd() {
        if(mTTAdNative == null){
            return;
        }
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.mPlacement.getSdkplacementid()) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        //请求广告，超时时间5000ms
        mTTAdNative.loadSplashAd(adSlot, this, 5000);   //结果回调到本类的SplashAdListener方法

    }

    @MainThread
    @Override
    public void onError(int i, String s) {
        Log.e(TAG, "onError=" + s);
        if (mListener != null) {
            mListener.onNoAD();
        }
    }

    @Override
    public void onTimeout() {
        Log.e(TAG, "onTimeout");
        if (mListener != null) {
            mListener.onNoAD();
        }
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // The container must not be null here, because its old views are removed before the ad's
        // view is added.
        if (ad == null) return;
        View view = ad.getSplashView();
        mSplashContainer.removeAllViews();
        mSplashContainer.addView(view);
        if (mSkipView != null) {
            // The SDK countdown is turned off so that only the adapter's timer drives the skip
            // text and the timed dismissal.
            ad.setNotAllowSdkCountdown();

            mCountDownTimer.start();

            mSkipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The timer is cancelled first so that onFinish cannot report a second
                    // dismissal after the user skips.
                    mCountDownTimer.cancel();
                    if (mListener != null) {
                        mListener.onAdDismissed();
                    }
                }
            });
        }
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "onAdClicked");
                if (mListener != null) {
                    mListener.onADClicked();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "onAdShow");
                if (mListener != null) {
                    mListener.onADPresent();
                }
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip");
                if (mListener != null) {
                    mListener.onAdDismissed();
                }
            }

            @Override
            public void onAdTimeOver() {
                Log.d(TAG, "onAdTimeOver");

                // The adapter's timer is cancelled when the SDK reports that time is over, so the
                // dismissal is not reported again when the timer ends.
                if(mCountDownTimer != null){
                    mCountDownTimer.cancel();
                }

                if (mListener != null) {
                    mListener.onAdDismissed();
                }
            }
        });
    }
}
