/*
 * Loads a rewarded video ad from the bytedance open ad SDK for one placement and shows it as soon
 * as it has loaded. createAd sets up the listener and the SDK's ad-native object, then calls
 * loadAd, which builds the AdSlot request. The load callback stores the ad, attaches the
 * interaction and download listeners, and then shows it on the stored activity. Every SDK event is
 * passed on to the single AdSDKRewardListener kept in mListener, so createAd must run before any
 * callback can fire.
 */
package com.belrivo.framework.advert.adapter.toutiao;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.belrivo.framework.advert.adapter.AdSDKRewardListener;
import com.belrivo.framework.advert.adapter.AdSDKRewardVideoAdapter;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.framework.utils.Convert;
import com.belrivo.framework.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AdSDKRewardVideoAdapterTT extends AdSDKRewardVideoAdapter {
    private static final String TAG = AdSDKRewardVideoAdapterTT.class.getCanonicalName();

    private TTAdNative mTTAdNative;
    private Activity mActivity;
    /**
     * Holds the most recently loaded ad; it is set only inside the load callback, just before the
     * ad is shown.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * The callbacks call this without null checks, so createAd always sets it, either to the
     * caller's listener or to a no-op one.
     */
    private AdSDKRewardListener mListener;

    public AdSDKRewardVideoAdapterTT(AdSDKPlacement placement) {
        super(placement);
    }

    @Override
    public void createAd(Activity activity,
                         Map<String, Object> extra,
                         String rewardAmount,
                         String rewardName,
                         String transId,
                         AdSDKRewardListener listener) {
        mListener = listener;
        // A null listener is replaced by an empty implementation, so every later mListener call
        // can skip its null check.
        if (mListener == null) {
            mListener = new AdSDKRewardListener() {
                @Override
                public void onADPresent() {

                }

                @Override
                public void onAdError(int type, String msg) {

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

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                }
            };
        }
        mActivity = activity;
        // The ad-native object is built from the application context; the activity itself is kept
        // separately because showing the ad needs it.
        mTTAdNative = TTAdManagerHolder.get(activity, mPlacement.getSdkappid())
                .createAdNative(activity.getApplicationContext());

        // The placement's SDK placement id becomes the request's code id, and createAd always
        // passes orientation 1.
        loadAd(this.mPlacement.getSdkplacementid(), extra, rewardAmount, rewardName, 1, transId);
    }

    /**
     * 拉取广告
     * @param externalExtra             extra
     * @param rewardAmount              奖励数量
     * @param rewardName                奖励名称
     * @param orientation               屏幕方向
     */
    private void loadAd(String codeId, Map<String, Object> externalExtra, String rewardAmount, String rewardName, int orientation, String transId) {
        // An empty amount becomes "0" because it is parsed with Integer.valueOf; a non-numeric
        // value such as "ten" would throw NumberFormatException while the slot is being built.
        if (StringUtils.isEmpty(rewardAmount)) {
            rewardAmount = "0";
        }
        // An empty reward name falls back to "铜板".
        if (StringUtils.isEmpty(rewardName)) {
            rewardName = "铜板";
        }
        // A null map is replaced, so the request always carries at least the placement id in its
        // media extra.
        if(externalExtra == null) {
            externalExtra = new HashMap<>();
        }
        // This writes into the caller's own map when one is passed, so that map gains or
        // overwrites the "placementId" key.
        externalExtra.put("placementId", codeId);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(rewardName)
                .setRewardAmount(Integer.valueOf(rewardAmount))
                .setUserID(transId)
                //透传信息给服务器
                .setMediaExtra(Convert.toJson(externalExtra))
                .setOrientation(orientation)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
                // Load failures are reported with type 1 and a message made from the SDK code and
                // text, so code 20 with message "x" becomes "20:x".
                mListener.onAdError(1, code + ":" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad is shown straight from this callback rather than waiting for
                // onRewardVideoCached.
                Log.d(TAG, "rewardVideoAd loaded");
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setShowDownLoadBar(true);
                // Maps the SDK's interaction events onto the adapter listener: show goes to
                // present, and the download bar click goes to click.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "rewardVideoAd show");
                        mListener.onADPresent();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        mListener.onAdClick();
                        Log.d(TAG, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skipping and closing both report onAdDismissed, so one viewing can
                        // produce two dismissals if the SDK sends both events.
                        mListener.onAdDismissed();
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "rewardVideoAd close");
                        mListener.onAdDismissed();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "rewardVideoAd complete");
                        mListener.onAdVideoComplete();
                    }

                    @Override
                    public void onVideoError() {
                        Log.d(TAG, "rewardVideoAd error");
                        // Playback errors use the same type 1 as load errors, so the listener can
                        // tell the two apart only by the message.
                        mListener.onAdError(1, "onVideoError");
                    }

                    /**
                     * 奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                        // The verify flag, amount and name come from the SDK unchanged, not from
                        // the values that were sent in the request.
                        mListener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                    }
                });
                // Download progress is only logged and is never passed on to mListener.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "下载中，点击下载区域暂停");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d(TAG, "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d(TAG, "安装完成，点击下载区域打开");
                    }
                });
                //展示广告
                mttRewardVideoAd.showRewardVideoAd(mActivity);
            }

            @Override
            public void onRewardVideoCached() {
                // The cached event is only logged, since the ad has already been shown on load.
                Log.d(TAG, "rewardVideoAd video cached");
            }
        });
    }
}
