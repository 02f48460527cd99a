/*
 * Holds one download's URL, title and description, and execute hands them to the system
 * DownloadManager. Each call to execute enqueues a separate download.
 */
package com.quarero.tinbeiparcel.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 用系统DownloadManager下载安装包到公共Download目录，完成后通知栏可见。
 */
public class ApkDownLoad {

    private final Context mContext;
    private final String mUrl;
    private final String mTitle;
    private final String mDescription;

    public ApkDownLoad(Context context, String url, String title, String description) {
        mContext = context;
        mUrl = url;
        mTitle = title;
        mDescription = description;
    }

    public void execute() {
        // Uri.parse does no validation; DownloadManager.Request throws IllegalArgumentException
        // unless the scheme is http or https.
        Uri uri = Uri.parse(mUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(mTitle);
        request.setDescription(mDescription);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is named after the last path segment: a path ending in /files/app.apk saves as
        // app.apk in the public Download directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
