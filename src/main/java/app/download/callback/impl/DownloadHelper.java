/*
 * Queues one task on the executor that runs a DownloadRequest to the file's folder and name, then
 * reports the outcome to the callback. Every callback runs on the executor's thread, starting with
 * onStart.
 */
package app.download.callback.impl;

import java.io.File;
import java.util.concurrent.Executor;

import app.download.callback.DownloadCallback;
import app.share.download.core.request.DownloadRequest;

/** Downloads a URL to a file path on the given threads, reporting to a DownloadCallback. */
public final class DownloadHelper {

    private DownloadHelper() {
    }

    public static void download(Executor downloader, final String url, String tag, final String dir,
                                final DownloadCallback callback, final String filePath) {
        downloader.execute(new Runnable() {
            @Override
            public void run() {
                File target = new File(filePath);
                callback.onStart();
                DownloadRequest request = new DownloadRequest.DownloadRequestBuilder(url,
                        target.getParent() != null ? target.getParent() : dir, target.getName()).build();
                if (request.execute()) {
                    long length = target.length();
                    // Reports the final size as both counts, which the default percentage turns
                    // into 100 when the file is non-empty.
                    callback.onProgress(length, length);
                    callback.onFinished(target.getAbsolutePath());
                } else if (request.getErrorCode() == DownloadRequest.ERROR_CANCELLED) {
                    callback.onCancel();
                } else {
                    callback.onError(request.getErrorMessage());
                }
            }
        });
    }

    /** The Kotlin default-argument form: bit 32 leaves the last argument unset. */
    public static void download(Executor downloader, String url, String tag, String dir, DownloadCallback callback,
                                String filePath, Object extra, int mask, Object marker) {
        download(downloader, url, tag, dir, callback, filePath);
    }
}
