/*
 * The calls a download makes, from its start through progress to its finish, error or cancel.
 */
package app.download.callback;

/** Hears how a DownloadHelper download goes. */
public interface DownloadCallback {
    void onStart();

    void onProgress(int progress);

    void onProgress(long current, long total);

    void onFinished(String path);

    void onError(String msg);

    void onCancel();
}
