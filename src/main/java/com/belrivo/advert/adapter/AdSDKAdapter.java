/*
 * Base for every ad adapter, holding the SDK app id, placement id and a creation timestamp in
 * seconds. It also offers a runtime permission check that subclasses or callers run before loading
 * ads.
 */
package com.belrivo.advert.adapter;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class AdSDKAdapter {
    /**
     * Request code passed to requestPermissions; the activity's permission result callback
     * receives this value.
     */
    public  final static int REQUEST_PERMISSION_RESULT = 1024;

    protected String mAppId;
    protected String mPlaceId;
    protected long mTimeStamp;

    public AdSDKAdapter(String appId, String placeId) {
        mAppId = appId;
        mPlaceId = placeId;
        mTimeStamp = System.currentTimeMillis()/1000;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getPlaceId() {
        return mPlaceId;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkAndRequestPermission(Activity activity) {
        boolean result = true;
        // Below API 23 permissions are granted at install, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // Returns false whenever a request was issued; the grant result arrives later through
            // the activity callback, not through this return value.
            if (permissions.size() > 0) {
                String[] permissionsNeedRequest = new String[permissions.size()];
                permissions.toArray(permissionsNeedRequest);  // 将 list中元素 全部放入了 array 中
                activity.requestPermissions(permissionsNeedRequest, REQUEST_PERMISSION_RESULT);
                result = false;
            }
        }
        return result;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.mTimeStamp = timeStamp;
    }
}
