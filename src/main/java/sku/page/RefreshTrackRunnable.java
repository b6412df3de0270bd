/*
 * Stateless singleton task that calls CacheFlusher.flush; refreshData posts it through
 * DelayedTaskRunner after the first successful load only.
 */
package sku.page;

import lib.common.alioth.cache.CacheFlusher;

public final class RefreshTrackRunnable implements Runnable {
    public static final RefreshTrackRunnable INSTANCE = new RefreshTrackRunnable();

    @Override
    public final void run() {
        CacheFlusher.flush();
    }
}
