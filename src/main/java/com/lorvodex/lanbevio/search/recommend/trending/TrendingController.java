/*
 * Runs the trending tab of search recommendations and turns trending-search actions into searches.
 * Its pager shows the feed view first, either the store or the sns view depending on the repo's
 * feed type, followed by one page per hot-list entry fetched over the network. onAttach binds the
 * adapter, subscribes to four streams and then loads the hot lists. The stream handlers write to
 * the shared TrendingState (query, feed type, trending data) and refresh the adapter, which reads
 * that state on every call. A search hands the link to SearchLinkHandler, tracks it and signals a
 * history reload; the callback then publishes the search data, requests the result page and may
 * record a history tag.
 */
package com.lorvodex.lanbevio.search.recommend.trending;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.search.recommend.trending.pager.BaseTrendingViewPagerRv;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.util.List;

import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lorvodex.foundation.framework.v2.BaseController;
import com.lorvodex.foundation.framework.v2.ViewLinker;
import lanbevio.search.core.SearchHistoryManager;
import lanbevio.search.model.HotListMenu;
import lanbevio.search.model.SearchActionType;
import lanbevio.search.model.SnsTrendingHotListMenu;
import search.helpers.ErrorReporter;
import search.model.HistoryTag;
import search.model.SearchPageType;
import search.page.RecommendPosition;
import search.page.TrendingSearchAction;
import search.page.FeedSource;
import app.search.trending.history.SearchLinkHandler;
import app.search.trending.history.TrendingState;
import app.search.trending.history.TrendingLinker;
import app.search.trending.history.TrendingTabPresenter;
import search.result.page.ResultType;
import lib.app.search.page.result.widgets.pages.ResultPageView;
import search.brandzone.track.SearchTracker;
import app.modules.utils.rx.RxExtensions;

