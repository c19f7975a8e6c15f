package com.belrivo.advert.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Splash adapter base; the manager calls createAd once per request, passing the container to fill,
 * a skip view and the listener that receives events.
 */
public abstract class AdSDKSplashAdapter extends AdSDKAdapter {
    public AdSDKSplashAdapter(String appId, String placeId) {
        super(appId, placeId);
    }

    public abstract void createAd(Activity activity, final ViewGroup container,
                          final View skipContainer, AdSDKSplashListener adSplashListener);
}
