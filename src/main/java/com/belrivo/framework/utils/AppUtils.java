package com.belrivo.framework.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The application context, and values that differ by build flavour.
 */
public class AppUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context sAppContext;

    /**
     * The running application, found through the process's ActivityThread.
     */
    @SuppressLint("PrivateApi")
    public static Context getAppContext() {
        if (sAppContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                sAppContext = (Context) app;
            } catch (Exception e) {
                LogUtils.e("AppUtils", "getAppContext,E=" + e);
            }
        }
        return sAppContext;
    }

    /**
     * A flavour value: the manifest's meta-data of that name, else the string resource of that
     * name, else defValue.
     */
    public static String getFlavorsString(Context context, String name, String defValue) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(name) != null) {
                return String.valueOf(metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("AppUtils", "getFlavorsString,E=" + e);
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name.toLowerCase(), "string", context.getPackageName());
        }
        return id != 0 ? context.getString(id) : defValue;
    }
}
