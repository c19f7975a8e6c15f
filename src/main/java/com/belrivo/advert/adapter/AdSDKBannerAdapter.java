package com.belrivo.advert.adapter;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Banner adapter base; the manager calls createAd with the container, a flags value and the
 * listener.
 */
public abstract class AdSDKBannerAdapter extends AdSDKAdapter {
    public AdSDKBannerAdapter(String appId, String placeId) {
        super(appId, placeId);
    }

    public abstract void createAd(Activity activity, final ViewGroup container, final int allSelesctFlags,
                                  final AdSDKBannerListener adListener);
}
