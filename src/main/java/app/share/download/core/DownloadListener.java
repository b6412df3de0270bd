/*
 * Both callbacks are empty by default, so a subclass overrides only what it needs and reads
 * failure details from the request.
 */
package app.share.download.core;

import app.share.download.core.request.DownloadRequest;

/** Told once whether a DownloadRequest saved its file. */
public abstract class DownloadListener {

    public void onSuccess(DownloadRequest request) {
    }

    public void onFailure(DownloadRequest request) {
    }
}
