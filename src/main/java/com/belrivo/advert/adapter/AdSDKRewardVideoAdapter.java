package com.belrivo.advert.adapter;

import android.app.Activity;

/**
 * Reward video adapter base; the manager calls createAd right after getting the adapter, passing
 * the activity and listener.
 */
public abstract class AdSDKRewardVideoAdapter extends AdSDKAdapter {
    public AdSDKRewardVideoAdapter(String appId, String placeId) {
        super(appId, placeId);
    }

    public abstract void createAd(Activity activity, AdSDKRewardListener adListener);
}
