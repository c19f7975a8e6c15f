/*
 * Callbacks for the result of getAd: a delivered item, no ad, or a load error.
 */
package com.belrivo.framework.advert.adapter;

import com.belrivo.framework.advert.AdSDKNativeItem;

public interface AdSDKNativeListener {
    void onADLoaded(AdSDKNativeItem adSdkNativeItem);

    void onNoAD();

    void onADError();
}
