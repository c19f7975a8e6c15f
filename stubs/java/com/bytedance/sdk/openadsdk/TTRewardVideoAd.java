// A stand-in for the ByteDance ads SDK (com.bytedance.sdk.openadsdk) that lets the app run: every ad request answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** One loaded reward video; this stand-in never loads one. */
public interface TTRewardVideoAd {
    void setShowDownLoadBar(boolean show);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
