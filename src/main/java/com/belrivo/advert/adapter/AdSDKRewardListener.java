package com.belrivo.advert.adapter;

/**
 * Receives reward video events, including reward verification with an amount and name, from a
 * reward video adapter.
 */
public interface AdSDKRewardListener {
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
        void onAdVideoComplete();
        void onAdClick();
        void onADPresent();
        void onAdError(int code, String s);
        void onAdDismissed();

}
