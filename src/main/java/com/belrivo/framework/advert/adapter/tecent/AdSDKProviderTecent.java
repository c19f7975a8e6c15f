/*
 * Plugs the ad SDK into the framework's provider scheme. initial sets up the SDK's manager with
 * the app id, and each build method returns the adapter for one ad format, built from the
 * placement and, for the two native formats, the activity as well.
 */
package com.belrivo.framework.advert.adapter.tecent;

import android.app.Activity;
import android.content.Context;

import com.belrivo.framework.advert.adapter.AdSDKBannerAdapter;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.adapter.AdSDKRewardVideoAdapter;
import com.belrivo.framework.advert.adapter.AdSDKSplashAdapter;
import com.belrivo.framework.advert.appinfo.AdSDKProvider;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.qq.e.comm.managers.GDTADManager;

public class AdSDKProviderTecent extends AdSDKProvider {

    public AdSDKProviderTecent(int providerId) {
        super(providerId);
    }

    @Override
    public void initial(Context context, String appId){
        // The app id passed here is what the SDK is set up with; the adapters below hand only
        // placement ids to the SDK.
        GDTADManager.getInstance().initWith(context, appId);
    }

    @Override
    protected AdSDKSplashAdapter buildSplashAdapter(AdSDKPlacement placement){
        return new AdSDKSplashAdapterTecent(placement);
    }

    @Override
    protected AdSDKBannerAdapter buildBannerAdapter(AdSDKPlacement placement) {
        return new AdSDKBannerAdapterTecent(placement);
    }

    @Override
    protected AdSDKNativeAdapter buildNativeAdapter(Activity activity, AdSDKPlacement placement) {
        return new AdSDKNativeAdapterTecent(activity, placement);
    }

    @Override
    protected AdSDKRewardVideoAdapter buildRewardVideoAdapter(AdSDKPlacement placement) {
        return new AdSDKRewardVideoAdapterTecent(placement);
    }

    @Override
    protected AdSDKNativeAdapter buildNativeExpressAdapter(Activity activity, AdSDKPlacement placement) {
        return new AdSDKNativeExpressAdapterTecent(activity, placement);
    }
}
