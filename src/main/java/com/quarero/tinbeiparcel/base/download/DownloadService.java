/*
 * Runs downloads handed to g and mirrors each callback into the database through DownloadHelper
 * and out to registered listeners. A download begins when a "download.start" intent arrives,
 * normally sent by DownloadHelper.start after that program's row has been inserted. Clients bind
 * to reach the instance through DownloadBinder, then add listeners, check isDownloading, or call
 * stop or cancelDownloading. mDownloadingSet holds program ids from the prepare or start callback
 * until the stop, error or finish callback, or a manual stop or cancel.
 */
package com.quarero.tinbeiparcel.base.download;

import a.a.a.a.g;
import a.a.a.b.b_2;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DownloadService extends Service {

    /**
     * Created in onCreate; listeners stay registered until removeDownloadListener is called for
     * them.
     */
    List<DownloadListener> mCallbacks;
    /**
     * Created in onCreate and set to null in onDestroy.
     */
    HashSet<String> mDownloadingSet;

    /**
     * programId and url are captured by the anonymous callback, so each download updates only its
     * own row and listener events.
     */
    private void download(final String programId, final String url) {
        g downloadManager = g.a(this);
        b_2 downloadCallback = new b_2() {
            @Override
            public void onError(int errCode, String message) {
                super.onError(errCode, message);
                // Any error code other than 101 marks the row stopped; with code 101 the row keeps
                // its current status, but the id still leaves the set and listeners still receive
                // onStop.
                if (101 != errCode) {
                    DownloadHelper.getInstance().onError(programId);
                }
                mDownloadingSet.remove(programId);
                for (DownloadListener callback : mCallbacks) {
                    callback.onStop(programId);
                }
            }

            @Override
            public void onFinish(File localFile) {
                super.onFinish(localFile);
                DownloadHelper.getInstance().onFinish(programId, localFile.getAbsolutePath());
                mDownloadingSet.remove(programId);
                for (DownloadListener callback : mCallbacks) {
                    callback.onFinish(programId);
                }
            }

            @Override
            public void onPrepare() {
                super.onPrepare();
                DownloadHelper.getInstance().onPrepare(programId);
                mDownloadingSet.add(programId);
                for (DownloadListener callback : mCallbacks) {
                    callback.onStart(programId);
                }
            }

            @Override
            public void onProgress(int downloadProgress) {
                super.onProgress(downloadProgress);
                // Integer division by 1024 twice, so 5,000,000 becomes 4 and any value below
                // 1,048,576 becomes 0.
                downloadProgress = downloadProgress / 1024 / 1024;
                DownloadHelper.getInstance().onProgress(programId, downloadProgress);
                for (DownloadListener callback : mCallbacks) {
                    callback.onProgressChanged(programId, downloadProgress);
                }
            }

            @Override
            public void onStart(String fileName, String fileUrl, int progress) {
                super.onStart(fileName, fileUrl, progress);
                DownloadHelper.getInstance().onStart(programId);
                mDownloadingSet.add(programId);
                for (DownloadListener callback : mCallbacks) {
                    callback.onStart(programId);
                }
            }

            @Override
            public void onStop(int progress) {
                super.onStop(progress);
                DownloadHelper.getInstance().onStop(programId);
                mDownloadingSet.remove(programId);
                for (DownloadListener callback : mCallbacks) {
                    callback.onStop(programId);
                }
            }
        };

        // Files go to a "download" folder under the app's cache directory.
        downloadManager.a(url, getCacheDir() + "/download", downloadCallback);
    }


    public void addDownloadListener(DownloadListener downloadListener) {
        mCallbacks.add(downloadListener);
    }

    public void cancelDownloading(String programID, String url) {
        // The row is deleted whatever its status, and listeners receive no notice, unlike stop.
        g.a(this).b(url);
        mDownloadingSet.remove(programID);
        DownloadHelper.getInstance().deleteDownloadingProgram(programID);
    }

    public boolean isDownloading(String programId) {
        return mDownloadingSet.contains(programId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mCallbacks = new ArrayList<>();
        mDownloadingSet = new HashSet<>();
        // Every unfinished row has its progress zeroed when the service is created, while its
        // status stays as it was.
        DownloadHelper.getInstance().resetAllDownloadingProgress();
        //下载配置
        g.a(this).a(false);
        g.a(this).a(10);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDownloadingSet.clear();
        mDownloadingSet = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the "download.start" action starts a download; the extra keys match those set in
        // DownloadHelper.start.
        if (intent != null && intent.getAction().equals("download.start")) {
            String programId = intent.getStringExtra("programId");
            String url = intent.getStringExtra("url");
            download(programId, url);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void removeDownloadListener(DownloadListener downloadListener) {
        mCallbacks.remove(downloadListener);
    }

    /**
     * Unlike cancelDownloading, the row is kept and marked stopped, unless it is already finished,
     * and listeners receive onStop.
     */
    public void stop(String programId, String url) {
        g.a(this).a(url);
        mDownloadingSet.remove(programId);
        DownloadHelper.getInstance().onStop(programId);
        for (DownloadListener callback : mCallbacks) {
            callback.onStop(programId);
        }
    }

    /**
     * Lets bound clients cast the returned IBinder and call the service's public methods directly.
     */
    public class DownloadBinder extends Binder {
        final DownloadService service;

        public DownloadBinder(DownloadService downloadService) {
            this.service = downloadService;
        }

        public DownloadService getService() {
            return service;
        }
    }
}
