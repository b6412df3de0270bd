/*
 * Drives the trending hot list page from onAttach: binders for the trending words and the
 * billboard banner are registered, their taps become trending actions, matching placeholder
 * configs go to the repository, and loadTrendingPage starts the request whose every emission
 * replaces the whole list. The first trending word goes out through two channels, a plain title
 * subject and a position-keyed observer. Subscriptions end with the controller through
 * AutoDispose, and impression tracking runs from attach until detach.
 */
package lanbevio.trending.controller;

import android.os.Bundle;

import com.lorvodex.foundation.framework.v2.BaseController;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.lanbevio.search.recommend.trending.item.sns.TrendingBannerItemBinder;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.uber.autodispose.AutoDispose;

import java.util.List;

import app.apm.trace.SnsRequestReporter.ApmSearchResultType;
import app.search.rank.BillboardData;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Reflection;
import lanbevio.recommend.hot.HotListAggregationAdapter;
import lanbevio.search.model.HotWord;
import lanbevio.search.model.SearchActionType;
import lanbevio.search.model.SearchTrending;
import lanbevio.search.trending.tracking.TrendingImpressionTracker;
import search.helpers.ErrorReporter;
import search.page.RecommendPosition;
import search.page.TrendingSearchAction;

/**
 * The trending hot list page: loads the trending words and the billboard banner, shows them, and
 * turns a tapped word or banner into a trending search action for the search page. The first
 * trending word is handed on as the fallback search word of the empty search box. Every field is
 * set by DaggerSearchConfigComponent before attach.
 */
public final class TrendingPageController extends BaseController<TrendingPagePresenter, TrendingPageController, TrendingPageRouter> {
    public MultiTypeAdapter adapter;
    public TrendingRepository repository;
    public TrendingImpressionTracker trackHelper;
    public XhsActivity activity;
    public BehaviorSubject<TrendingSearchAction> trendingActionSubject;
    /**
     * A PublishSubject: the first word reaches only subscribers present when it is sent, with no
     * replay for later ones.
     */
    public PublishSubject<String> firstTrendingQueriesTitleSubject;
    public RecommendPosition stackType;
    public Observer<Pair<RecommendPosition, String>> firstTrendingQueriesObserver;
    public BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> placeHolderSubject;
    /** Load results (success, empty, failure) of the trending words request. */
    public final PublishSubject<ApmSearchResultType> loadResults = PublishSubject.create();
    /**
     * Last first word sent; null until a page with words arrives.
     */
    private String firstTitleSent;

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        HotListAggregationAdapter wordsBinder = new HotListAggregationAdapter();
        TrendingBannerItemBinder bannerBinder = new TrendingBannerItemBinder();
        adapter.register(Reflection.getOrCreateKotlinClass(SearchTrending.class), wordsBinder);
        adapter.register(Reflection.getOrCreateKotlinClass(BillboardData.class), bannerBinder);
        getPresenter().setAdapter(adapter);
        wordsBinder.getSubject().as(AutoDispose.autoDisposable(this)).subscribe(clicked -> {
            HotWord word = clicked.getFirst();
            trendingActionSubject.onNext(new TrendingSearchAction(word.getLink(), word.getTitle(), SearchActionType.TRENDING, clicked.getSecond(), word.getWordRequestId()));
        }, ErrorReporter::logThrowable);
        bannerBinder.getClickSubject().as(AutoDispose.autoDisposable(this)).subscribe(banner -> {
            // A banner without a title sends an empty title instead of null; banner actions always
            // carry 0 and an empty request id.
            String title = banner.getTitle() != null ? banner.getTitle() : "";
            trendingActionSubject.onNext(new TrendingSearchAction(banner.getLink(), title, SearchActionType.BILLBOARD, 0, ""));
        }, ErrorReporter::logThrowable);
        // The search box's placeholder of this page's position puts its word first in the list.
        placeHolderSubject.filter(pair -> pair.getFirst() == stackType).as(AutoDispose.autoDisposable(this))
                .subscribe(pair -> repository.setSearchConfig(pair.getSecond()), ErrorReporter::logThrowable);
        // The placeholder subscription above comes first, and since placeHolderSubject is a
        // BehaviorSubject, a matching config already emitted is given to the repository before
        // this request starts.
        loadTrendingPage();
        trackHelper.bindImpressions(getPresenter().getView(), adapter);
    }

    @Override
    public void onDetach() {
        trackHelper.stopImpressionTracking();
        super.onDetach();
    }

    public final void loadTrendingPage() {
        // An error is only logged: the list keeps what it last showed, and the stream, ended by
        // the error, sends nothing more.
        repository.fetchTrendingPage(loadResults).as(AutoDispose.autoDisposable(this)).subscribe(items -> {
            getPresenter().showItems(adapter, items);
            String first = firstTrendingTitle(items);
            // The page arrives once per section; the first word is handed on only when it changes.
            if (first != null && !first.equals(firstTitleSent)) {
                // Example: emissions whose first words are A, A, B send A and then B on both
                // channels; an emission with no words sends nothing.
                firstTitleSent = first;
                firstTrendingQueriesTitleSubject.onNext(first);
                firstTrendingQueriesObserver.onNext(TuplesKt.to(stackType, first));
            }
        }, ErrorReporter::logThrowable);
    }

    /** The title of the first trending word, or null when the page holds no words. */
    static String firstTrendingTitle(List<Object> items) {
        // Scans in list order and skips a words section whose query list is empty, so a banner or
        // an empty section before the first real words changes nothing.
        for (Object item : items) {
            if (item instanceof SearchTrending && !((SearchTrending) item).getQueries().isEmpty()) {
                return ((SearchTrending) item).getQueries().get(0).getTitle();
            }
        }
        return null;
    }
}
