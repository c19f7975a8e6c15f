package com.belrivo.advert.adapter;

import com.belrivo.advert.AdSDKNativeItem;

/**
 * Receives display, click and error events for one exposed native ad item.
 */
public interface AdSDKNativeActionListener {
    void onADPresent(AdSDKNativeItem adSDKNativeItem);
    void onAdClick(AdSDKNativeItem adSDKNativeItem);
    void onAdError(int i, String s);
}
