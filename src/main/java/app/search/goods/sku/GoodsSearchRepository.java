/*
 * Builds the goods search streams on the service returned by XhsApi.getJarvisApi. searchGoods
 * makes one request, rejects violation responses, shapes the page with SkuResultMapper and maps
 * failures to items with GoodsErrorMapper, all wrapped in start and stop trace calls.
 * searchGoodsCount returns the raw response with only thread switching. searchGoodsWithFilters
 * runs the goods request and the filter-group request side by side and merges their lists into one
 * stream.
 */
package app.search.goods.sku;

import com.lorvodex.lanbevio.search.net.LanbevioServices;
import com.lorvodex.net.api.XhsApi;

import java.util.List;

import lanbevio.search.model.SearchItemsResponse;
import app.core.platform.thread.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class GoodsSearchRepository {
    public static final GoodsSearchRepository INSTANCE = new GoodsSearchRepository();

    public final Observable<List<Object>> searchGoods(String keyword,
        String filters, int page, int pageSize, String sort,
        String source, String searchId, int firstOption,
        int secondOption) {
        // Operators after observeOn, including the violation check and the mapping, run on the
        // main thread. onErrorReturn sits after both, so an exception thrown by either becomes a
        // single list item and the stream completes.
        Observable result = ((LanbevioServices) XhsApi.getJarvisApi(LanbevioServices.class))
                .searchGoodsEntity(keyword, filters, page, pageSize, sort, source, searchId, firstOption, secondOption)
                .subscribeOn(SchedulerProvider.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SearchStartLogConsumer(
                        searchId))
                .doOnNext(SkuViolationChecker.INSTANCE)
                .map(new SkuResultMapper(
                        pageSize))
                .onErrorReturn(GoodsErrorMapper.INSTANCE)
                .doFinally(SearchStartLogAction.INSTANCE);
        return result;
    }

    /**
     * There is no error mapping here, so a failed request reaches the subscriber as onError.
     */
    public final Observable<SearchItemsResponse> searchGoodsCount(String keyword,
       String filters, int page, String source, int firstOption,
       int secondOption) {
        // the service takes the last two values in reverse order
        Observable result = ((LanbevioServices) XhsApi.getJarvisApi(LanbevioServices.class))
                .searchGoodsEntityCount(keyword, filters, page, source, secondOption, firstOption)
                .subscribeOn(SchedulerProvider.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    /**
     * Here the violation check and FilterResultMapper sit inside the goods source, before merging.
     * Each source has its own onErrorReturn, so a failed filter request yields an empty list while
     * goods items still arrive. Merge passes the lists on in arrival order.
     */
    public final Observable<List<Object>> searchGoodsWithFilters(String keyword,
        String filters, int page, int pageSize, String sort,
        String source, String searchId, int firstOption,
        int secondOption) {
        // goods results and filter groups arrive in one stream, errors delayed to the end
        Observable merged = Observable.merge(((LanbevioServices) XhsApi.getJarvisApi(LanbevioServices.class))
                .searchGoodsEntity(keyword, filters, page, pageSize, sort, source, searchId, firstOption, secondOption)
                .doOnNext(FilterViolationChecker.INSTANCE)
                .map(new FilterResultMapper(
                        pageSize))
                .onErrorReturn(FilterErrorMapper.INSTANCE),
                ((LanbevioServices) XhsApi.getJarvisApi(LanbevioServices.class))
                        .searchGoodsEntityFilterRefactor(keyword, filters, source)
                        .map(FilterTagGroupMapper.INSTANCE)
                        .onErrorReturn(EmptyListErrorMapper.INSTANCE));
        // The trace start and stop wrap the merged stream, so the trace spans both requests and
        // stops once both finish or the subscriber disposes.
        Observable result = merged
                .subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SearchResultLogConsumer(
                        searchId))
                .doFinally(SearchResultLogAction.INSTANCE);
        return result;
    }
}
