// Stand-in for the downloader library's manager: HTTP downloads into a folder on a thread pool, callbacks on the main thread.
package a.a.a.a;

import a.a.a.b.b_2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One download per URL; a stop keeps the partial file (a new start begins again from 0), a cancel
 * deletes it without a callback.
 */
public class g {

    /** onError codes: 1 the connection or the file failed (I/O), 2 the server answered a non-2xx status. */
    public static final int ERROR_IO = 1;
    public static final int ERROR_HTTP = 2;

    private static final String TAG = "Downloader";

    private static g sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor mExecutor =
            new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private final Map<String, Task> mTasks = new ConcurrentHashMap<>();
    private volatile boolean mDebug;

    private g() {
        mExecutor.allowCoreThreadTimeOut(true);
    }

    public static synchronized g a(Context context) {
        if (sInstance == null) {
            sInstance = new g();
        }
        return sInstance;
    }

    /** Logs each download's steps when true. */
    public void a(boolean debug) {
        mDebug = debug;
    }

    /** The number of downloads that run at once. */
    public void a(int maxTasks) {
        if (maxTasks > mExecutor.getMaximumPoolSize()) {
            mExecutor.setMaximumPoolSize(maxTasks);
            mExecutor.setCorePoolSize(maxTasks);
        } else {
            mExecutor.setCorePoolSize(maxTasks);
            mExecutor.setMaximumPoolSize(maxTasks);
        }
    }

    /** Starts downloading url into dir, under the URL's last path segment. */
    public void a(String url, String dir, final b_2 listener) {
        Task task = new Task(url, dir, listener);
        mTasks.put(url, task);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPrepare();
            }
        });
        mExecutor.execute(task);
    }

    /** Stops the download of url; its listener gets onStop. */
    public void a(String url) {
        Task task = mTasks.get(url);
        if (task != null) {
            task.stop(false);
        }
    }

    /** Stops the download of url and deletes its file. */
    public void b(String url) {
        Task task = mTasks.remove(url);
        if (task != null) {
            task.stop(true);
        }
    }

    private void log(String msg) {
        if (mDebug) {
            Log.d(TAG, msg);
        }
    }

    private class Task implements Runnable {
        final String url;
        final b_2 listener;
        final File file;
        boolean running;
        volatile boolean stopped;
        boolean delete;

        Task(String url, String dir, b_2 listener) {
            this.url = url;
            this.listener = listener;
            this.file = new File(dir, Uri.parse(url).getLastPathSegment());
        }

        synchronized void stop(boolean delete) {
            stopped = true;
            this.delete |= delete;
            if (!running && delete) {
                file.delete();
            }
        }

        @Override
        public void run() {
            synchronized (this) {
                if (stopped) {
                    if (!delete) {
                        postStop(0);
                    }
                    return;
                }
                running = true;
            }
            int done = 0;
            HttpURLConnection conn = null;
            try {
                log("start " + url);
                conn = (HttpURLConnection) new URL(url).openConnection();
                int code = conn.getResponseCode();
                if (code / 100 != 2) {
                    fail(ERROR_HTTP, "HTTP " + code + " " + url);
                    return;
                }
                final int length = conn.getContentLength();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(file.getName(), url, length);
                    }
                });
                file.getParentFile().mkdirs();
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    while (!stopped && (n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        final int progress = done;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } catch (IOException e) {
                fail(ERROR_IO, e.toString());
                return;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            synchronized (this) {
                running = false;
                if (stopped) {
                    log("stop " + url + " at " + done);
                    if (delete) {
                        file.delete();
                    } else {
                        postStop(done);
                    }
                    return;
                }
            }
            log("finish " + url + " -> " + file);
            mTasks.remove(url, this);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(file);
                }
            });
        }

        private void fail(final int code, final String message) {
            log("error " + code + " " + message);
            synchronized (this) {
                running = false;
            }
            mTasks.remove(url, this);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(code, message);
                }
            });
        }

        private void postStop(final int progress) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStop(progress);
                }
            });
        }
    }
}
