/*
 * Starts an APK download through FileDownloadManager and keeps its download id in the default
 * shared preferences under "extra_download_id", so a later call can tell whether that download is
 * still in flight. download checks the stored id first: it either leaves an active download alone
 * or drops the old entry and starts over. start enqueues the download and records the new id. Two
 * private helpers read package info from a downloaded archive and test whether it is a newer build
 * of the running app.
 */
package com.belrivo.book.appupdate;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

public class DownLoadApk {
    public static final String TAG = DownLoadApk.class.getSimpleName();

    /**
     * 真正开始下载Apk
     */
    public static void download(Context con, String url, String apkname,
                                String title, String description) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(con);
        // -1 means no download is recorded; once the key is removed, the lookup falls back to this
        // same default.
        long last = sp.getLong("extra_download_id", -1);
        FileDownloadManager fdm = FileDownloadManager.getInstance(con);
        if (last != -1) {
            int d = fdm.getDownloadStatus(last);
            // Pending or running means a download is still active, so nothing new is started;
            // every other status, including successful or paused, goes to the else branch, which
            // removes the old entry, clears the key and enqueues again.
            if (d == DownloadManager.STATUS_PENDING
                    || d == DownloadManager.STATUS_RUNNING) {
                // 已有下载任务在进行时不重新下载
            } else {
                // 失败的下载的处理方案是删除，并重新下载
                fdm.getDownloadManager().remove(last);
                sp.edit().remove("extra_download_id").commit();
                start(con, url, title, description, apkname);
            }
        } else {
            start(con, url, title, description, apkname);
        }
    }

    public static void start(Context con, String url, String title,
                             String apkname) {
        // Overload that reuses apkname as the description.
        start(con, url, title, apkname, apkname);
    }

    private static void start(Context con, String url, String title,
                              String description, String apkname) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(con);
        FileDownloadManager fdm = FileDownloadManager.getInstance(con);
        long downloadId = fdm.startDownload(url, title, description, apkname);
        Log.d(TAG, "apk start download " + downloadId);
        // commit writes synchronously, so a download call made right after this one already reads
        // the new id.
        sp.edit().putLong("extra_download_id", downloadId).commit();
    }

    /**
     * 获取apk程序信息[packageName,versionName...]
     *
     * @param path    apk path
     */
    private static PackageInfo getApkInfo(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        // Parses the archive file at path without installing it; the result is null when the file
        // cannot be read as a package.
        PackageInfo info = pm.getPackageArchiveInfo(path,
                PackageManager.GET_ACTIVITIES);
        if (info == null) {
            info = null;
        }
        return info;
    }

    /**
     * 比较下载apk的信息，判断其版本是否高于当前应用
     *
     * @return boolean
     */
    private static boolean compare(PackageInfo info, Context mContext) {
        if (info == null) {
            return false;
        }
        String packageName = mContext.getPackageName();
        // Only an archive of this same package counts; for example, archive versionCode 12 against
        // installed 11 returns true, while equal codes or another package return false.
        if (info.packageName.equals(packageName)) {
            try {
                PackageInfo packInfo = mContext.getPackageManager()
                        .getPackageInfo(packageName, 0);
                if (info.versionCode > packInfo.versionCode) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
