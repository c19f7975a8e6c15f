package com.belrivo.framework.utils.permission;

/**
 * Told whether the permissions asked for were granted (the Grantor library's listener).
 */
public interface PermissionListener extends com.github.dfqin.grantor.PermissionListener {
}
