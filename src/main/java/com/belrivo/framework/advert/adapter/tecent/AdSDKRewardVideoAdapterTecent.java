/*
 * Loads and shows a rewarded video ad from the ad SDK. createAd stores the listener, putting a
 * do-nothing listener in its place when it is null so that every callback can call it without a
 * null check. It then creates a RewardVideoAD for the placement and starts loading. Once loaded,
 * the ad is shown straight away unless it has already been shown, and SDK events are passed on to
 * the listener.
 */
package com.belrivo.framework.advert.adapter.tecent;

import android.app.Activity;
import android.util.Log;

import com.belrivo.framework.advert.adapter.AdSDKRewardListener;
import com.belrivo.framework.advert.adapter.AdSDKRewardVideoAdapter;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class AdSDKRewardVideoAdapterTecent extends AdSDKRewardVideoAdapter implements RewardVideoADListener {

    private static final String TAG = AdSDKRewardVideoAdapterTecent.class.getName();

    public AdSDKRewardVideoAdapterTecent(AdSDKPlacement placement) {
        super(placement);
    }

    private AdSDKRewardListener mListener = null;

    private Activity mActivity = null;

    private RewardVideoAD rewardVideoAD = null;

    @Override
    public void createAd(Activity activity, Map<String, Object> extras, String userId, String customData, String ext, AdSDKRewardListener adsplashlistener) {
        mListener = adsplashlistener;
        if(mListener == null) {
            mListener = new AdSDKRewardListener() {

                @Override
                public void onADPresent() {

                }

                @Override
                public void onAdError(int code, String msg) {

                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdDismissed() {

                }

                @Override
                public void onAdVideoComplete() {

                }

            };
        }
        mActivity = activity;
        // Each call builds a new ad object and replaces the earlier one, so onADLoad always checks
        // the newest ad.
        rewardVideoAD = new RewardVideoAD(mActivity, mPlacement.getSdkplacementid(), this);
        rewardVideoAD.loadAD();
    }

    @Override
    public void onADLoad() {
        // hasShown keeps the same loaded ad from being shown twice; in that case only an error is
        // logged and the listener hears nothing.
        if (!rewardVideoAD.hasShown()) {
            rewardVideoAD.showAD();
        } else {
            Log.e(TAG, "此条广告已经展示过，请再次请求广告后进行广告展示！");
        }
    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }


    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
        mListener.onADPresent();
    }

    @Override
    public void onReward() {
        Log.i(TAG, "onReward");
        // The SDK's reward event is reported as video completion, while onVideoComplete below only
        // logs.
        mListener.onAdVideoComplete();
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick");
        mListener.onAdClick();
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
        mListener.onAdDismissed();
    }

    @Override
    public void onError(AdError adError) {
        // Every SDK error is reported with code 1 and the SDK's message, so callers cannot tell
        // one error code from another.
        mListener.onAdError(1,adError.getErrorMsg());
    }

}
