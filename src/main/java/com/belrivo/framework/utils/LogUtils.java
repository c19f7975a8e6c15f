/*
 * Forwards debug and error messages to android.util.Log, under TAG unless a tag is given;
 * String.valueOf turns a null message into the text "null".
 */
package com.belrivo.framework.utils;

import android.util.Log;

/**
 * Log calls with the app's default tag.
 */
public class LogUtils {

    private static final String TAG = "BookLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
