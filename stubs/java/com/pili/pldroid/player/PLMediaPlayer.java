// Stand-in for the PLDroid player's PLMediaPlayer: no audio output; it reads the WAV header at the URL for the duration and runs a clock.
package com.pili.pldroid.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The position runs on SystemClock.uptimeMillis while started and stops at the duration, where
 * onCompletion follows. All callbacks arrive on the main looper.
 */
public class PLMediaPlayer {

    /** onError's code for media that could not be read. */
    public static final int ERROR_CODE_IO = -5;

    public interface OnPreparedListener {
        void onPrepared(PLMediaPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer player);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer player, int what);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private String mUrl;
    /** Bumped by reset/release so results of an earlier prepare are dropped. */
    private volatile int mGeneration;
    private long mDuration;
    private boolean mStarted;
    /** The position when the clock last (re)started, and that moment in uptime. */
    private long mBasePosition;
    private long mBaseUptime;

    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            mBasePosition = mDuration;
            mStarted = false;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(PLMediaPlayer.this);
            }
        }
    };

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setDataSource(String url) throws IOException {
        mUrl = url;
    }

    /** Reads the media's header on a background thread, then posts onPrepared or onError. */
    public void prepareAsync() {
        final String url = mUrl;
        final int generation = mGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long duration;
                try {
                    duration = readWavDuration(url);
                } catch (final IOException e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == mGeneration && mOnErrorListener != null) {
                                mOnErrorListener.onError(PLMediaPlayer.this, ERROR_CODE_IO);
                            }
                        }
                    });
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation == mGeneration) {
                            mDuration = duration;
                            if (mOnPreparedListener != null) {
                                mOnPreparedListener.onPrepared(PLMediaPlayer.this);
                            }
                        }
                    }
                });
            }
        }, "PLMediaPlayer-prepare").start();
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mBaseUptime = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    /**
     * Jumps at once, clamped to the duration, and no seek-complete callback follows, whereas the
     * PLDroid player seeks asynchronously and reports the end of a seek to its seek-complete
     * listener.
     */
    public void seekTo(long msec) {
        mBasePosition = Math.min(msec, mDuration);
        mBaseUptime = SystemClock.uptimeMillis();
        if (mStarted) {
            scheduleCompletion();
        }
    }

    public boolean isPlaying() {
        return mStarted;
    }

    public long getCurrentPosition() {
        if (!mStarted) {
            return mBasePosition;
        }
        return Math.min(mDuration, mBasePosition + SystemClock.uptimeMillis() - mBaseUptime);
    }

    public long getDuration() {
        return mDuration;
    }

    public void reset() {
        mGeneration++;
        mHandler.removeCallbacks(mCompletion);
        mUrl = null;
        mStarted = false;
        mDuration = 0;
        mBasePosition = 0;
    }

    public void release() {
        reset();
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
    }

    private void scheduleCompletion() {
        mHandler.removeCallbacks(mCompletion);
        mHandler.postDelayed(mCompletion, mDuration - mBasePosition);
    }

    /** Duration in ms from a RIFF/WAVE header: the data chunk's size over the fmt chunk's byte rate. */
    private static long readWavDuration(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " " + url);
            }
            DataInputStream in = new DataInputStream(conn.getInputStream());
            byte[] id = new byte[4];
            in.readFully(id);
            readLE(in);
            byte[] wave = new byte[4];
            in.readFully(wave);
            if (!"RIFF".equals(new String(id, "US-ASCII")) || !"WAVE".equals(new String(wave, "US-ASCII"))) {
                throw new IOException("not a WAV file: " + url);
            }
            long byteRate = 0;
            while (true) {
                in.readFully(id);
                long size = readLE(in);
                String chunk = new String(id, "US-ASCII");
                if ("data".equals(chunk)) {
                    if (byteRate == 0) {
                        throw new IOException("no fmt chunk before data: " + url);
                    }
                    return size * 1000 / byteRate;
                }
                long skip = size + (size & 1);
                if ("fmt ".equals(chunk)) {
                    in.readFully(new byte[8]);
                    byteRate = readLE(in);
                    skip -= 12;
                }
                in.readFully(new byte[(int) skip]);
            }
        } finally {
            conn.disconnect();
        }
    }

    /** An unsigned little-endian 32-bit value. */
    private static long readLE(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt()) & 0xffffffffL;
    }
}
