/*
 * Central registry for ad SDKs. registerAdProvider records a class per sdk id. setPlacements then
 * builds, for each placement type, an AdSDKPlacementPolicy fed with handlers from one shared
 * provider per sdk id. The create methods look up the policy by type, get an adapter from it,
 * check that the adapter is the expected kind and start the ad; a missing policy or the wrong
 * adapter kind gives null. All static state is read and written under the class lock.
 */
package com.belrivo.framework.advert;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivo.framework.advert.adapter.AdSDKAdapter;
import com.belrivo.framework.advert.adapter.AdSDKBannerAdapter;
import com.belrivo.framework.advert.adapter.AdSDKBannerListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.adapter.AdSDKRewardListener;
import com.belrivo.framework.advert.adapter.AdSDKRewardVideoAdapter;
import com.belrivo.framework.advert.adapter.AdSDKSplashAdapter;
import com.belrivo.framework.advert.adapter.AdSDKSplashListener;
import com.belrivo.framework.advert.appinfo.AdSDKProvider;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.framework.advert.placement.AdSDKPlacementPolicy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告管理：广告平台实现类的注册，按广告位类型的分配策略，以及各类广告的创建入口。
 * The app registers its provider classes at start; placements arrive with the login reply.
 */
public class AdSDKManager {

    /**
     * Maps sdk id to provider class; setPlacements never clears it, so registrations survive
     * placement reloads.
     */
    private static final Map<Integer, Class> adProviderImpls = new HashMap<>();
    /**
     * One provider per apptype, shared by every placement type that uses that sdk; each lives only
     * until the next setPlacements call.
     */
    private static final Map<Integer, AdSDKProvider> adSDKProviders = new HashMap<>();
    /**
     * Maps each placement type to the policy that picks its adapter.
     */
    private static final Map<String, AdSDKPlacementPolicy> adPlacementPolicies = new HashMap<>();
    /**
     * The map last passed to setPlacements, kept as given; it may be null.
     */
    private static Map<String, List<AdSDKPlacement>> adPlacements;

    /**
     * Registers the provider class for an sdk id (AdSDKProvider.SDK_NAME_*). The class needs a
     * public constructor taking one int.
     */
    public static synchronized void registerAdProvider(int sdkName, Class providerImpl) {
        adProviderImpls.put(sdkName, providerImpl);
    }

    public static synchronized Class getAdProviderImpl(int sdkName) {
        return adProviderImpls.get(sdkName);
    }

    public static synchronized Map<String, List<AdSDKPlacement>> getAdPlacements() {
        return adPlacements;
    }

    /**
     * Rebuilds providers and policies from the placements, keyed by placement type. A null map
     * leaves none, so every create method returns null. Each provider is set up with the sdk app
     * id of the first placement seen for it; placements of an sdk with no registered provider are
     * left out.
     */
    public static synchronized void setPlacements(Context context, Map<String, List<AdSDKPlacement>> placements) {
        adPlacements = placements;
        // Clearing first drops the providers from the previous map and leaves no policy for any
        // type absent from the new one.
        adPlacementPolicies.clear();
        adSDKProviders.clear();
        if (placements == null) {
            return;
        }
        for (Map.Entry<String, List<AdSDKPlacement>> entry : placements.entrySet()) {
            // A type with a null list gets no policy at all.
            if (entry.getValue() == null) {
                continue;
            }
            AdSDKPlacementPolicy policy = new AdSDKPlacementPolicy(entry.getKey());
            for (AdSDKPlacement placement : entry.getValue()) {
                // Reusing the provider means initial runs once per sdk per call, with the app id
                // of the first placement; later placements of that sdk are added to the same
                // provider.
                AdSDKProvider provider = adSDKProviders.get(placement.getApptype());
                if (provider == null) {
                    provider = AdSDKProvider.getProvider(placement.getApptype());
                    if (provider == null) {
                        continue;
                    }
                    provider.initial(context, placement.getSdkappid());
                    adSDKProviders.put(placement.getApptype(), provider);
                }
                // Each placement's handler joins the policy with its ratio. Example: a type
                // listing two placements of one sdk and one of another adds three handlers but
                // sets up only two providers.
                policy.addPlacementHandler(provider.addPlacementHandler(placement), placement.getRatio());
            }
            // The policy is stored even if every placement was skipped, so it may hold no
            // handlers.
            adPlacementPolicies.put(entry.getKey(), policy);
        }
    }

    private static synchronized AdSDKAdapter getAdapter(String placementType, Activity activity) {
        AdSDKPlacementPolicy policy = adPlacementPolicies.get(placementType);
        if (policy == null) {
            return null;
        }
        return policy.getAdapter(activity);
    }

    public static AdSDKSplashAdapter createSplashAd(Activity activity, ViewGroup container, View skipView,
                                                    TextView skipText, AdSDKSplashListener listener) {
        AdSDKAdapter adapter = getAdapter(AdSDKPlacement.SDK_PLACEMENT_TYPE_SPLASH, activity);
        // instanceof is false for null, so this also covers a missing policy or a policy that gave
        // no adapter.
        if (!(adapter instanceof AdSDKSplashAdapter)) {
            return null;
        }
        AdSDKSplashAdapter splashAdapter = (AdSDKSplashAdapter) adapter;
        splashAdapter.createAd(activity, container, skipView, skipText, listener);
        return splashAdapter;
    }

    public static AdSDKBannerAdapter createBannerAd(Activity activity, ViewGroup container, String bannerType,
                                                    AdSDKBannerListener listener) {
        AdSDKAdapter adapter = getAdapter(bannerType, activity);
        if (!(adapter instanceof AdSDKBannerAdapter)) {
            return null;
        }
        AdSDKBannerAdapter bannerAdapter = (AdSDKBannerAdapter) adapter;
        bannerAdapter.createAd(activity, container, 15, listener);
        return bannerAdapter;
    }

    /**
     * The caller asks the returned adapter for items with getAd(listener).
     */
    public static AdSDKNativeAdapter createNativeAd(Activity activity, String placementType) {
        AdSDKAdapter adapter = getAdapter(placementType, activity);
        if (!(adapter instanceof AdSDKNativeAdapter)) {
            return null;
        }
        return (AdSDKNativeAdapter) adapter;
    }

    public static AdSDKRewardVideoAdapter createRewardVideoAd(Activity activity, Map<String, Object> extra,
                                                              String sdkAppid, String sdkPlacementId, String userId,
                                                              AdSDKRewardListener listener) {
        // The app id and placement id passed in go straight to createAd; the policy only decides
        // which adapter runs.
        AdSDKAdapter adapter = getAdapter(AdSDKPlacement.SDK_PLACEMENT_TYPE_AWARD, activity);
        if (!(adapter instanceof AdSDKRewardVideoAdapter)) {
            return null;
        }
        AdSDKRewardVideoAdapter rewardAdapter = (AdSDKRewardVideoAdapter) adapter;
        rewardAdapter.createAd(activity, extra, sdkAppid, sdkPlacementId, userId, listener);
        return rewardAdapter;
    }
}
