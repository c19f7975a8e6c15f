/*
 * Grants named permissions by the logged-in user's type, and for the login permission starts the
 * login screen and parks the listener until publishGranted reports the outcome. Requests are keyed
 * by a unique millisecond string, which is passed to the login activity and later used to find and
 * remove the waiting listener.
 */
package com.belrivo.book.util.UserUtil;

import android.content.Context;

import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.utils.permission.PermissionListener;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     @desc ： 权限判断工具类
 * </pre>
 */
public final class PermissionLoginUtil {

    public static final String PERMISSION_NAME_LOGIN = "LOGIN";
    public static final String GRANT_KEY = "GRANT_KEY";

    /**
     * Maps a minimum user type to the names it grants; only type 0 and above get LOGIN.
     */
    private static Map<Integer, String[]> mPermissionList = new HashMap<Integer, String[]>() {
        {
            put(0, new String[]{PERMISSION_NAME_LOGIN});
        }
    };

    private static HashMap<String, PermissionListener> mListenerMap = new HashMap<>();

    /**
     * 发布授权通过或被拒的消息
     *
     * @param requestKey
     * @param permissionName
     * @param isPermit
     */
    public static void publishGranted(String requestKey, String permissionName, boolean isPermit) {
        if (StringUtils.isEmpty(requestKey) || StringUtils.isEmpty(permissionName)) {
            return;
        }

        PermissionListener listener = mListenerMap.remove(requestKey);
        if (listener == null) {
            return;
        }

        if (isPermit) {
            listener.permissionGranted(new String[]{permissionName});
        } else {
            listener.permissionDenied(new String[]{permissionName});
        }
    }

    public static boolean hasPermission(String permissionName) {
        UserInfo userInfo = LoginUtil.getInstance().getUserInfo();
        int userType = -1;
        // Without a user, or with a null type, the type stays -1, below every key, so nothing is
        // granted.
        if (userInfo != null && LoginUtil.getInstance().getUserInfo().getUtype() != null) {
            userType = LoginUtil.getInstance().getUserInfo().getUtype();
        }
        for (Map.Entry<Integer, String[]> entry : mPermissionList.entrySet()) {
            // Entries whose minimum exceeds the user's type are skipped; for example, utype 0
            // passes key 0 and receives LOGIN.
            if (entry.getKey() > userType) {
                continue;
            }
            String[] permissionNames = entry.getValue();
            for (String s : permissionNames) {
                if (permissionName.equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void requestPermission(Context context, String permissionName, PermissionListener listener) {
        if (hasPermission(permissionName)) {
            listener.permissionGranted(new String[]{permissionName});
            return;
        }

        // Names other than LOGIN that fail hasPermission end here with no callback.
        if (permissionName.equals(PERMISSION_NAME_LOGIN)) {
            long requestTime = System.currentTimeMillis();
            // Bumps the millisecond key until it is free, so two requests in the same millisecond
            // get distinct keys, such as "1000" and "1001".
            while (mListenerMap.containsKey(String.valueOf(requestTime))) {
                requestTime++;
            }
            String requestKey = String.valueOf(requestTime);
            mListenerMap.put(requestKey, listener);
            // The listener waits in the map until publishGranted is called with this same key.
            UiKitUtil.startLoginActivityAndGrant(context, requestKey);
        }

    }
}
