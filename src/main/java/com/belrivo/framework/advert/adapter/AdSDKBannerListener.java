/*
 * Callbacks a banner adapter uses for no ad, display, click and dismissal.
 */
package com.belrivo.framework.advert.adapter;

public interface AdSDKBannerListener {
    void onNoAD();

    void onADPresent();

    void onADClicked();

    void onAdDismissed();
}
