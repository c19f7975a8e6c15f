package com.belrivo.framework.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page and session analytics, reported to Umeng.
 */
public class UmengManager {

    /**
     * Pages are reported by name (onPageStart/onPageEnd), not as activities.
     */
    public static void openActivityDurationTrack() {
        MobclickAgent.openActivityDurationTrack(false);
    }

    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * Ties the analytics of this device to the signed-in user, with the way of sign-in.
     */
    public static void onProfileSignIn(Context context, Object userId, String loginType) {
        MobclickAgent.onProfileSignIn(loginType, String.valueOf(userId));
    }
}
