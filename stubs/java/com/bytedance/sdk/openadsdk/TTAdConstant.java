// A stand-in for the ByteDance ads SDK (com.bytedance.sdk.openadsdk) that lets the app run: every ad request answers "no ad".
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int IMAGE_MODE_VIDEO = 5;
}
