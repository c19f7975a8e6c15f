/*
 * Creates provider objects per SDK, and each provider keeps one AdSDKPlacementHandler per SDK
 * placement id. getProvider returns the TT subclass for SDK_NAME_TT and this base class for any
 * other value.
 */
package com.belrivo.advert.appinfo;

import android.content.Context;

import com.belrivo.advert.adapter.toutiao.AdSDKProviderTT;
import com.belrivo.advert.placement.AdSDKPlacement;
import com.belrivo.advert.placement.AdSDKPlacementHandler;

import java.util.HashMap;
import java.util.Map;

public class AdSDKProvider {
    protected int sdkName = -1;
    protected Map<String, AdSDKPlacementHandler> mPlacementHandlers = null;

    public static final int SDK_NAME_UU = 0;
    public static final int SDK_NAME_GDT = 1;
    public static final int SDK_NAME_TT = 2;

    public static AdSDKProvider getProvider(int sdkName) {
        if(sdkName == SDK_NAME_TT) {
            return new AdSDKProviderTT(sdkName);
        }
        return new AdSDKProvider(sdkName);
    }

    public AdSDKProvider(int sdkName) {
        this.sdkName = sdkName;
    }

    /**
     * Does nothing in this base class.
     */
    public void initial(Context paramContext,String appId) {

    }

    /**
     * The map is created on first use. A handler already registered under the same placement id is
     * kept, so later placements with that id are ignored even if their other fields differ.
     */
    public synchronized void addPlacementHandler(AdSDKPlacement placement) {
        if(mPlacementHandlers == null)
            mPlacementHandlers = new HashMap<>();

        AdSDKPlacementHandler handler = mPlacementHandlers.get(placement.getSdkplacementid());
        if(handler != null)
            return;
        handler = new AdSDKPlacementHandler(placement);
        mPlacementHandlers.put(placement.getSdkplacementid(),handler);
    }

    /**
     * Returns null when nothing was ever added or when the id is not registered.
     */
    public synchronized AdSDKPlacementHandler getPlacementHandler(String sdkplacementid){
        if(mPlacementHandlers == null)
            return null;
        return mPlacementHandlers.get(sdkplacementid);
    }

}
