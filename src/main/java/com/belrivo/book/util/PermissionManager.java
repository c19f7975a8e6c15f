/*
 * Requests runtime permissions through PermissionsUtil and shows a settings tip when they are
 * denied.
 */
package com.belrivo.book.util;

import android.content.Context;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

public class PermissionManager {

    /**
     * 申请权限，被拒绝时用 tip 提示用户去设置里打开
     */
    public static void requestPermission(Context context, String[] permissions, String tip, PermissionListener listener) {
        // The title and button labels are fixed here; only the message comes from the caller.
        PermissionsUtil.requestPermission(context, listener, permissions, true,
                new PermissionsUtil.TipInfo("提示", tip, "取消", "设置"));
    }
}
