/*
 * Creates ad-network providers by reflection and turns ad placements into network-specific
 * adapters. getProvider looks up the class registered with AdSDKManager for an SDK number and
 * instantiates it. addPlacementHandler keeps one AdSDKPlacementHandler per placement id, and that
 * handler calls back into build, which picks a subclass builder from the placement's ad type.
 * Subclasses supply the banner, reward video, native and splash builders, while the two express
 * builders return null unless overridden.
 */
package com.belrivo.framework.advert.appinfo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.adapter.AdSDKAdapter;
import com.belrivo.framework.advert.adapter.AdSDKBannerAdapter;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.adapter.AdSDKRewardVideoAdapter;
import com.belrivo.framework.advert.adapter.AdSDKSplashAdapter;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.framework.advert.placement.AdSDKPlacementHandler;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public abstract class AdSDKProvider {
    /**
     * SDK numbers passed to getProvider, which hands the same number to the new provider's
     * constructor to keep in sdkName.
     */
    public static final int SDK_NAME_UU = 0;
    public static final int SDK_NAME_GDT = 1;   //广点通广告
    public static final int SDK_NAME_TT = 2;    //头条广告

    protected int sdkName;
    /**
     * Keyed by placement id, created on the first addPlacementHandler call and only touched under
     * this object's lock.
     */
    protected Map<String, AdSDKPlacementHandler> mPlacementHandlers;

    public AdSDKProvider(int sdkName) {
        this.sdkName = sdkName;
    }

    /**
     * The registered class needs a public constructor taking one int. Any reflection or
     * constructor exception is logged and gives null, as does an SDK number with no registered
     * class.
     */
    public static AdSDKProvider getProvider(int sdkName){
        try {
            Class classImpl = AdSDKManager.getAdProviderImpl(sdkName);
            if (classImpl == null) {
                return null;
            }

            Constructor constructor = classImpl.getConstructor(Integer.TYPE);
            if (constructor == null) {
                return null;
            }

            return (AdSDKProvider)constructor.newInstance(sdkName);
        } catch (Exception ex) {
            Log.e(AdSDKProvider.class.getSimpleName(), "getProvider(" + sdkName + "),e=" + ex);
        }

        return null;
    }

   /**
    * Does nothing here, so subclasses override it to start their network with the given app id.
    */
   public void initial(Context context, String sdkAppid) {

    }

    /**
     * 配置广告策略
     * */
    public synchronized AdSDKPlacementHandler addPlacementHandler(AdSDKPlacement sdkplacement) {
        if (mPlacementHandlers == null) {
            mPlacementHandlers = new HashMap<String, AdSDKPlacementHandler>();
        }

        // Lookup uses the placement id alone, so a later placement with the same id gets the first
        // handler back and its other settings are ignored.
        AdSDKPlacementHandler placementHandler = mPlacementHandlers.get(sdkplacement.getSdkplacementid());
        if (placementHandler != null) {
            return placementHandler;
        }

        placementHandler = new AdSDKPlacementHandler(this, sdkplacement);
        mPlacementHandlers.put(sdkplacement.getSdkplacementid(), placementHandler);
        return placementHandler;
    }

    public synchronized AdSDKPlacementHandler getPlacementHandler(String placementid) {
        if (mPlacementHandlers == null) {
            return null;
        }

        return mPlacementHandlers.get(placementid);
    }

    /**
     * Compares the ad type with equals against the AdSDKPlacement constants. A type with no
     * branch, such as SDK_AD_TYPE_XSCREEN, gives null, as does any builder that returns null. Only
     * the native and express builders receive the Activity.
     */
    public AdSDKAdapter build(Activity activity, AdSDKPlacement placement) {
        AdSDKAdapter adapter = null;

        String adType = placement.getAdtype();
        if (adType.equals(AdSDKPlacement.SDK_AD_TYPE_SPLASH)) {
            adapter = buildSplashAdapter(placement);
        } else if (adType.equals(AdSDKPlacement.SDK_AD_TYPE_NATIVE)) {
            adapter = buildNativeAdapter(activity, placement);
        } else if (adType.equals(AdSDKPlacement.SDK_AD_TYPE_AWARD)) {
            adapter = buildRewardVideoAdapter(placement);
        } else if (adType.equals(AdSDKPlacement.SDK_AD_TYPE_BANNER)) {
            adapter = buildBannerAdapter(placement);
        } else if (adType.equals(AdSDKPlacement.SDK_AD_TYPE_NATIVE_EXPRESS)) {
            adapter = buildNativeExpressAdapter(activity, placement);
        } else if (adType.equals(AdSDKPlacement.SDK_AD_TYPE_NATIVE_EXPRESS_DRAW)){
            adapter = buildNativeExpressDrawAdapter(activity, placement);
        }

        return adapter;
    }

    protected abstract AdSDKBannerAdapter buildBannerAdapter(AdSDKPlacement placement);

    protected abstract AdSDKRewardVideoAdapter buildRewardVideoAdapter(AdSDKPlacement placement);

    protected abstract AdSDKNativeAdapter buildNativeAdapter(Activity activity, AdSDKPlacement placement);

    /**
     * Default for networks without express ads, so build returns null for this ad type.
     */
    protected AdSDKNativeAdapter buildNativeExpressAdapter(Activity activity, AdSDKPlacement placement){
        return null;
    }

    protected AdSDKNativeAdapter buildNativeExpressDrawAdapter(Activity activity, AdSDKPlacement placement){
        return null;
    }

    protected abstract AdSDKSplashAdapter buildSplashAdapter(AdSDKPlacement placement);
}
