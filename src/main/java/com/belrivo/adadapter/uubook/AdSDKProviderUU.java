/*
 * Plugs the UU ad source into the framework's provider. Banner and native placements get the
 * adapters from this package, while splash and reward-video builders return null. initial does
 * nothing, so adapters can be built without any setup call.
 */
package com.belrivo.adadapter.uubook;

import android.app.Activity;
import android.content.Context;

import com.belrivo.framework.advert.adapter.AdSDKBannerAdapter;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.adapter.AdSDKRewardVideoAdapter;
import com.belrivo.framework.advert.adapter.AdSDKSplashAdapter;
import com.belrivo.framework.advert.appinfo.AdSDKProvider;
import com.belrivo.framework.advert.placement.AdSDKPlacement;

public class AdSDKProviderUU extends AdSDKProvider
{
    public AdSDKProviderUU(int appId)
    {
        super(appId);
    }

    @Override
    public void initial(Context context, String json)
    {
    }

    @Override
    protected AdSDKBannerAdapter buildBannerAdapter(AdSDKPlacement placement)
    {
        return new AdSDKBannerAdapterUU(placement);
    }

    @Override
    protected AdSDKSplashAdapter buildSplashAdapter(AdSDKPlacement placement)
    {
        return null;
    }

    @Override
    protected AdSDKNativeAdapter buildNativeAdapter(Activity activity, AdSDKPlacement placement)
    {
        // The activity is passed on because the native adapter builds its web helper from it.
        return new AdSDKNativeAdapterUU(activity, placement);
    }

    @Override
    protected AdSDKRewardVideoAdapter buildRewardVideoAdapter(AdSDKPlacement placement)
    {
        return null;
    }
}
