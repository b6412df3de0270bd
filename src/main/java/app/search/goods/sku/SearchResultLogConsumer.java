/*
 * Starts the GoodsEntity fetch trace, tagged with the search id, when searchGoodsWithFilters is
 * subscribed. The disposable is ignored, and SearchResultLogAction later stops the trace under the
 * same key.
 */
package app.search.goods.sku;

import app.apm.trace.PageTraceReporter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SearchResultLogConsumer<T> implements Consumer<Disposable> {

    public final String searchId;

    public SearchResultLogConsumer(String searchId) {
        this.searchId = searchId;
    }

    public void logResult(Disposable disposable) {
        PageTraceReporter pageTraceReporter = PageTraceReporter.INSTANCE;
        pageTraceReporter.startFetchData("GoodsEntity", searchId);
    }

    @Override
    public void accept(Disposable disposable) {
        logResult(disposable);
    }
}
