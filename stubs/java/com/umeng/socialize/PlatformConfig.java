// A stand-in for the Umeng SDK (com.umeng) that lets the app run: analytics records nothing, share and sign-in report failure.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
