package sku.page;

import app.modules.search.cache.store.CacheFlusher;

/**
 * Posted once after the first successful refresh to flush the cache.
 */
public final class RefreshTrackRunnable implements Runnable {
    public static final RefreshTrackRunnable INSTANCE = new RefreshTrackRunnable();

    @Override
    public final void run() {
        CacheFlusher.flush();
    }
}
