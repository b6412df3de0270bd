/*
 * Shared runnable that, when run, ends the trending-page trace in SearchPerfTracer.
 */
package app.nearby.trending;

import app.apm.trace.SearchPerfTracer;

public final class TrendingRefreshRunnable implements Runnable {
    public static final TrendingRefreshRunnable INSTANCE = new TrendingRefreshRunnable();

    public final void run() {
        SearchPerfTracer.instance.endTrendingTrace();
    }
}
