package com.belrivo.framework.utils.permission;

/**
 * Permission checks and requests of the Grantor library, e.g. hasPermission(context, permission).
 */
public class PermissionsUtil extends com.github.dfqin.grantor.PermissionsUtil {
}
