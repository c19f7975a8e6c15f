/*
 * Asks the server for the latest version and compares it with the installed versionName to show a
 * forced update dialog, an optional update dialog, or nothing. checkAPPStatus starts the request
 * through CheckUpdateUtils. Its success callback parses both dotted versions and picks the dialog,
 * and its error callback shows a dialog saying the app is already current. Before a download
 * starts, the dialog buttons check that the system downloads provider is enabled, and if it is not
 * they open its settings screen.
 */
package com.galsanex.main.appupdate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.galsanex.main.appupdate.bean.UpdateAppInfo;

import java.util.List;

public class CheckAppUpdate {
    /**
     * versionName of the installed app, read once in the constructor and compared segment by
     * segment with the server version.
     */
    private String myVersion;

    private static CheckAppUpdate instance;

    private Context myContext;
    /**
     * Each dialog method replaces this with a new Builder, so the builder passed to the
     * constructor is not the one shown.
     */
    private AlertDialog.Builder mDialog;


    public CheckAppUpdate(Context mContext, AlertDialog.Builder _mdialog) {
        myContext = mContext;
        mDialog = _mdialog;
        try {
            PackageInfo packageInfo = myContext.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(myContext.getPackageName(), 0);
            myVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    public void checkAPPStatus() {
        CheckUpdateUtils.checkUpdate(new CheckUpdateUtils.CheckCallBack() {

            @Override
            public void onSuccess(UpdateAppInfo updateInfo) {
                String downUrl = updateInfo.data.getUpdateurl();
                boolean isForce = false;
                boolean isDowmload = false;
                // The default message names both versions, and a non-empty upgrade text from the
                // server replaces it.
                String updateinfo = "当前版本为："
                        + myVersion + ",最新版本："
                        + updateInfo.data.getServerVersion()
                        + ",是否更新？";
                if (!TextUtils.isEmpty(updateInfo.data.getUpgradeinfo())){
                    updateinfo = updateInfo.data.getUpgradeinfo();
                }
                String appName = "uubook";
                String title = "发现新版本";
                String[] VSion = updateInfo.data.getServerVersion().split("[.]");
                String[] LSion = myVersion.split("[.]");
                if (Integer.parseInt(VSion[0]) >= Integer.parseInt(LSion[0])) {
                    if (Integer.parseInt(VSion[0]) > Integer.parseInt(LSion[0])) {
                        isForce = true;
                    }
                    if (Integer.parseInt(VSion[0]) == Integer.parseInt(LSion[0])
                            && Integer.parseInt(VSion[1]) > Integer.parseInt(LSion[1])) {
                        isForce = true;
                    }
                }
                if (!isForce && Integer.parseInt(VSion[0]) == Integer.parseInt(LSion[0])
                        && Integer.parseInt(VSion[1]) == Integer.parseInt(LSion[1])
                        && (Integer.parseInt(VSion[2]) > Integer.parseInt(LSion[2])
                        || Integer.parseInt(VSion[2]) == Integer.parseInt(LSion[2])
                        && Integer.parseInt(VSion[3]) > Integer.parseInt(LSion[3]))) {
                    isDowmload = true;
                }
                // Equal or lower server versions leave both flags false, so no dialog appears.
                if (isForce) {
                    forceUpdate(myContext,
                            appName,
                            downUrl,
                            title,
                            updateinfo);
                } else if (isDowmload) {
                    normalUpdate(myContext,
                            appName,
                            downUrl,
                            title,
                            updateinfo);
                }
            }

            @Override
            public void onError() {
                // A failed request is shown to the user as already being on the latest version.
                noneUpdate(myContext);
            }

        });
    }

    /**
     * 强制更新
     */
    private void forceUpdate(Context context,
                             final String appName,
                             final String downUrl,
                             final String title,
                             final String updateinfo) {
        // The forced dialog has no decline button and cannot be cancelled with back or an outside
        // tap.
        mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(title);
        mDialog.setMessage(updateinfo);
        mDialog.setPositiveButton("立即更新",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the downloads provider is disabled, the user is sent to its settings
                        // instead of the download starting.
                        if (!canDownloadState()) {
                            showDownloadSetting();
                        } else {
                            AppInnerDownLoder.downLoadApk(myContext, downUrl, appName, updateinfo);
                        }
                    }
                }).setCancelable(false).create().show();
    }

    /**
     * 普通更新
     */
    private void normalUpdate(Context context,
                              final String appName,
                              final String downUrl,
                              final String title,
                              final String updateinfo) {
        mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(title);
        mDialog.setMessage(updateinfo);
        mDialog.setPositiveButton("立即更新",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!canDownloadState()) {
                            showDownloadSetting();
                        } else {
                            // The optional path goes through DownLoadApk.download, which does not
                            // enqueue again while an earlier download is still pending or running.
                            DownLoadApk.download(myContext, downUrl, appName, title, updateinfo);
                        }
                    }
                })
                .setNegativeButton("暂不更新",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).create().show();
    }

    /*
     * 已是最新版本
     */
    private void noneUpdate(Context context) {
        mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle("版本更新")
                .setMessage("当前已是最新版本无需更新")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).create().show();
    }

    private void showDownloadSetting() {
        // Opens the application details screen of the system downloads provider so the user can
        // enable it again; the activity starts only when something resolves the intent.
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        if (intentAvailable(intent)) {
            myContext.startActivity(intent);
        }

    }

    /**
     * True when at least one activity matches the intent with the default category, which keeps
     * startActivity from being called with no handler.
     */
    private boolean intentAvailable(Intent intent) {
        PackageManager packageManager = myContext.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Returns false for any of the three disabled states and whenever the lookup throws, for
     * example when the package is absent; the default and enabled states return true.
     */
    private boolean canDownloadState() {
        try {

            int state = myContext.getPackageManager()
                    .getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
