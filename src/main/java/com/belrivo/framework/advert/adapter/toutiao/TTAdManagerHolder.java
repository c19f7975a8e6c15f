/*
 * Initializes TTAdSdk once per process and hands out its TTAdManager.
 */
package com.belrivo.framework.advert.adapter.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 头条广告SDK的初始化与TTAdManager的获取
 */
public class TTAdManagerHolder {

    /**
     * Read and written only inside the synchronized init, under the class lock.
     */
    private static boolean sInit;

    /**
     * Initializes the SDK once with the placement's app id; later calls keep the first one.
     */
    public static synchronized void init(Context context, String appId) {
        if (!sInit) {
            // Passes the application context and uses the app's launcher label as the app name.
            TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                    .appId(appId)
                    .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                    .build());
            sInit = true;
        }
    }

    public static TTAdManager get(Context context, String appId) {
        // Calling init first lets get work even when nothing has initialized the SDK yet.
        init(context, appId);
        return TTAdSdk.getAdManager();
    }
}
