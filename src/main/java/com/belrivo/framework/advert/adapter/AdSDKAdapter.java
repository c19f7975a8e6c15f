/*
 * Shared base for the banner, splash, native and reward-video adapters. It keeps the placement an
 * adapter was built for and its creation time in seconds, returns the placement's app id and place
 * id, and checks two runtime permissions.
 */
package com.belrivo.framework.advert.adapter;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.belrivo.framework.advert.placement.AdSDKPlacement;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告adapter基类，各广告平台的adapter由此扩展
 */
public class  AdSDKAdapter {
    public final static int REQUEST_PERMISSION_RESULT = 1024;

    protected AdSDKPlacement mPlacement;
    protected long mTimeStamp;

    public AdSDKAdapter(AdSDKPlacement placement){
        mPlacement = placement;
        // Whole seconds since the epoch, truncated by integer division: 5,999 ms gives 5.
        mTimeStamp = System.currentTimeMillis() / 1000;
    }

    public AdSDKPlacement getPlacement(){
        return mPlacement;
    }

    /**
     * Reads through the placement, so a null placement given to the constructor fails here.
     */
    public String getAppId(){
        return mPlacement.getSdkappid();
    }

    public String getPlaceId(){
        return mPlacement.getSdkplacementid();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermission(Activity activity) {//判断是否具有权限
        // Below Android 6.0 permissions are granted at install, so nothing is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;// OK
        // Collects each denied permission; the result is true only when both phone state and
        // storage write are granted, and no request is made here.
        List<String> permissions = new ArrayList<>();
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.size() == 0) return true;// OK
        return false;
    }

    public long getTimeStamp(){
        return mTimeStamp;
    }
    /**
     * The constructor stores seconds, so pass seconds to keep values comparable.
     */
    public void setTimeStamp(long timeStamp){
        mTimeStamp = timeStamp;
    }
}
