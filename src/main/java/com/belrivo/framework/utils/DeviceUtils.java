/*
 * Reads device facts from Build, the package manager and the secure settings, with getMyDeviceId
 * falling back to an id kept in SharedPreferencesUtil.
 */
package com.belrivo.framework.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device and app version facts.
 */
public class DeviceUtils {

    private static final String KEY_DEVICE_ID = "device_uuid";

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package name that can't be found gives an empty version name rather than an
            // exception.
            return "";
        }
    }

    /**
     * The device's id: its ANDROID_ID, or where there is none a random id made once and kept.
     */
    public static String getMyDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!StringUtils.isEmpty(id)) {
            return id;
        }
        // The fallback id is a UUID's 32 hex characters without dashes, stored under
        // KEY_DEVICE_ID, so later calls return the same value.
        id = SharedPreferencesUtil.getInstance().getString(KEY_DEVICE_ID);
        if (StringUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SharedPreferencesUtil.getInstance().putString(KEY_DEVICE_ID, id);
        }
        return id;
    }
}
