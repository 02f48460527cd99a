/*
 * Events DownloadService sends to bound listeners; onStart fires for both prepare and start, and
 * progress arrives already divided by 1024 twice.
 */
package com.quarero.tinbeiparcel.base.download;

public interface DownloadListener {
    void onFinish(String programId);

    void onStart(String programId);

    void onStop(String programId);

    void onProgressChanged(String programId, int progress);
}
