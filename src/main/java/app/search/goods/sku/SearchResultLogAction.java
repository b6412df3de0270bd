/*
 * Ends the GoodsEntity fetch trace on PageTraceReporter. searchGoodsWithFilters runs it in
 * doFinally, after completion, error or disposal.
 */
package app.search.goods.sku;

import app.apm.trace.PageTraceReporter;

import io.reactivex.functions.Action;

public final class SearchResultLogAction implements Action {
    public static final SearchResultLogAction INSTANCE = new SearchResultLogAction();

    @Override
    public void run() {
        PageTraceReporter pageTraceReporter = PageTraceReporter.INSTANCE;
        pageTraceReporter.stopFetchData("GoodsEntity");
    }
}
