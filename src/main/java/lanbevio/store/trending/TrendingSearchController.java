/*
 * Drives the store trending page from onAttach: binders for the words and categories sections are
 * registered, their taps become trending actions, placeholder configs for this page's position go
 * to the repository, and the page request starts, each emission replacing the whole list. Every
 * subscription is tied to the controller's lifetime through AutoDispose, and impression tracking
 * runs from attach until detach. firstTitleSent is the only state it keeps itself.
 */
package lanbevio.store.trending;

import android.os.Bundle;

import com.lorvodex.foundation.framework.v2.BaseController;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.uber.autodispose.AutoDispose;

import java.util.List;

import app.apm.trace.SnsRequestReporter.ApmSearchResultType;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Reflection;
import lanbevio.search.model.HotWord;
import lanbevio.search.model.SearchActionType;
import lanbevio.search.model.StoreSearchCategories;
import lanbevio.search.model.StoreSearchCategory;
import lanbevio.search.model.StoreSearchQueries;
import lanbevio.search.trending.tracking.TrendingImpressionTracker;
import search.helpers.ErrorReporter;
import search.page.RecommendPosition;
import search.page.TrendingSearchAction;
import search.recommend.category.RecommendCategoryGroupAdapter;
import search.recommend.category.RecommendHotItemAdapter;

/**
 * The store's trending page: loads the store's trending words and common categories, shows them,
 * and turns a tapped word or category into a trending search action for the search page. The
 * first trending word is handed on as the fallback search word of this page's position. Every
 * field is set by TrendingComponentImpl before attach.
 */
public final class TrendingSearchController extends BaseController<TrendingPresenter, TrendingSearchController, TrendingLinker> {
    public XhsActivity activity;
    public MultiTypeAdapter adapter;
    public TrendingImpressionTracker trackHelper;
    public StoreTrendingRepository repo;
    public BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> placeHolderSubject;
    public RecommendPosition currentStackType;
    public Observer<Pair<RecommendPosition, String>> keywordConfig;
    public BehaviorSubject<TrendingSearchAction> trendingActionSubject;
    /** Load results (success, empty, failure) of the store trending request. */
    public final PublishSubject<ApmSearchResultType> loadResults = PublishSubject.create();
    /**
     * Last first word sent to keywordConfig; null until a page with trending words arrives.
     */
    private String firstTitleSent;

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        RecommendHotItemAdapter wordsBinder = new RecommendHotItemAdapter();
        RecommendCategoryGroupAdapter categoriesBinder = new RecommendCategoryGroupAdapter();
        // register takes Kotlin classes, so each Java class is turned into one; an item of any
        // other type in the list has no binder here.
        adapter.register(Reflection.getOrCreateKotlinClass(StoreSearchQueries.class), wordsBinder);
        adapter.register(Reflection.getOrCreateKotlinClass(StoreSearchCategories.class), categoriesBinder);
        getPresenter().setAdapter(adapter);
        wordsBinder.getItemClickSubject().as(AutoDispose.autoDisposable(this)).subscribe(clicked -> {
            HotWord word = clicked.getFirst();
            trendingActionSubject.onNext(new TrendingSearchAction(word.getLink(), word.getTitle(), SearchActionType.TRENDING, clicked.getSecond(), word.getWordRequestId()));
        }, ErrorReporter::logThrowable);
        categoriesBinder.getClickSubject().as(AutoDispose.autoDisposable(this)).subscribe(clicked -> {
            StoreSearchCategory category = clicked.getFirst();
            // Categories carry no request id, so an empty string is sent where a word sends its
            // own.
            trendingActionSubject.onNext(new TrendingSearchAction(category.getLink(), category.getTitle(), SearchActionType.PRODUCT_CATEGORY, clicked.getSecond(), ""));
        }, ErrorReporter::logThrowable);
        // placeHolderSubject is a BehaviorSubject, so a config already emitted for this position
        // reaches the repository at once on attach, before the page request below starts.
        placeHolderSubject.filter(pair -> pair.getFirst() == currentStackType).as(AutoDispose.autoDisposable(this))
                .subscribe(pair -> repo.setSearchConfig(pair.getSecond()), ErrorReporter::logThrowable);
        repo.fetchTrendingPageData(loadResults).as(AutoDispose.autoDisposable(this)).subscribe(items -> {
            getPresenter().showItems(adapter, items);
            String first = firstTrendingTitle(items);
            // The first word is handed on only when it changes.
            if (first != null && !first.equals(firstTitleSent)) {
                // Example: pages whose first words are A, A, B send A then B; a page with no words
                // sends nothing and keeps firstTitleSent as it was.
                firstTitleSent = first;
                keywordConfig.onNext(TuplesKt.to(currentStackType, first));
            }
        }, ErrorReporter::logThrowable);
        // Bound after the adapter is set on the list; onDetach stops it before the base detach.
        trackHelper.bindImpressions(getPresenter().getView(), adapter);
    }

    @Override
    public void onDetach() {
        trackHelper.stopImpressionTracking();
        super.onDetach();
    }

    /** The title of the first trending word, or null when the page holds none. */
    static String firstTrendingTitle(List<Object> items) {
        // Items are scanned in order and a queries section with an empty list is skipped, so the
        // first non-empty section decides. Example: [categories, queries(), queries(X, Y)] gives
        // X.
        for (Object item : items) {
            if (item instanceof StoreSearchQueries && !((StoreSearchQueries) item).getQueries().isEmpty()) {
                return ((StoreSearchQueries) item).getQueries().get(0).getTitle();
            }
        }
        return null;
    }
}
