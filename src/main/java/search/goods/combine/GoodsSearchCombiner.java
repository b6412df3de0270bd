/*
 * Starts three search calls for one keyword and merges their results into one SearchGoodsBundle
 * stream. Goods results are wrapped directly. Recommendations and filters are wrapped, and any
 * error they raise becomes Optional.absent(), so either can fail without stopping the page. The
 * zipped result is subscribed on the IO scheduler and delivered on the Android main thread.
 */
package search.goods.combine;

import com.google.common.base.Optional;
import com.lorvodex.lanbevio.search.net.LanbevioServices;
import com.lorvodex.net.api.XhsApi;

import java.util.List;

import app.core.platform.thread.SchedulerProvider;
import lanbevio.search.model.SearchGoodsResponse;
import lanbevio.search.model.SearchRecommendGoods;
import app.search.goods.SearchGoodsBundle;
import search.goods.filter.GoodsFilterData;
import search.helpers.SearchUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsSearchCombiner {

    /**
     * A null pageNum becomes 1, a null pageSize becomes 20 and a null trackId becomes an empty
     * string before the requests are sent.
     */
    public final Observable<SearchGoodsBundle> searchGoods(
            String keyword,
            String filters,
            Integer pageNum,
            Integer pageSize,
            String sort,
            String source,
            String searchId,
            int useSpellCheck,
            String trackId
    ) {

        // 256 marks the ninth argument as defaulted
        Observable<Optional<SearchGoodsResponse>> req1 = LanbevioServices.DefaultImpls
                .searchAllGoodsWithDefaults(
                        (LanbevioServices) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class),
                        keyword,
                        filters,
                        pageNum != null ? pageNum.intValue() : 1,
                        pageSize != null ? pageSize.intValue() : 20,
                        sort,
                        source,
                        searchId,
                        useSpellCheck,
                        null,
                        SearchUtils.INSTANCE.getLocationString(),
                        256,
                        null
                )
                .map(GoodsOptionalMapper.INSTANCE);

        // The recommendation request has an error fallback, so a failure here emits one absent
        // Optional rather than ending the zip.
        Observable<Optional<List<SearchRecommendGoods>>> req2 = ((LanbevioServices) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class))
                .getGoodsRecommends(
                        keyword,
                        searchId,
                        SearchUtils.INSTANCE.getLocationString(),
                        trackId == null ? "" : trackId
                )
                .map(RecommendOptionalMapper.INSTANCE)
                .onErrorResumeNext(Observable.just(Optional.absent()));

        // The filter request falls back the same way; the goods request above has no such
        // fallback, so its error fails the combined stream.
        Observable<Optional<GoodsFilterData>> req3 = ((LanbevioServices) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class))
                .searchGoodsFiltersRefactor(keyword, filters, source)
                .map(FiltersOptionalMapper.INSTANCE)
                .onErrorResumeNext(Observable.just(Optional.absent()));

        // zip pairs the n-th emission of each source and waits until all three have emitted, so
        // one bundle comes from the first item of each request.
        Observable<SearchGoodsBundle> combinedObservable = Observable.zip(req1, req2, req3,
                GoodsResultZipper.INSTANCE)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread());

        // This throws if the chained result is null, so callers always receive a non-null
        // Observable.
        Intrinsics.checkExpressionValueIsNotNull(combinedObservable, "Observable.zip(req1, req\u2026dSchedulers.mainThread())");
        return combinedObservable;
    }

}
