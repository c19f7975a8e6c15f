// A stand-in for the ByteDance ads SDK (com.bytedance.sdk.openadsdk) that lets the app run: every ad request answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    private static final int NO_AD = 20001;

    /** Each load answers onError(20001, "no ad") on the main thread, as a real no-fill does. */
    public TTAdNative createAdNative(Context context) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
                handler.post(() -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                handler.post(() -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
                handler.post(() -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                handler.post(() -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                handler.post(() -> listener.onError(NO_AD, "no ad"));
            }
        };
    }
}
