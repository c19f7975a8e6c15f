/*
 * Callbacks for a shown native item: display, click, or an error with code and message.
 */
package com.belrivo.framework.advert.adapter;

import com.belrivo.framework.advert.AdSDKNativeItem;

public interface AdSDKNativeActionListener {
    void onADPresent(AdSDKNativeItem adSdkNativeItem);

    void onAdClick(AdSDKNativeItem adSdkNativeItem);

    void onAdError(int entryValue,String msg);
}
