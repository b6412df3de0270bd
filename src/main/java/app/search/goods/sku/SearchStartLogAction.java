/*
 * Stops the GoodsEntity fetch trace. searchGoods runs it in doFinally, whether the stream
 * completes, fails or is disposed.
 */
package app.search.goods.sku;

import app.apm.trace.PageTraceReporter;

import io.reactivex.functions.Action;

public final class SearchStartLogAction implements Action {
    public static final SearchStartLogAction INSTANCE = new SearchStartLogAction();

    @Override
    public void run() {
        PageTraceReporter pageTraceReporter = PageTraceReporter.INSTANCE;
        pageTraceReporter.stopFetchData("GoodsEntity");
    }
}
