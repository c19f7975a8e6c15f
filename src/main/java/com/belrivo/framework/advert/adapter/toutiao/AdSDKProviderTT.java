/*
 * Connects the Toutiao SDK to the framework. initial sets up the shared SDK state through
 * TTAdManagerHolder with the app id, and each build method returns the Toutiao adapter for one ad
 * kind. The native, express and draw adapters take the activity because they create their
 * TTAdNative while being constructed, while splash and reward video take only the placement.
 */
package com.belrivo.framework.advert.adapter.toutiao;

import android.app.Activity;
import android.content.Context;

import com.belrivo.framework.advert.adapter.AdSDKBannerAdapter;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.adapter.AdSDKRewardVideoAdapter;
import com.belrivo.framework.advert.adapter.AdSDKSplashAdapter;
import com.belrivo.framework.advert.appinfo.AdSDKProvider;
import com.belrivo.framework.advert.placement.AdSDKPlacement;

public class AdSDKProviderTT extends AdSDKProvider {

    public AdSDKProviderTT(int id) {
        super(id);
    }

    @Override
    public void initial(Context context, String appid) {
        // The native adapters built below get their TTAdNative from this same TTAdManagerHolder.
        TTAdManagerHolder.init(context,appid);
    }

    @Override
    protected AdSDKSplashAdapter buildSplashAdapter(AdSDKPlacement placement) {
        return new AdSDKSplashAdapterTT(placement);
    }

    @Override
    protected AdSDKNativeAdapter buildNativeAdapter(Activity activity, AdSDKPlacement placement) {
        return new AdSDKNativeAdapterTT(activity,placement);
    }
    @Override
    protected AdSDKRewardVideoAdapter buildRewardVideoAdapter(AdSDKPlacement placement) {
        return new AdSDKRewardVideoAdapterTT(placement);
    }

    @Override
    protected AdSDKNativeAdapter buildNativeExpressAdapter(Activity activity, AdSDKPlacement placement) {
        return new AdSDKNativeExpressAdapterTT(activity,placement);
    }

    @Override
    protected AdSDKNativeAdapter buildNativeExpressDrawAdapter(Activity activity, AdSDKPlacement placement) {
        return new AdSDKNativeExpressDrawAdapterTT(activity,placement);
    }

    @Override
    protected AdSDKBannerAdapter buildBannerAdapter(AdSDKPlacement placement) {
        // Banner ads have no Toutiao adapter, and this method returns null.
        return null;
    }




}
