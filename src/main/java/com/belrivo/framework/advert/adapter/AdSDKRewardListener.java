/*
 * Callbacks for a reward video: reward check with amount and name, click, dismissal, display,
 * completion, and errors with code and message.
 */
package com.belrivo.framework.advert.adapter;

public interface AdSDKRewardListener {
    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    void onAdClick();

    void onAdDismissed();

    void onADPresent();

    void onAdVideoComplete();

    void onAdError(int errorCode, String errorMsg);
}
