package com.belrivo.advert.adapter;

/**
 * Receives one splash ad's lifecycle events from a splash adapter.
 */
public interface AdSDKSplashListener {
    void onNoAD();

    void onADPresent();

    void onADClicked();

    void onAdDismissed();
}
