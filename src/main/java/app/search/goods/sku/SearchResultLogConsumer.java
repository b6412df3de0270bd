package app.search.goods.sku;

import app.apm.trace.PageTraceReporter;

import o.a.g0.c_2;
import o.a.i0.g_2;

public final class SearchResultLogConsumer<T> implements g_2<c_2> {

    public final String searchId;

    public SearchResultLogConsumer(String searchId) {
        this.searchId = searchId;
    }

    public void logResult(c_2 disposable) {
        PageTraceReporter pageTraceReporter = PageTraceReporter.INSTANCE;
        pageTraceReporter.startFetchData("GoodsEntity", searchId);
    }

    /**
     * Starts the "GoodsEntity" trace under this searchId and ignores the disposable;
     * SearchResultLogAction stops that key.
     */
    @Override
    public void accept(c_2 disposable) {
        logResult(disposable);
    }
}
