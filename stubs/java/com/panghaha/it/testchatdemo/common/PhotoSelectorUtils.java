// A small replacement of the chat module's PhotoSelectorUtils, written from the app's calls.
package com.panghaha.it.testchatdemo.common;

import android.app.Activity;
import android.content.Intent;

import com.panghaha.it.testchatdemo.activity.CameraActivity;
import com.panghaha.it.testchatdemo.activity.PhotoSelectorActivity;

public class PhotoSelectorUtils {

    /** Opens the picture picker; it returns RESULT_OK with the chosen paths under "select_result". */
    public static void choosePhoto(Activity activity, int requestCode, int maxCount) {
        Intent intent = new Intent(activity, PhotoSelectorActivity.class);
        intent.putExtra(PhotoSelectorActivity.EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the camera screen; a photo comes back with result code 1000 and its bytes under "picture". */
    public static void startCamera(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), requestCode);
    }
}
