package com.belrivo.framework.utils.permission;

import android.Manifest;
import android.content.Context;

/**
 * Runtime permissions: the listener hears at once when they are granted already, else after the
 * user has answered the system's request (shown by the Grantor library's PermissionActivity).
 */
public class PermissionManager {

    /**
     * @param tip the dialog that leads to the settings when a permission is refused; null for none
     */
    public static void checkAndRequestPermission(Context context, String[] permissions, PermissionListener listener,
                                                 PermissionsUtil.TipInfo tip) {
        PermissionsUtil.requestPermission(context, listener, permissions, tip != null, tip);
    }

    /**
     * As checkAndRequestPermission, with a dialog that gives message when a permission is refused.
     */
    public static void requestPermission(Context context, String[] permissions, String message, PermissionListener listener) {
        PermissionsUtil.requestPermission(context, listener, permissions, true,
                new PermissionsUtil.TipInfo(null, message, null, null));
    }

    public static void requestCamera(Context context, PermissionListener listener) {
        PermissionsUtil.requestPermission(context, listener, new String[]{Manifest.permission.CAMERA}, false, null);
    }
}
