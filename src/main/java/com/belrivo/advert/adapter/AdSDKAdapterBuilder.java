/*
 * Fluent factory that creates a concrete ad adapter from a placement type string and an SDK
 * number. build first picks the adapter family from the type, then the matching class from
 * sdkName: 2 gives the TT classes, 1 the Tecent classes, and 0 only the UU banner. Any unsupported
 * pairing returns null. For example, sdkName 2 with type "2" yields no banner.
 */
package com.belrivo.advert.adapter;

import android.app.Activity;

import com.belrivo.advert.adapter.tecent.AdSDKBannerAdapterTecent;
import com.belrivo.advert.adapter.tecent.AdSDKNativeAdapterTecent;
import com.belrivo.advert.adapter.tecent.AdSDKSplashAdapterTecent;
import com.belrivo.advert.adapter.toutiao.AdSDKNativeAdapterTT;
import com.belrivo.advert.adapter.toutiao.AdSDKRewardVideoAdapterTT;
import com.belrivo.advert.adapter.toutiao.AdSDKSplashAdapterTT;
import com.belrivo.advert.adapter.uubook.AdSDKBannerAdapterUU;

public class AdSDKAdapterBuilder {
    /**
     * Only native adapters receive the activity; the other adapter types are built without it.
     */
    private Activity mActivity;
    protected int sdkName;
    protected String sdkAppId;
    protected String sdkPlacementId;
    protected String sdkPlacementType;

    /**
     * sdkPlacementType must be set before build, or equals throws NullPointerException. "1" gives
     * splash; "4", "6" and "41" give native; "5" gives reward video; and "2", "21" and "22" give
     * banner. Any other type returns null.
     */
    public AdSDKAdapter build() {
        if(sdkPlacementType.equals("1")) {
            return buildSplashAdapter();
        } else if(sdkPlacementType.equals("4")) {
            return buildNativeAdapter();
        } else if(sdkPlacementType.equals("5")) {
            return buildRewardVideoAdapter();
        } else if(sdkPlacementType.equals("2")) {
            return buildBannerAdapter();
        } else if(sdkPlacementType.equals("6")) {
            return buildNativeAdapter();
        } else if(sdkPlacementType.equals("21")) {
            return buildBannerAdapter();
        } else if(sdkPlacementType.equals("22")) {
            return buildBannerAdapter();
        } else if(sdkPlacementType.equals("41")) {
            return buildNativeAdapter();
        }
        return null;
    }
    public AdSDKAdapterBuilder activity(Activity activity) {
        this.mActivity = activity;
        return this;
    }

    public AdSDKAdapterBuilder sdkName(int sdkName) {
        this.sdkName = sdkName;
        return this;
    }
    public AdSDKAdapterBuilder sdkAppId(String sdkAppId) {
        this.sdkAppId = sdkAppId;
        return this;
    }
    public AdSDKAdapterBuilder sdkPlacementId(String sdkPlacementId) {
        this.sdkPlacementId = sdkPlacementId;
        return this;
    }
    public AdSDKAdapterBuilder sdkPlacementType(String sdkPlacementType) {
        this.sdkPlacementType = sdkPlacementType;
        return this;
    }

    private AdSDKSplashAdapter buildSplashAdapter() {
        if(sdkName == 2)
            return new AdSDKSplashAdapterTT(sdkAppId, sdkPlacementId);
        else if(sdkName == 1)
            return new AdSDKSplashAdapterTecent(sdkAppId, sdkPlacementId);
        return null;
    }
    private AdSDKBannerAdapter buildBannerAdapter() {
        if(sdkName == 2) {
            // no banner adapter for this SDK
        } else {
            if(sdkName == 1) {
                return new AdSDKBannerAdapterTecent(sdkAppId, sdkPlacementId);
            } else if(sdkName == 0) {
                return new AdSDKBannerAdapterUU(sdkAppId, sdkPlacementId);
            }

        }
        return null;
    }
    private AdSDKNativeAdapter buildNativeAdapter() {
        if(sdkName == 2)
            return new AdSDKNativeAdapterTT(mActivity, sdkAppId, sdkPlacementId);
        else if(sdkName == 1)
            return new AdSDKNativeAdapterTecent(mActivity, sdkAppId, sdkPlacementId);
        return null;
    }
    /**
     * Only sdkName 2 yields a reward video adapter; every other value returns null.
     */
    private AdSDKRewardVideoAdapter buildRewardVideoAdapter() {
        if(sdkName == 2) {
            return new AdSDKRewardVideoAdapterTT(sdkAppId, sdkPlacementId);
        }
        else if(sdkName == 1) {
            // no reward video adapter for this SDK
            return null;
        }
        return null;
    }
}
