/*
 * Routes ad requests from app screens to per-SDK providers, choosing a placement by placement
 * type. setPlacements rebuilds two shared maps from a config keyed by type string: providers keyed
 * by apptype, and policies keyed by type. Each provider is created and initialized once per
 * apptype and receives every placement of that apptype. The create methods look up the policy for
 * a fixed type key and let it pick a placement. They then find that placement's provider and
 * handler, and ask the handler for an adapter. initial should run before setPlacements, because
 * provider initialization uses the stored context.
 */
package com.belrivo.advert;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belrivo.advert.adapter.AdSDKAdapter;
import com.belrivo.advert.adapter.AdSDKBannerAdapter;
import com.belrivo.advert.adapter.AdSDKBannerListener;
import com.belrivo.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.advert.adapter.AdSDKRewardListener;
import com.belrivo.advert.adapter.AdSDKRewardVideoAdapter;
import com.belrivo.advert.adapter.AdSDKSplashAdapter;
import com.belrivo.advert.adapter.AdSDKSplashListener;
import com.belrivo.advert.appinfo.AdSDKProvider;
import com.belrivo.advert.placement.AdSDKPlacement;
import com.belrivo.advert.placement.AdSDKPlacementHandler;
import com.belrivo.advert.placement.AdSDKPlacementPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSDKManager {

    /**
     * Providers keyed by apptype; emptied and refilled on every setPlacements call.
     */
    static private Map<Integer, AdSDKProvider> adSDKProviders;
    /**
     * Policies keyed by placement type string, with type "6" folded into "4"; getAdapter reads
     * this without a null check, so initial or setPlacements must have run first.
     */
    static private Map<String, AdSDKPlacementPolicy> adPlacementPolicies;
    static private Context mContext;
    static public void initial(Context context) {
        mContext = context;
        if (adPlacementPolicies == null)
            adPlacementPolicies = new HashMap<String, AdSDKPlacementPolicy>();
        if (adSDKProviders == null)
            adSDKProviders = new HashMap<Integer, AdSDKProvider>();
    }

    static synchronized public void setPlacements(Map<String, List<AdSDKPlacement>> placements) {
        if (adPlacementPolicies == null)
            adPlacementPolicies = new HashMap<String, AdSDKPlacementPolicy>();
        if (adSDKProviders == null)
            adSDKProviders = new HashMap<Integer, AdSDKProvider>();
        // Old providers are dropped, so every apptype is created and initialized again from the
        // new config.
        adPlacementPolicies.clear();
        adSDKProviders.clear();
        if (placements == null)
            return;
        for (final String placementType : placements.keySet()) {
            List<AdSDKPlacement> placementList = placements.get(placementType);
            String pType = placementType;
            // type "6" placements are registered as native ("4")
            if (pType.equals("6"))
                pType = "4";
            for (int i = 0; i < placementList.size(); i++) {
                placementList.get(i).setPlacementtype(pType);
                int apptype = placementList.get(i).getApptype();
                AdSDKProvider provider = adSDKProviders.get(apptype);
                // Only the first placement seen for an apptype supplies the SDK app id; later
                // placements with the same apptype reuse that provider as is.
                if (provider == null) {
                    provider = AdSDKProvider.getProvider(apptype);
                    provider.initial(mContext, placementList.get(i).getSdkappid());
                    adSDKProviders.put(apptype, provider);
                }
                provider.addPlacementHandler(placementList.get(i));
            }

            AdSDKPlacementPolicy placement = new AdSDKPlacementPolicy();
            // The policy gets the entries that were just retyped; type "4" and "6" lists share key 4.
            List<AdSDKPlacement> policyList = placements.get(placementType);
            if (pType.equals("4") && placements.get("4") != null && placements.get("6") != null) {
                policyList = new ArrayList<AdSDKPlacement>(placements.get("4"));
                policyList.addAll(placements.get("6"));
            }
            placement.setPlacements(policyList);
            adPlacementPolicies.put(pType, placement);
        }
    }


    /**
     * The parameter is a placement type key such as "1" or "4", not an SDK app id; any missing
     * policy, placement, provider or handler yields null.
     */
    static synchronized private  AdSDKAdapter getAdapter(String appId, Activity activity) {
        AdSDKPlacementPolicy adPlacementPolicy = adPlacementPolicies.get(appId);
        if (adPlacementPolicy == null)
            return null;
        AdSDKPlacement adSDKPlacement = adPlacementPolicy.getPlacement();
        if (adSDKPlacement == null)
            return null;
        AdSDKProvider provider = adSDKProviders.get(adSDKPlacement.getApptype());
        if (provider == null)
            return null;
        AdSDKPlacementHandler placementHandler = provider.getPlacementHandler(adSDKPlacement.getSdkplacementid());
        if (placementHandler == null)
            return null;

        AdSDKAdapter adapter = placementHandler.getAdapter(activity);
        return adapter;
    }

    static synchronized public AdSDKSplashAdapter createSplashAd(Activity activity, ViewGroup view,
                           View skipView, AdSDKSplashListener adSplashListener) {
        AdSDKSplashAdapter adapter = (AdSDKSplashAdapter)getAdapter("1", activity);
        if (adapter == null)
            return null;
        adapter.createAd(activity, view, skipView, adSplashListener);
        return adapter;
    }
    /**
     * bannerType is used directly as the policy key, for example "2", "21" or "22", and a fixed
     * flags value of 15 is passed to createAd.
     */
    static synchronized public AdSDKBannerAdapter createBannerAd(Activity activity, ViewGroup view, String bannerType,
                           AdSDKBannerListener adBannerListener) {
        // The cast assumes the policy under this key holds only banner placements; any other
        // adapter type throws ClassCastException.
        AdSDKBannerAdapter adapter = (AdSDKBannerAdapter)getAdapter(bannerType, activity);
        if (adapter == null)
            return null;
        adapter.createAd(activity, view, 15, adBannerListener);
        return adapter;
    }

    static synchronized public AdSDKNativeAdapter createNativeAd(Activity activity) {
        // Key "4" also covers placements configured as type "6". The adapter is returned unloaded,
        // and the caller fetches items through getAd.
        AdSDKNativeAdapter adapter = (AdSDKNativeAdapter)getAdapter("4", activity);
        if (adapter == null)
            return null;
        return adapter;
    }

    static synchronized public AdSDKNativeAdapter createNativeAdBanner(Activity activity) {
        // Key "41" is not merged with "4", so it needs its own entries in the config.
        AdSDKNativeAdapter adapter = (AdSDKNativeAdapter) getAdapter("41", activity);
        if (adapter == null)
            return null;
        return adapter;
    }

    static synchronized public AdSDKRewardVideoAdapter createRewardVideoAd(Activity activity, AdSDKRewardListener adRewardListener) {
        AdSDKRewardVideoAdapter adapter = (AdSDKRewardVideoAdapter)getAdapter("5", activity);
        if (adapter == null)
            return null;
        adapter.createAd(activity, adRewardListener);
        return adapter;
    }

}
