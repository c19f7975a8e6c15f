/*
 * Wraps the system DownloadManager in a single shared instance. startDownload queues an apk
 * download with a completion notification and returns its id, and getDownloadStatus looks that id
 * up again to read its status. Callers keep the id between the two calls.
 */
package com.belrivo.book.appupdate;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * Thin helper over the system DownloadManager: starts an apk download into the app's download
 * folder and reads back a download's status.
 */
public class FileDownloadManager {
    private static FileDownloadManager instance;

    private final Context context;
    private final DownloadManager downloadManager;

    private FileDownloadManager(Context context) {
        // Stores the application context, so the shared instance never keeps an activity alive;
        // only the context from the first caller is used.
        this.context = context.getApplicationContext();
        this.downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static synchronized FileDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileDownloadManager(context);
        }
        return instance;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * @return the download id
     */
    public long startDownload(String uri, String title, String description, String appName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uri));
        // The notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        // Saved in the app's own external Downloads folder as appName plus .apk; for example,
        // appName reader gives reader.apk.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
        return downloadManager.enqueue(request);
    }

    /**
     * @return the DownloadManager.STATUS_* of the download, or -1 when it is unknown
     */
    public int getDownloadStatus(long downloadId) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        // -1 lies outside the STATUS_* values, so it marks a missing cursor and, further down, an
        // id with no row.
        if (cursor == null) {
            return -1;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // The cursor is closed on every path, including when getColumnIndexOrThrow throws
            // because the status column is missing.
            cursor.close();
        }
        return -1;
    }
}
