/*
 * Downloads an update package over HTTP into the app's external downloads directory, checks that
 * it carries this app's package name and signing certificates, then hands it to the system
 * installer. downLoadApk shows a non-cancelable horizontal progress dialog and runs the work on a
 * new thread. On that thread, downloadApkFile checks storage, streams the bytes through
 * downloadFile while updating the dialog in kilobytes, and verifies the result with
 * matchesInstalledSignature. Only after that check passes does installApk launch the install
 * intent. The same dialog object travels through these calls and is dismissed at the end of both
 * the success and the failure path.
 */
package com.belrivo.book.appupdate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.galsanex.main.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

/**
 * apk下载安装
 */


public class AppInnerDownLoder {

    private static final String TAG = "AppInnerDownLoder";
    /**
     * Public path under the external storage root, computed once when the class is loaded.
     */
    public static final String SD_FOLDER = Environment.getExternalStorageDirectory() + "/wmyd/";
    /**
     * 下载apk
     *
     * @param mContext
     * @param downURL    下载路径
     * @param appName    自定义app名
     * @param updateInfo
     */
    public static void downLoadApk(final Context mContext, final String downURL, final String appName, String updateInfo) {
        final ProgressDialog pd;    //进度条对话框
        pd = new ProgressDialog(mContext);
        pd.setCancelable(false);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage(mContext.getResources().getString(R.string.app_down_process));
        pd.setTitle(mContext.getResources().getString(R.string.app_down_title));
        pd.show();
        // The download runs off the main thread because Android rejects network I/O on the UI
        // thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = downloadApkFile(mContext, downURL, appName, pd);
                    // Waits one second between a verified download and the install intent; an
                    // interrupt here is an Exception and lands in the failure branch below.
                    sleep(1000);
                    installApk(mContext, file);
                    // Reached only after startActivity returned, so the dialog stays up until the
                    // installer has been requested.
                    pd.dismiss(); //结束掉进度条对话框
                } catch (Exception e) {
                    // Every failure ends here: no storage, a network error or a failed signature
                    // check. The failure text, set on the main thread, stays visible for three
                    // seconds before the dialog closes. An interrupt during that wait is ignored.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            pd.setMessage(mContext.getResources().getString(R.string.app_down_status_failed));
                        }
                    });
                    try {
                        sleep(3000);
                    } catch (Exception e1) {
                    }
                    pd.dismiss();
                    Log.e(TAG, "download ex=" + e);
                }
            }
        }.start();
    }

    /**
     * Throws IOException when external storage is not mounted; otherwise downloads to a path built
     * from appName, and on a signature mismatch deletes the file before throwing, so a rejected
     * package is not left on disk.
     */
    private static File downloadApkFile(Context context, String downUrl, String appName, ProgressDialog pd) throws Exception {
        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/" + appName + ".apk");
            file = downloadFile(downUrl, file, pd);
            if (!matchesInstalledSignature(context, file)) {
                file.delete();
                throw new IOException("安装包签名校验失败");
            }
        } else {
            throw new IOException("未发现有SD卡");
        }
        return file;
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private static boolean matchesInstalledSignature(Context context, File apkFile) {
        // Reads the package name and signatures straight from the downloaded archive; null means
        // the file could not be parsed as a package.
        PackageManager manager = context.getPackageManager();
        PackageInfo archive = manager.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] own = installed.signatures;
            Signature[] other = archive.signatures;
            // A missing or empty certificate list for the installed app fails the check, because
            // two empty sets would otherwise compare equal.
            if (own == null || other == null || own.length == 0) {
                return false;
            }
            // Comparing as sets ignores order and duplicates, so installed {A,B} matches archive
            // {B,A}, while {A} against {A,B} fails.
            return new HashSet<Signature>(Arrays.asList(own)).equals(new HashSet<Signature>(Arrays.asList(other)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * 下载
     */
    public static File downloadFile(String downUrl, File file, ProgressDialog pd) throws Exception {
        URL url = null;
        InputStream is = null;
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        url = new URL(downUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Both the connect and the read give up after ten seconds, throwing to the caller.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.connect();
        int contentLength = conn.getContentLength();//获取文件的字节数
        if (pd != null) {
            // The progress bar counts whole kilobytes: 5,242,880 bytes gives a max of 5120. An
            // unknown length (-1) gives a max of 0.
            pd.setMax(contentLength / 1024);
        }//设置进度条最大值
        is = conn.getInputStream();//获取文件输入流
        // Removes any file already at this path before writing the new download.
        if (file.exists()) {
            file.delete();
        }
        fos = new FileOutputStream(file);
        bis = new BufferedInputStream(is);
        byte[] buffer = new byte[1024];
        int len;
        int total = 0;
        // Copies in 1024-byte chunks, and progress is the running total in whole kilobytes: after
        // 3000 bytes it is 2.
        while ((len = bis.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
            total += len;
            if (pd != null) {
                pd.setProgress(total / 1024);
            }
        }
        fos.flush();
        fos.close();
        bis.close();
        is.close();
        return file;
    }

    /**
     * 安装应用
     * @param context
     * @param apkFile
     */
    private static void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Android 7.0 以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            //Android 7.0 以下
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * 获取本地版本号
     *
     * @param context
     * @return
     */
    private static double getLocalVersion(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG,
                    "获取应用程序版本失败，原因：" + e.getMessage());
            return 0;
        }
        String version = info.versionName;
        return Double.valueOf(version);
    }

    /**
     * 字节bytes转为KB或MB，保留两位小数
     */
    public static String bytes2kb(long bytes) {
        // First divides by one mebibyte, rounding up to two decimals, and uses MB only when the
        // result exceeds 1. For example, 1,048,577 bytes gives 1.01MB. Exactly 1,048,576 gives
        // 1.0, which falls through to 1024.0KB, and 524,288 gives 512.0KB.
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP).floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP).floatValue();
        return (returnValue + "KB");
    }




}
