/*
 * Keeps one process-wide set of ShareCallbacks and forwards each shared Uri to all of them.
 */
package share.screenshot;

import android.net.Uri;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's screenshot shares: pages add a ShareCallback (adding one twice keeps one), remove it again, and hear of
 * each screenshot share sent (app.share.sharing.screenshot.ScreenshotShare reports them).
 */
public final class ShareCenter {
    public static final ShareCenter INSTANCE = new ShareCenter();

    /**
     * Iteration runs over a snapshot, so a callback may add or remove listeners during onShared
     * without disturbing the loop.
     */
    private final CopyOnWriteArraySet<ShareCallback> listeners = new CopyOnWriteArraySet<>();

    private ShareCenter() {
    }

    public void addListener(ShareCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(ShareCallback listener) {
        listeners.remove(listener);
    }

    public void onShared(Uri uri) {
        // Listeners are called in the order they were added, on the caller's thread; an exception
        // from one stops the rest.
        for (ShareCallback listener : listeners) {
            listener.onShared(uri);
        }
    }
}
