package app.search.goods.sku;

import app.apm.trace.PageTraceReporter;

import o.a.g0.c_2;
import o.a.i0.g_2;

/**
 * Starts the "GoodsEntity" trace under this searchId and ignores the disposable;
 * SearchStartLogAction stops the same key.
 */
public final class SearchStartLogConsumer<T> implements g_2<c_2> {
    public final String searchId;

    public SearchStartLogConsumer(String searchId) {
        this.searchId = searchId;
    }

    public void logStart(c_2 disposable) {
        PageTraceReporter pageTraceReporter = PageTraceReporter.INSTANCE;
        pageTraceReporter.startFetchData("GoodsEntity", searchId);
    }

    @Override
    public void accept(c_2 disposable) {
        logStart(disposable);
    }
}
