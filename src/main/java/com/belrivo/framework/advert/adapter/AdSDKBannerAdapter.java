/*
 * Abstract banner adapter: subclasses implement createAd to show a banner in the given container
 * and report the outcome through AdSDKBannerListener.
 */
package com.belrivo.framework.advert.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.belrivo.framework.advert.placement.AdSDKPlacement;

public abstract class AdSDKBannerAdapter extends AdSDKAdapter{
    public AdSDKBannerAdapter(AdSDKPlacement placement){
        super(placement);
    }
    public abstract void createAd(Activity activity,
                          ViewGroup container,
                          int maxDelayReadMilliseconds,
                          AdSDKBannerListener listener);
}
