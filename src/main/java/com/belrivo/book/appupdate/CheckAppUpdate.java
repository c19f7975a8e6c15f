/*
 * Compares the server's version string with the installed versionName to decide whether to offer
 * an update, then shows the matching dialog. checkAPPStatus asks CheckUpdateUtils for the latest
 * version. A higher major, or the same major with a higher minor, counts as forced and gets a
 * dialog with only a confirm button. A higher third part, or a higher fourth part when the first
 * three are equal, gives an optional update. Before downloading, both confirm handlers check that
 * the system download manager is enabled and otherwise open its settings page.
 */
package com.belrivo.book.appupdate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.belrivo.book.appupdate.bean.UpdateAppInfo;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.dialog.UpdatePopDialog;
import com.belrivo.framework.utils.LogUtils;

import java.util.List;

/**
 * 条件检测更新
 */


public class CheckAppUpdate {

    private Context myContext;
    /**
     * Installed versionName, read once in the constructor; it stays null if the package lookup
     * fails.
     */
    private String myVersion;

    public CheckAppUpdate(Context context) {
        this.myContext = context;

        try {
            myVersion = this.myContext.getApplicationContext().getPackageManager().getPackageInfo(this.myContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * When isNoUpdateTips is true, the "already latest" dialog appears both when no newer version
     * exists and when the request fails; otherwise both cases stay silent.
     */
    public void checkAPPStatus(final boolean isNoUpdateTips) {
        CheckUpdateUtils.checkUpdate(new CheckUpdateUtils.CheckCallBack() {
            @Override
            public void onSuccess(UpdateAppInfo.UpdateInfo updateInfo) {
                String downurl = updateInfo.getUpdateurl();//apk下载路径
                String content = "";
                if (!TextUtils.isEmpty(updateInfo.getUpgradeinfo())) {
                    content += updateInfo.getUpgradeinfo();
                }
                // The package name is later passed as appName, which becomes the downloaded file's
                // name.
                String appInfo = myContext.getPackageName();
                boolean isForce = false;
                boolean isDownload = false;
                // The dot is wrapped in a character class because split takes a regex and a bare
                // "." matches any character. Both strings need at least three numeric parts, or
                // indexing or parseInt throws; the fourth is compared only when both have one.
                String[] serverVer = updateInfo.getServerVersion().split("[.]");
                String[] nativeVer = myVersion.split("[.]");
                //强更
                if (Integer.parseInt(serverVer[0]) >= Integer.parseInt(nativeVer[0])) {
                    if (Integer.parseInt(serverVer[0]) > Integer.parseInt(nativeVer[0])) {
                        isForce = true;
                    }
                    if (Integer.parseInt(serverVer[0]) == Integer.parseInt(nativeVer[0]) && Integer.parseInt(serverVer[1]) > Integer.parseInt(nativeVer[1])) {
                        isForce = true;
                    }
                }
                //更新
                if (!isForce) {
                    if (Integer.parseInt(serverVer[0]) == Integer.parseInt(nativeVer[0]) && Integer.parseInt(serverVer[1]) == Integer.parseInt(nativeVer[1])
                            && (Integer.parseInt(serverVer[2]) > Integer.parseInt(nativeVer[2])
                            || Integer.parseInt(serverVer[2]) == Integer.parseInt(nativeVer[2]) && serverVer.length > 3 && nativeVer.length > 3
                            && Integer.parseInt(serverVer[3]) > Integer.parseInt(nativeVer[3]))) {
                        isDownload = true;
                    }
                }
                LogUtils.d("isForce: " + isForce + ", isDowmload: " + isDownload);
                if (isForce) {
                    forceUpdate(myContext, appInfo, downurl, "发现新版本", updateInfo.getServerVersion(), content);
                } else if (isDownload) {
                    normalUpdate(myContext, appInfo, downurl, "发现新版本", updateInfo.getServerVersion(), content);
                } else {
                    if (isNoUpdateTips) {
                        noneUpdate(myContext);
                    }
                }
            }

            @Override
            public void onError() {
                if (isNoUpdateTips) {
                    noneUpdate(myContext);
                }
            }
        });

    }

    /**
     * 强制更新（不能取消）
     *
     * @param context
     * @param appName    apk文件名
     * @param downUrl    下载url
     * @param title      标题
     * @param version    服务端版本号
     * @param updateInfo 更新信息
     */
    private void forceUpdate(final Context context, final String appName, final String downUrl, String title, String version, final String updateInfo) {
        // The null cancel text leaves the forced dialog without a "later" button, and onCancel
        // does nothing.
        UpdatePopDialog.alert(context, title, version, updateInfo, null, "立即更新", null, new UpdatePopDialog.OnAlertDialogListener() {
            @Override
            public void onConfirm(Object O) {
                if (!canDownloadState()) {
                    showDownloadSetting();
                    return;
                }
                // Uses the field context, which is the same object passed in by checkAPPStatus.
                AppInnerDownLoder.downLoadApk(myContext, downUrl, appName, updateInfo);
            }

            @Override
            public void onCancel(Object O) {

            }
        });
    }

    /**
     * 正常更新
     *
     * @param context
     * @param appName    apk文件名
     * @param downUrl    下载url
     * @param title      标题
     * @param version    服务端版本号
     * @param updateInfo 更新信息
     */
    private void normalUpdate(final Context context, final String appName, final String downUrl, final String title, String version, final String updateInfo) {
        UpdatePopDialog.alert(context, title, version, updateInfo, null, "立即更新", "暂不更新", new UpdatePopDialog.OnAlertDialogListener() {
            @Override
            public void onConfirm(Object O) {
                if (!canDownloadState()) {
                    showDownloadSetting();
                    return;
                }
                // Unlike the forced path, the optional update hands off to DownLoadApk and also
                // passes the dialog title.
                DownLoadApk.download(myContext, downUrl, appName, title, updateInfo);
            }

            @Override
            public void onCancel(Object O) {

            }
        });
    }

    /**
     * 服务端版本号没有变化
     *
     * @param context
     */
    private void noneUpdate(Context context) {
        // The dialog has a single confirm button and no listener.
        AlertPopDialog.alert(context, "版本更新", "当前已是最新版本，无版本更新信息！", null, "确定", null, null);
    }

    /**
     * 打开下载管理程序的应用详情设置
     */
    private void showDownloadSetting() {
        // Package name of the system download manager, whose app-details settings page is opened.
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        // Only starts the activity when something resolves the intent, which avoids
        // ActivityNotFoundException.
        if (intentAvailable(intent)) {
            myContext.startActivity(intent);
        }
    }

    private boolean intentAvailable(Intent intent) {
        PackageManager packageManager = myContext.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * 判断下载管理程序是否可用
     */
    private boolean canDownloadState() {
        try {
            // A package that does not exist makes this call throw; the catch then reports the
            // download manager as unusable. Default and enabled states return true.
            int state = myContext.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                    state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED ||
                    state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


}
