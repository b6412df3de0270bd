/*
 * On subscription to searchGoods, starts the GoodsEntity fetch trace tagged with the stored search
 * id. logStart ignores the disposable, and SearchStartLogAction stops the trace under the same
 * key.
 */
package app.search.goods.sku;

import app.apm.trace.PageTraceReporter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SearchStartLogConsumer<T> implements Consumer<Disposable> {
    public final String searchId;

    public SearchStartLogConsumer(String searchId) {
        this.searchId = searchId;
    }

    public void logStart(Disposable disposable) {
        PageTraceReporter pageTraceReporter = PageTraceReporter.INSTANCE;
        pageTraceReporter.startFetchData("GoodsEntity", searchId);
    }

    @Override
    public void accept(Disposable disposable) {
        logStart(disposable);
    }
}
