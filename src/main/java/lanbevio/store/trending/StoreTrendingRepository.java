/*
 * Loads the store trending data and turns it into the list of items the trending adapter shows.
 * fetchTrendingPageData requests the model on the IO scheduler, reorders its trending queries with
 * the held search config, and reports a success, empty or failure result on the caller's subject.
 * It then drops a response equal to the cached one, and on the main thread caches the new model
 * and assembles the UI list from it. The config used for reordering is whatever searchConfig holds
 * when a response arrives, which may be null.
 */
package lanbevio.store.trending;

import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.lanbevio.search.net.LanbevioServices;
import com.lorvodex.net.api.XhsApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.apm.trace.SnsRequestReporter.ApmSearchResultType;
import search.helpers.ErrorReporter;
import lanbevio.search.model.HotWord;
import lanbevio.search.model.StoreSearchCategories;
import lanbevio.search.model.StoreSearchQueries;
import lanbevio.search.model.StoreSearchTrending;
import search.page.FeedSource;
import app.search.trending.history.TrendingRearranger;
import app.core.platform.thread.SchedulerProvider;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provide trending data bean for search trending page
 */
public final class StoreTrendingRepository {
    /**
     * Tag for log
     */
    @NotNull
    public final String tag = "StoreTrendingRepository";

    /**
     * Last model delivered to the UI. It is both the filter's comparison point and the source
     * assembleStoreUIData reads.
     */
    @Nullable
    public StoreSearchTrending trendingData;

    /**
     * Passed to TrendingRearranger for each response; null until setSearchConfig is called.
     */
    @Nullable
    public SearchConfigBean searchConfig;

    @NotNull
    public final Observable<StoreSearchTrending> fetchStoreTrendingQueries(@NotNull final PublishSubject<ApmSearchResultType> subject) {
        Observable<StoreSearchTrending> observable = XhsApi.INSTANCE.getJarvisApi(LanbevioServices.class).
                getStoreSearchTrending(FeedSource.STORE_FEED.getStrValue())
                .doOnNext(new Consumer<StoreSearchTrending>() {
                    @Override
                    public final void accept(StoreSearchTrending itemData) {
                        ErrorReporter.logTagged(tag, "fetchStoreTrendingQueries doOnNext");
                        // Reordering is applied only when the trending wrap and its query list
                        // exist and the list is non-empty.
                        StoreSearchQueries trendingWrap = itemData.getTrendingWrap();
                        if (trendingWrap != null) {
                            List<HotWord> queries = trendingWrap.getQueries();
                            if (queries != null) {
                                if (queries.isEmpty()) {
                                    queries = null;
                                }
                                if (queries != null) {
                                    TrendingRearranger.rearrangeTrending(queries, getSearchConfig());
                                }
                            }
                        }
                        PublishSubject resultSubject = subject;
                        StoreSearchQueries trendingWrap1 = itemData.getTrendingWrap();
                        Collection queries;
                        ApmSearchResultType result;
                        // A result is reported for every response. It is success when the wrap has
                        // at least one query, and the empty-data result when the wrap or its
                        // queries are missing or empty, even if a category is present.
                        if (trendingWrap1 != null &&
                                (queries = trendingWrap1.getQueries()) != null &&
                                !queries.isEmpty()) {
                            result = ApmSearchResultType.RESULT_SUCCESS;
                        } else {
                            result = ApmSearchResultType.RESULT_CURRENT_PAGE_DATE_EMPTY;
                        }
                        resultSubject.onNext(result);
                    }
                })
                .onErrorReturn(new ErrorFallbackMapper(subject))
                .filter(new Predicate<StoreSearchTrending>() {
                            @Override
                            public final boolean test(StoreSearchTrending itemData) {
                                // Intrinsics.areEqual is a null-safe equals, so a response equal
                                // to the cached model is dropped and produces no new UI list. The
                                // empty fallback model also passes unless it equals the cached
                                // one.
                                return !Intrinsics.areEqual(itemData, getTrendingData());
                            }
                        });
        return observable;
    }

    @NotNull
    public final Observable<List<Object>> fetchTrendingPageData(@NotNull PublishSubject<ApmSearchResultType> subject) {
        ErrorReporter.logTagged(tag, "fetchTrendingPageData");
        Observable<List<Object>> observable = fetchStoreTrendingQueries(subject)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<StoreSearchTrending, List<Object>>() {
                    @NotNull
                    @Override
                    public List<Object> apply(StoreSearchTrending itemData) {
                        String logTag = tag;
                        StringBuilder sb = new StringBuilder();
                        sb.append("fetchTrendingPageData itemdata = ");
                        sb.append(itemData.getClass().getSimpleName());
                        ErrorReporter.logTagged(logTag, sb.toString());
                        // The cache must be updated before assembling, because assembleStoreUIData
                        // reads trendingData rather than taking the model as an argument.
                        setTrendingData(itemData);
                        return assembleStoreUIData();
                    }
                });
        return observable;
    }

    /**
     * Get currently cached trending queries data
     */
    @Nullable
    public final StoreSearchTrending getTrendingData() {
        return trendingData;
    }

    /**
     * Get reference of current search config bean
     */
    @Nullable
    public final SearchConfigBean getSearchConfig() {
        return searchConfig;
    }

    public final void setSearchConfig(@Nullable SearchConfigBean searchConfig) {
        this.searchConfig = searchConfig;
    }

    public final void setTrendingData(@Nullable StoreSearchTrending trendingData) {
        this.trendingData = trendingData;
    }

    /**
     * Builds the adapter list in a fixed order: the trending wrap first, then the category. Each
     * is added only if present, so the list holds zero, one or two items, and it is empty when no
     * model is cached.
     */
    public final List<Object> assembleStoreUIData() {
        ErrorReporter.logTagged(tag, "assembleStoreUIData");
        List<Object> list = new ArrayList<>();
        if (trendingData != null) {
            StoreSearchQueries trendingWrap = trendingData.getTrendingWrap();
            if (trendingWrap != null) {
                String tag = StoreTrendingRepository.this.tag;
                StringBuilder sb = new StringBuilder();
                sb.append("assemble Store Trending ");
                sb.append(trendingWrap);
                ErrorReporter.logTagged(tag, sb.toString());
                list.add(trendingWrap);
            }
        }
        if (trendingData != null) {
            StoreSearchCategories category = trendingData.getCategory();
            if (category != null) {
                // getItems must not return null here, since it is dereferenced.
                category.getItems().isEmpty();
                String tag = StoreTrendingRepository.this.tag;
                StringBuilder sb = new StringBuilder();
                sb.append("assemble category ");
                sb.append(category.getTitle());
                ErrorReporter.logTagged(tag, sb.toString());
                // The category is added whether or not its item list is empty.
                list.add(category);
            }
        }
        return list;
    }
}