import com.lorvodex.lanbevio.search.net.LanbevioServices;
import com.lorvodex.net.api.XhsApi;
import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.platform.thread.SchedulerProvider;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public final class TrendingController extends BaseController<TrendingTabPresenter, TrendingController, TrendingLinker> {
    /**
     * The fields below that have no initializer must be assigned before onAttach. Their getters
     * and the subscribe methods throw an uninitialized-property exception while a field is still
     * null.
     */
    public XhsActivity activity;
    /**
     * The position this controller serves. Incoming title and feed-type pairs are accepted only
     * when their first element is this same instance.
     */
    public RecommendPosition currentStackType;
    /**
     * Holds the latest tab pushed by searchResultTabObservable.
     */
    public ResultType currentResultTab;
    public Observer<SearchActionData> searchActionDataObserver;
    public BehaviorSubject<Pair<SearchPageType, Object>> searchActionObservable;
    public Observable<ResultType> searchResultTabObservable;
    public Observable<Pair<RecommendPosition, FeedSource>> searchTrendingTypeObservable;
    public Observer<Unit> reloadSearchHistoryObserver;
    public BehaviorSubject<TrendingSearchAction> trendingActionObservable;
    public Observable<Pair<RecommendPosition, String>> trendingQueriesTitleObservable;
    /**
     * Shared page state: the fetched hot-list menu, the feed type and the first tab's query. The
     * adapter reads it on every call, so the adapter must be notified after any change that alters
     * pages or titles.
     */
    public TrendingState trendingRepo;
    /**
     * Page 0 is the feed view for the current feed type, and page n (n ≥ 1) is built from hot-list
     * entry n−1.
     */
    public final PagerAdapter pagerAdapter = new PagerAdapter() {
        // The page last told it is visible, so visibility events fire only when the primary page
        // really changes.
        public ResultPageView primaryItem;

        // Returns null when there is no linker or no feed view. For i ≥ 1 the entry is read with
        // getOrNull, so a position past the list end, or missing data, passes null to
        // createPagerView instead of throwing.
        public final View createPageView(int i) {
            if (i != 0) {
                TrendingLinker linker = TrendingController.this.getLinker();
                if (linker != null) {
                    SnsTrendingHotListMenu hotList = TrendingController.this.getTrendingRepo().getTrendingData();
                    HotListMenu hotListMenu = null;
                    if (hotList != null) {
                        List<HotListMenu> list = hotList.getList();
                        if (list != null) {
                            // Example: with three hot lists, i = 2 maps to list index 1.
                            hotListMenu = (HotListMenu) CollectionsKt.getOrNull(list, i - 1);
                        }
                    }
                    return linker.createPagerView(hotListMenu);
                }
                return null;
            } else if (TrendingController.this.getTrendingRepo().getFeedType() == FeedSource.STORE_FEED) {
                TrendingLinker linker = TrendingController.this.getLinker();
                BaseTrendingViewPagerRv view = null;
                if (linker != null) {
                    ViewLinker goodsLinker = linker.getStoreTrendingLinker();
                    if (goodsLinker != null) {
                        view = (BaseTrendingViewPagerRv) goodsLinker.getView();
                    }
                }
                return view;
            } else {
                TrendingLinker linker = TrendingController.this.getLinker();
                BaseTrendingViewPagerRv view = null;
                if (linker != null) {
                    ViewLinker noteLinker = linker.getSnsTrendingLinker();
                    if (noteLinker != null) {
                        view = (BaseTrendingViewPagerRv) noteLinker.getView();
                    }
                }
                return view;
            }
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public int getCount() {
            SnsTrendingHotListMenu hotList = TrendingController.this.getTrendingRepo().getTrendingData();
            List<HotListMenu> list = null;
            // The count is hot lists plus one for the feed page. Three menus give four pages; no
            // data or a null list gives one page.
            int size = (hotList == null || (list = hotList.getList()) == null) ? 0 : list.size();
            return size + 1;
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "container");
            Intrinsics.checkParameterIsNotNull(obj, "obj");
            // The page view is rebuilt or fetched for the position instead of using obj.
            View createPageView = createPageView(i);
            if (!(createPageView instanceof ResultPageView)) {
                createPageView = null;
            }
            ResultPageView resultPageView = (ResultPageView) createPageView;
            if (resultPageView != null) {
                // Reselecting the same page sends no events. On a switch, the old page is told it
                // is hidden before the new page is told it is visible.
                if (!Intrinsics.areEqual(resultPageView, this.primaryItem)) {
                    ResultPageView previous = this.primaryItem;
                    if (previous != null) {
                        previous.notifyVisibleChanged(false);
                    }
                    resultPageView.notifyVisibleChanged(true);
                    this.primaryItem = resultPageView;
                    return;
                }
                return;
            }
            // Positions whose view is not a ResultPageView fall back to the default behaviour and
            // leave primaryItem unchanged.
            super.setPrimaryItem(viewGroup, i, obj);
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "container");
            View createPageView = createPageView(i);
            if (createPageView != null) {
                // The feed view is reused, so it may already be a child of this container.
                // Removing it first avoids Android's error when a view that already has a parent
                // is added again.
                if (Intrinsics.areEqual(viewGroup, createPageView.getParent())) {
                    viewGroup.removeView(createPageView);
                }
                viewGroup.addView(createPageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The view itself is the page key, which is what isViewFromObject compares
                // against.
                return createPageView;
            }
            // When no view can be built, the base PagerAdapter implementation handles the
            // position.
            Object instantiateItem = super.instantiateItem(viewGroup, i);
            Intrinsics.checkExpressionValueIsNotNull(instantiateItem, "super.instantiateItem(container, position)");
            return instantiateItem;
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public boolean isViewFromObject(View view, Object obj) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(obj, "object");
            return Intrinsics.areEqual(view, obj);
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "container");
            Intrinsics.checkParameterIsNotNull(obj, "obj");
            viewGroup.removeView((View) obj);
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public String getPageTitle(int i) {
            if (i != 0) {
                SnsTrendingHotListMenu hotList = TrendingController.this.getTrendingRepo().getTrendingData();
                if (hotList == null) {
                    return "";
                }
                List<HotListMenu> list = hotList.getList();
                if (list == null) {
                    return "";
                }
                HotListMenu hotListMenu = (HotListMenu) CollectionsKt.getOrNull(list, i - 1);
                if (hotListMenu == null) {
                    return "";
                }
                String title = hotListMenu.getTitle();
                if (title == null) {
                    return "";
                }
                return title;
            }
            return TrendingController.this.getTrendingRepo().getQuery();
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public int getItemPosition(Object obj) {
            BaseTrendingViewPagerRv view;
            Intrinsics.checkParameterIsNotNull(obj, "any");
            if (TrendingController.this.getTrendingRepo().getFeedType() != FeedSource.STORE_FEED) {
                TrendingLinker linker = TrendingController.this.getLinker();
                view = null;
                if (linker != null) {
                    ViewLinker noteLinker = linker.getSnsTrendingLinker();
                    if (noteLinker != null) {
                        view = (BaseTrendingViewPagerRv) noteLinker.getView();
                    }
                }
            } else {
                TrendingLinker linker = TrendingController.this.getLinker();
                view = null;
                if (linker != null) {
                    ViewLinker goodsLinker = linker.getStoreTrendingLinker();
                    if (goodsLinker != null) {
                        view = (BaseTrendingViewPagerRv) goodsLinker.getView();
                    }
                }
            }
            if (!Intrinsics.areEqual(obj, view)) {
                return -2;
            }
            return super.getItemPosition(obj);
        }
    };

    /**
     * Static forwarder used by TrendingActionConsumer; it passes all arguments unchanged.
     */
    public static final void access$performSearch(TrendingController controller, String keyword, String searchId, SearchActionType actionType, int position, String source) {
        controller.performSearch(keyword, searchId, actionType, position, source);
    }

    public static final void access$setCurrentResultTab$p(TrendingController controller, ResultType searchResultTab) {
        controller.currentResultTab = searchResultTab;
    }

    /**
     * Returns the field, or throws an uninitialized-property exception when it is null. The
     * getters below follow the same rule.
     */
    public final TrendingState getTrendingRepo() {
        TrendingState trackHelper = this.trendingRepo;
        if (trackHelper != null) {
            return trackHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trendingRepo");
        throw null;
    }

    public final BehaviorSubject<Pair<SearchPageType, Object>> getSearchActionObservable() {
        BehaviorSubject<Pair<SearchPageType, Object>> subject = this.searchActionObservable;
        if (subject != null) {
            return subject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchActionObservable");
        throw null;
    }

    public final Observer<SearchActionData> getSearchActionDataObserver() {
        Observer<SearchActionData> observer = this.searchActionDataObserver;
        if (observer != null) {
            return observer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchActionDataObserver");
        throw null;
    }

    public final PagerAdapter getAdapter() {
        return this.pagerAdapter;
    }

    public final RecommendPosition getCurrentStackType() {
        RecommendPosition stackType = this.currentStackType;
        if (stackType != null) {
            return stackType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentStackType");
        throw null;
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        getPresenter().bindPagerAdapter(this.pagerAdapter);
        // trendingActionObservable is a BehaviorSubject, so subscribing delivers its latest action
        // at once and can start a search during attach.
        subscribeTrendingActions();
        subscribeTrendingType();
        subscribeResultTab();
        subscribeQueriesTitle();
        loadHotLists();
    }

    /** The explore hot lists (board_list) of the trending page: each becomes a page of the pager after the feed page. */
    public final void loadHotLists() {
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // AutoDispose ties it to this controller, so the callback does not run after the scope
        // ends; errors go to ErrorReporter.logThrowable.
        XhsApi.getEdithApi(LanbevioServices.class).getSnsTrendingHotListMenu()
                .subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this)).subscribe(menu -> {
                    getTrendingRepo().trendingData = menu;
                    // New menu data changes the page count and titles, so the pager must be
                    // notified.
                    this.pagerAdapter.notifyDataSetChanged();
                }, ErrorReporter::logThrowable);
    }

    /**
     * Passes a pair only when its position is the same instance as currentStackType. Calling that
     * getter here means currentStackType must be set before the first emission, or the filter
     * throws.
     */
    static final class QueriesTitleFilter implements Predicate<Pair<? extends RecommendPosition, ? extends String>> {
        final TrendingController this$0;

        QueriesTitleFilter(TrendingController trendingController) {
            this.this$0 = trendingController;
        }

        @Override
        public final boolean test(Pair<? extends RecommendPosition, ? extends String> pair) {
            Intrinsics.checkParameterIsNotNull(pair, "it");
            if (pair.getFirst() == this.this$0.getCurrentStackType()) {
                return true;
            }
            return false;
        }
    }

    static final class QueriesTitleConsumer extends Lambda implements Function1 {
        final TrendingController this$0;

        QueriesTitleConsumer(TrendingController trendingController) {
            super(1);
            this.this$0 = trendingController;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Pair) obj);
            return Unit.INSTANCE;
        }

        /**
         * The title is stored as the repo query, which getPageTitle returns for page 0, and is
         * pushed to the presenter's first tab.
         */
        public final void invoke(Pair<? extends RecommendPosition, String> pair) {
            this.this$0.getTrendingRepo().setQuery((String) pair.getSecond());
            this.this$0.getPresenter().updateFirstTabTitle((String) pair.getSecond());
        }
    }

    /**
     * Subscribes within this controller's scope; errors go through QueriesTitleErrorHandler to
     * ErrorReporter.e.
     */
    public final Disposable subscribeQueriesTitle() {
        Observable<Pair<RecommendPosition, String>> observable = this.trendingQueriesTitleObservable;
        if (observable != null) {
            Observable<Pair<RecommendPosition, String>> filter = observable.filter(new QueriesTitleFilter(this));
            Intrinsics.checkExpressionValueIsNotNull(filter, "trendingQueriesTitleObse\u2026rst == currentStackType }");
            return RxExtensions.subscribeWithScope(filter, this, new QueriesTitleConsumer(this), new QueriesTitleErrorHandler(ErrorReporter.INSTANCE));
        }
        Intrinsics.throwUninitializedPropertyAccessException("trendingQueriesTitleObservable");
        throw null;
    }

    static final class ResultTabConsumer extends Lambda implements Function1 {
        final TrendingController this$0;

        ResultTabConsumer(TrendingController trendingController) {
            super(1);
            this.this$0 = trendingController;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((ResultType) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ResultType searchResultTab) {
            Intrinsics.checkParameterIsNotNull(searchResultTab, "it");
            TrendingController.access$setCurrentResultTab$p(this.this$0, searchResultTab);
        }
    }

    /**
     * Unlike the title and type streams, this stream has no position filter, so every emitted tab
     * is recorded.
     */
    public final Disposable subscribeResultTab() {
        Observable<ResultType> observable = this.searchResultTabObservable;
        if (observable != null) {
            return RxExtensions.subscribeWithScope(observable, this, new ResultTabConsumer(this), new SearchResultTabErrorHandler(ErrorReporter.INSTANCE));
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchResultTabObservable");
        throw null;
    }

    /**
     * Same rule as QueriesTitleFilter: only pairs for currentStackType pass, and that field must
     * be set before the first emission.
     */
    static final class TrendingTypeFilter implements Predicate<Pair<? extends RecommendPosition, ? extends FeedSource>> {
        final TrendingController this$0;

        TrendingTypeFilter(TrendingController trendingController) {
            this.this$0 = trendingController;
        }

        @Override
        public final boolean test(Pair<? extends RecommendPosition, ? extends FeedSource> pair) {
            Intrinsics.checkParameterIsNotNull(pair, "it");
            if (pair.getFirst() == this.this$0.getCurrentStackType()) {
                return true;
            }
            return false;
        }
    }

    static final class TrendingTypeConsumer extends Lambda implements Function1 {
        final TrendingController this$0;

        TrendingTypeConsumer(TrendingController trendingController) {
            super(1);
            this.this$0 = trendingController;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Pair) obj);
            return Unit.INSTANCE;
        }

        /**
         * The feed type is stored before notifying. getItemPosition and createPageView read it, so
         * the pager swaps page 0 to the matching feed view.
         */
        public final void invoke(Pair<? extends RecommendPosition, ? extends FeedSource> pair) {
            this.this$0.getTrendingRepo().setFeedType((FeedSource) pair.getSecond());
            this.this$0.getAdapter().notifyDataSetChanged();
        }
    }

    public final Disposable subscribeTrendingType() {
        Observable<Pair<RecommendPosition, FeedSource>> observable = this.searchTrendingTypeObservable;
        if (observable != null) {
            Observable<Pair<RecommendPosition, FeedSource>> filter = observable.filter(new TrendingTypeFilter(this));
            Intrinsics.checkExpressionValueIsNotNull(filter, "searchTrendingTypeObserv\u2026rst == currentStackType }");
            return RxExtensions.subscribeWithScope(filter, this, new TrendingTypeConsumer(this), new TrendingTypeErrorHandler(ErrorReporter.INSTANCE));
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchTrendingTypeObservable");
        throw null;
    }

    /**
     * Requires activity, trendingRepo and reloadSearchHistoryObserver, each checked as it is
     * reached. The link is handed to SearchLinkHandler before the repo and observer checks run,
     * and the callback receives the resolved keyword.
     */
    public final void performSearch(String keyword, String searchId, SearchActionType actionType, int position, String source) {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            SearchLinkHandler.handle(keyword, searchId, xhsActivity, new PerformSearchCallback(this, actionType, searchId, source));
            SearchTracker searchTrack = SearchTracker.INSTANCE;
            TrendingState trendingState = this.trendingRepo;
            if (trendingState != null) {
                // The tracked tab follows the feed type: STORE_FEED gives RESULT_GOODS, and any
                // other type gives RESULT_NOTE.
                ResultType searchResultTab = trendingState.getFeedType() == FeedSource.STORE_FEED ? ResultType.RESULT_GOODS : ResultType.RESULT_NOTE;
                TrendingState state = this.trendingRepo;
                if (state != null) {
                    // Position is boxed for tracking; the unnamed nulls take the tracker's
                    // defaults.
                    SearchTracker.trackSearchWord$default(searchTrack, searchId, actionType, keyword, searchResultTab, state.getFeedType(), null, Integer.valueOf(position), source, null, null, 800, null);
                    Observer<Unit> observer = this.reloadSearchHistoryObserver;
                    if (observer != null) {
                        // Emits Unit so that subscribers reload the search history.
                        observer.onNext(Unit.INSTANCE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("reloadSearchHistoryObserver");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("trendingRepo");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("trendingRepo");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    static final class TrendingActionConsumer extends Lambda implements Function1 {
        final TrendingController this$0;

        TrendingActionConsumer(TrendingController trendingController) {
            super(1);
            this.this$0 = trendingController;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((TrendingSearchAction) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(TrendingSearchAction trendingAction) {
            // Fields map positionally: link becomes keyword, query becomes searchId,
            // searchWordFrom becomes actionType, index becomes position, and wordRequestId becomes
            // source.
            TrendingController.access$performSearch(this.this$0, trendingAction.getLink(), trendingAction.getQuery(), trendingAction.getSearchWordFrom(), trendingAction.getIndex(), trendingAction.getWordRequestId());
        }
    }

    public final Disposable subscribeTrendingActions() {
        BehaviorSubject<TrendingSearchAction> subject = this.trendingActionObservable;
        if (subject != null) {
            // Errors from this subscription go through TrendingActionErrorHandler to
            // ErrorReporter.e.
            return RxExtensions.subscribeWithScope(subject, this, new TrendingActionConsumer(this), new TrendingActionErrorHandler(ErrorReporter.INSTANCE));
        }
        Intrinsics.throwUninitializedPropertyAccessException("trendingActionObservable");
        throw null;
    }

    /**
     * Captures the action type, search id and source when the search starts; the feed type is read
     * only when the callback runs.
     */
    static final class PerformSearchCallback extends Lambda implements Function1 {
        final TrendingController this$0;
        final SearchActionType actionType;
        final String searchId;
        final String source;

        PerformSearchCallback(TrendingController trendingController, SearchActionType actionType, String searchId, String source) {
            super(1);
            this.this$0 = trendingController;
            this.actionType = actionType;
            this.searchId = searchId;
            this.source = source;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((String) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(String keyword) {
            Intrinsics.checkParameterIsNotNull(keyword, "keyword");
            // The search data is published before the result-page request is emitted.
            this.this$0.getSearchActionDataObserver().onNext(new SearchActionData(keyword, this.actionType, this.source));
            BehaviorSubject<Pair<SearchPageType, Object>> subject = this.this$0.getSearchActionObservable();
            SearchPageType pageType = SearchPageType.SEARCH_RESULT;
            Object resultTab;
            // Example: with STORE_FEED the pair sent is (SEARCH_RESULT, RESULT_GOODS); with any
            // other feed type it is (SEARCH_RESULT, "").
            if (this.this$0.getTrendingRepo().getFeedType() == FeedSource.STORE_FEED) {
                resultTab = ResultType.RESULT_GOODS;
            } else {
                resultTab = "";
            }
            subject.onNext(TuplesKt.to(pageType, resultTab));
            // Popularity-list searches are not added to history. The other searches add a tag
            // built from searchId, with the remaining tag fields defaulted.
            if (this.actionType != SearchActionType.POPULARITY_LIST) {
                SearchHistoryManager.addHistoryTag$default(SearchHistoryManager.instance, new HistoryTag(this.searchId, 0, null, null, 0, null, 62, null), null, 2, null);
            }
        }
    }
}
