package com.belrivo.advert.adapter;

/**
 * Receives one banner ad's lifecycle events from a banner adapter.
 */
public interface AdSDKBannerListener {
    void onNoAD();

    void onADPresent();

    void onADClicked();

    void onAdDismissed();
}
