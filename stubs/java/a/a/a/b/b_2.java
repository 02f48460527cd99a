// Stand-in for the downloader library's task listener: every callback arrives on the main thread; the defaults do nothing.
package a.a.a.b;

import java.io.File;

public class b_2 {

    public void onPrepare() {
    }

    /** The connection is open; length is the Content-Length, -1 when unknown. */
    public void onStart(String fileName, String url, int length) {
    }

    /** Bytes written so far. */
    public void onProgress(int progress) {
    }

    /** Stopped on request after this many bytes. */
    public void onStop(int progress) {
    }

    public void onFinish(File file) {
    }

    public void onError(int errCode, String message) {
    }
}
