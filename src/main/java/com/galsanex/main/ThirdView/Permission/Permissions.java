/*
 * Returns true only for a non-empty array in which every result equals PERMISSION_GRANTED; an
 * empty array gives false, and a null array throws.
 */
package com.galsanex.main.ThirdView.Permission;

import android.content.pm.PackageManager;

public abstract class Permissions {

    /**
     * 检查权限是否全部通过
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length >= 1) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
