/*
 * Stand-in for DownloadManager of AppUpdate 2.x/3.x (com.azhon.appupdate.manager).
 * No registry serves the library. download() hands the apk to Android's own DownloadManager, which
 * saves it under the app's external Downloads folder with a notification; nothing is installed here.
 */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

public class DownloadManager {

    private static final String TAG = "AppUpdate.DownloadManager";
    private static DownloadManager manager;

    private final Context context;
    private String apkUrl = "";
    private String apkName = "";
    /**
     * Nothing in this stub reads this value. The library puts it on its own download notification,
     * while this stub's notification comes from the system DownloadManager.
     */
    private int smallIcon = -1;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        if (manager == null) {
            synchronized (DownloadManager.class) {
                if (manager == null) {
                    manager = new DownloadManager(context);
                }
            }
        }
        return manager;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public void download() {
        if (apkUrl == null || apkUrl.isEmpty() || apkName == null || apkName.isEmpty()) {
            Log.e(TAG, "apkUrl and apkName must be set before download()");
            return;
        }
        try {
            android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(apkUrl));
            request.setTitle(apkName);
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, apkName);
            android.app.DownloadManager system =
                    (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            long id = system.enqueue(request);
            Log.i(TAG, "download " + id + " queued: " + apkUrl);
        } catch (Exception e) {
            Log.e(TAG, "download could not start: " + apkUrl, e);
        }
    }
}
