/*
 * Holds static bodies that Java callers invoke with the callback as the first argument.
 */
package app.download.callback;

/** The default bodies of DownloadCallback's methods, as Kotlin interface defaults are called from Java. */
public final class DownloadCallbackDefaults {

    private DownloadCallbackDefaults() {
    }

    /** Byte counts become a percentage for onProgress(int). */
    public static void onProgress(DownloadCallback callback, long current, long total) {
        // An unknown total of 0 reports nothing; 512 of 2048 bytes reports 25.
        if (total > 0) {
            callback.onProgress((int) (current * 100 / total));
        }
    }
}
