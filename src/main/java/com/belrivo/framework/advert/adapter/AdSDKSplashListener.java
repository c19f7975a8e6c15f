/*
 * Callbacks a splash adapter uses for no ad, display, click and dismissal.
 */
package com.belrivo.framework.advert.adapter;

public interface AdSDKSplashListener {
    void onNoAD();

    void onADPresent();

    void onADClicked();

    void onAdDismissed();
}
