// A stand-in for the Umeng SDK (com.umeng) that lets the app run: analytics records nothing, share and sign-in report failure.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
