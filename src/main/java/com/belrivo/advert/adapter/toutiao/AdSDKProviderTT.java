/*
 * Provider for the ByteDance ad SDK; initial passes the context and custom app id to
 * TTAdManagerHolder.init to set up the SDK.
 */
package com.belrivo.advert.adapter.toutiao;

import android.content.Context;

import com.belrivo.advert.appinfo.AdSDKProvider;

public class AdSDKProviderTT extends AdSDKProvider {
    public AdSDKProviderTT(int default_appId) {
        super(default_appId);
    }

    @Override
    public void initial(Context context, String customAppId) {
        TTAdManagerHolder.init(context, customAppId);
    }
}
