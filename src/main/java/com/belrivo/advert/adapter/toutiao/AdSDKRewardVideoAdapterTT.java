/*
 * Loads a ByteDance reward video and shows it as soon as it arrives. createAd stores the listener,
 * using a do-nothing listener when given null, requests permissions, creates a TTAdNative from the
 * application context and loads a vertical ad for the place id. When the ad loads, its interaction
 * and download listeners are attached and showRewardVideoAd runs with the stored activity. Show,
 * bar click, close, completion, video error and reward verification go to mListener. mListener and
 * mActivity are fields read by these callbacks, so a second createAd before a load finishes sends
 * the earlier ad to the newer listener and activity.
 */
package com.belrivo.advert.adapter.toutiao;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.belrivo.advert.adapter.AdSDKRewardListener;
import com.belrivo.advert.adapter.AdSDKRewardVideoAdapter;

public class AdSDKRewardVideoAdapterTT extends AdSDKRewardVideoAdapter {
    private final static String TAG = "AdSDKRewardAdpaterTT";

    /**
     * Never null after createAd, so the SDK callbacks below call it without checks.
     */
    private AdSDKRewardListener mListener = null;
    private Activity mActivity;

    private TTAdNative mTTAdNative;
    /**
     * Holds the most recently loaded ad; each load replaces it.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    public AdSDKRewardVideoAdapterTT(String appId, String placeId) {
        super(appId, placeId);
    }

    @Override
    public void createAd(Activity activity, AdSDKRewardListener listener) {
        mListener = listener;
        // A null listener is replaced by a stub that ignores every event.
        if (null == mListener) {
            mListener = new AdSDKRewardListener() {

                @Override
                public void onADPresent() {

                }

                @Override
                public void onAdError(int code, String msg) {

                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                           String rewardName) {

                }

                @Override
                public void onAdVideoComplete() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdDismissed() {
                }
            };
        }

        mActivity = activity;

        // Permissions and the TTAdNative both use the application context; the activity itself is
        // used only when the ad is shown.
        TTAdManagerHolder.get(getAppId()).requestPermissionIfNecessary(activity.getApplicationContext());
        mTTAdNative = TTAdManagerHolder.get(getAppId()).createAdNative(activity.getApplicationContext());
        // The orientation is always vertical for ads requested through createAd.
        loadAd(getPlaceId(), TTAdConstant.VERTICAL);
    }

    /**
     * Builds the request for codeId with 1080x1920 images, deep links on, a fixed reward name,
     * reward amount 3, a fixed user id and fixed media extra, then loads it with a listener that
     * shows the ad on arrival.
     */
    private void loadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
                // Load errors reach the listener as code 1, with the SDK code and message joined
                // into the text; SDK code 5 with message m gives 1 and "5:m".
                mListener.onAdError(1, code + ":" + message);
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                // Caching is only logged; showing does not wait for it.
                Log.d(TAG, "rewardVideoAd video cached");
            }

            //视频广告素材加载到后立即展示
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(TAG, "rewardVideoAd loaded");

                mttRewardVideoAd = ad;
                // The ad is set to show its download bar.
                mttRewardVideoAd.setShowDownLoadBar(true);
                // Both listeners are attached before showRewardVideoAd at the end of this
                // callback, so events from the showing are delivered.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "rewardVideoAd show");
                        mListener.onADPresent();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // A click on the video bar is passed on as a generic ad click.
                        mListener.onAdClick();
                        Log.d(TAG, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "rewardVideoAd close");
                        mListener.onAdDismissed();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "rewardVideoAd complete");
                        mListener.onAdVideoComplete();
                    }

                    @Override
                    public void onVideoError() {
                        Log.d(TAG, "rewardVideoAd error");
                        // Playback failures are reported with code 1 and the fixed text
                        // onVideoError.
                        mListener.onAdError(1, "onVideoError");
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                        // The SDK's verify flag, amount and name are passed to the listener as
                        // given.
                        mListener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                    }
                });
                // Download progress is only logged and never reaches mListener.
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
                // The ad is shown in the activity stored by createAd.
                mttRewardVideoAd.showRewardVideoAd(mActivity);
            }
        });
    }

}
