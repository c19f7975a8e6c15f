// A stand-in for the ByteDance ads SDK (com.bytedance.sdk.openadsdk) that lets the app run: every ad request answers "no ad".
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
