/*
 * Loads the trending search page by combining two network requests, trending queries and a
 * leaderboard entry, into one list of display items. fetchTrendingPage merges fetchTrendingQueries
 * and fetchBillboard. It stores each arriving result in queryData or trendingData and rebuilds the
 * list with buildItems, so those two fields are state shared between the steps. Each request
 * replaces its own errors with an empty result. The query request also reports success, empty or
 * failure to a caller-supplied subject.
 */
package lanbevio.trending.controller;

import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.lanbevio.search.net.LanbevioServices;
import com.lorvodex.net.api.XhsApi;

import java.util.ArrayList;
import java.util.List;

import app.apm.trace.SnsRequestReporter.ApmSearchResultType;
import lanbevio.search.core.SessionManager;
import search.helpers.ErrorReporter;
import lanbevio.search.model.SearchTrending;
import app.search.rank.BillboardData;
import app.search.rank.BillboardList;
import app.search.rank.ImageInfo;
import app.search.rank.RankEntryList;
import search.page.FeedSource;
import app.search.trending.history.TrendingRearranger;
import app.core.platform.thread.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * 几件事情 1、特色词 2、热门榜
 */
public final class TrendingRepository {
    
    public final String tag = "SnsTrendingRepository";
    /**
     * Latest trending queries, written from fetchTrendingPage through setQueryData and read by
     * buildItems; null until the first query response arrives.
     */
    public SearchTrending queryData;
    public SearchConfigBean searchConfig;
    /**
     * Latest leaderboard result; buildItems reads it, and the filter in fetchBillboard compares
     * new responses against it.
     */
    public BillboardList trendingData;
    
    public final Observable<SearchTrending> fetchTrendingQueries(final PublishSubject<ApmSearchResultType> subject) {
        LanbevioServices lanbevioApi = (LanbevioServices) XhsApi.getEdithApi(LanbevioServices.class);
        FeedSource trendType =  FeedSource.EXPLORE_FEED;
        Observable<SearchTrending> result = lanbevioApi.getSnsSearchTrending(trendType.getStrValue()).doOnNext(new Consumer<SearchTrending>() {
            @Override
            public final void accept(SearchTrending it) {
                List queries = it.getQueries();
                // An empty list is skipped, so rearrangeTrending only sees lists with at least one
                // query; the searchConfig passed along stays null until setSearchConfig is called.
                List options = !queries.isEmpty() ? queries : null;
                if (options != null) {
                    TrendingRearranger.rearrangeTrending(options, getSearchConfig());
                }
                PublishSubject<ApmSearchResultType> resultSubject = subject;
                boolean hasQueries = !it.getQueries().isEmpty();
                ApmSearchResultType resultType;
                // A response with queries reports RESULT_SUCCESS; an empty one still flows
                // downstream but reports RESULT_CURRENT_PAGE_DATE_EMPTY.
                if (hasQueries) {
                    resultType = ApmSearchResultType.RESULT_SUCCESS;
                } else {
                    resultType = ApmSearchResultType.RESULT_CURRENT_PAGE_DATE_EMPTY;
                }

                resultSubject.onNext(resultType);
            }
        }).onErrorReturn(new Function<Throwable, SearchTrending>() {
            @Override
            public SearchTrending apply(Throwable it) {
                // Because it sits after doOnNext, this also catches an exception thrown while
                // rearranging; it reports RESULT_FAILURE and emits an empty SearchTrending, which
                // buildItems then leaves out because its query list is empty.
                subject.onNext(ApmSearchResultType.RESULT_FAILURE);
                return new SearchTrending("", "", new ArrayList<>(), null);
            }
        });
        return result;
    }

    public final void setSearchConfig(SearchConfigBean configBean) {
        this.searchConfig = configBean;
    }

    public final void setQueryData(SearchTrending queryData) {
        this.queryData = queryData;
    }

    public final Observable<BillboardList> fetchBillboard() {
        Observable<BillboardList> data = ((LanbevioServices) XhsApi.getEdithApi(LanbevioServices.class)).getLeadboardEntranceData(SessionManager.getSessionId()).map(new Function<RankEntryList, BillboardList>() {
            @Override
            public BillboardList apply(RankEntryList it) {
                return new BillboardList(it);
            }
        }).onErrorReturn(new Function<Throwable, BillboardList>() {
            @Override
            public BillboardList apply(Throwable it) {
                // Any request error becomes a fallback BillboardList built without a list, so the
                // merged stream keeps going instead of failing.
                return new BillboardList((List)null, 1, (DefaultConstructorMarker)null);
            }
        }).filter(new Predicate<BillboardList>() {
            @Override
            public final boolean test(BillboardList it) {
                // Drops a result equal to the billboard already held, so an unchanged leaderboard,
                // including a repeated fallback, causes no rebuild; the equals-based comparison
                // also handles a null trendingData.
                return !Intrinsics.areEqual(it, trendingData);
            }
        });
        return data;
    }

    public final Observable<List<Object>> fetchTrendingPage(final PublishSubject<ApmSearchResultType> subject) {
        ErrorReporter.logTagged(this.tag, "fetchTrendingPageData trendType = " + FeedSource.EXPLORE_FEED);
        // mergeDelayError emits each response as it arrives; work is subscribed on the background
        // scheduler but mapped on the main thread, so the field writes below happen on the main
        // thread.
        Observable<List<Object>> observable = Observable.mergeDelayError(this.fetchTrendingQueries(subject), this.fetchBillboard()).subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread()).map(new Function<Object, List<Object>>() {
            @Override
            public final List<Object> apply(Object itemData) {
                // Each emission rebuilds the whole list, so a subscriber gets up to two lists: for
                // example, queries arriving first give [queries], and a banner arriving next gives
                // [queries, banner entry].
                if (itemData instanceof BillboardList) {
                    trendingData = (BillboardList) itemData;
                } else if (itemData instanceof SearchTrending) {
                    setQueryData((SearchTrending) itemData);
                }
                return buildItems();
            }
        });
        return observable;
    }

    public final List<Object> buildItems() {
        // Items keep a fixed order: the SearchTrending first when it has at least one query, then
        // the leaderboard's first entry when it qualifies as a banner.
        final List<Object> items = new ArrayList<>();
        final SearchTrending trending = this.queryData;
        if (trending != null) {
            List queries = trending.getQueries();
            List nonEmptyQueries = !queries.isEmpty() ? queries : null;
            if (nonEmptyQueries != null) {
                items.add(trending);
            }
        }
        final BillboardList billboard = this.trendingData;
        if (billboard != null) {
            List trendingList = billboard.getList();
            if (trendingList != null) {
                BillboardData firstEntry = (BillboardData) CollectionsKt.firstOrNull(trendingList);
                if (firstEntry != null) {
                    // only a banner entry with a non-empty image url is shown
                    boolean isBanner = false;
                    if (Intrinsics.areEqual(firstEntry.getType(), "banner")) {
                        ImageInfo imageInfo = firstEntry.getImageInfo();
                        if (imageInfo != null) {
                            CharSequence url = imageInfo.getUrl();
                            if (url != null && url.length() > 0) {
                                isBanner = true;
                            }
                        }
                    }

                    if (isBanner) {
                        items.add(firstEntry);
                    }
                }
            }
        }

        return items;
    }

    public final SearchConfigBean getSearchConfig() {
        return searchConfig;
    }

    public final SearchTrending getQueryData() {
        return queryData;
    }

}
