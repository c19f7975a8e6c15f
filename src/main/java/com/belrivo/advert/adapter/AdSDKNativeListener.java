package com.belrivo.advert.adapter;

import com.belrivo.advert.AdSDKNativeItem;

/**
 * Receives the outcome of one getAd request on a native adapter.
 */
public interface AdSDKNativeListener {
    void onADLoaded(AdSDKNativeItem adItem);
    void onNoAD();
    void onADError();
}
