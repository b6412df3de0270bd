/*
 * Drives the search page's recommendation area. onAttach subscribes to injected streams, and each
 * handler either updates shared state (searchPageType, feedType, searchConfig, searchKeyword) or
 * pushes values to injected observers and subjects. Input-text and recommend-type events switch
 * the router between the trending and auto-complete views. Feed-type events rebuild the search
 * config, which feeds the placeholder and the hint text. Search actions run doSearch, which takes
 * its word from the typed text, the config or the first trending title. The fields a listener
 * reads must be assigned before onAttach, because reading an unassigned one throws
 * UninitializedPropertyAccessException.
 */
package search.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.lanbevio.entities.SearchConfigs;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.util.List;

import lanbevio.search.core.SearchConfigRepository;
import lanbevio.search.core.SearchHistoryManager;
import lib.common.alioth.cache.CacheFlusher;
import search.helpers.ErrorReporter;
import lanbevio.search.model.PageSourceType;
import lanbevio.search.model.SearchActionType;
import search.common.SearchIntentHelper;
import search.model.HistoryTag;
import search.model.SearchPageType;
import app.search.trending.history.SearchLinkHandler;
import search.result.page.ResultType;
import search.brandzone.track.SearchTracker;
import com.lorvodex.foundation.framework.v2.BaseController;
import app.modules.theme.lifecycle.ActivityLifecycle;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewClickObservable;
import widgets.toast.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.collections.CollectionsKt;

public final class SearchPageController extends BaseController<RecommendViewHelper, SearchPageController, RecommendRouter> {
    /**
     * Receives true on each transition into auto-complete, which requests the keyboard.
     */
    public Subject<Boolean> showKeyboardSubject;
    public Observer<String> toolbarTextChangeObserver;
    public Observer<String> searchInputTextObserver;
    public Observable<String> searchInputTextObservable;
    /**
     * Receives Unit after each search that reaches SearchLinkHandler, so the history list can be
     * reloaded.
     */
    public Observer<Unit> reloadSearchHistoryObserver;
    /**
     * Receives the chosen word together with CONFIRM or SEARCH_WORD_DEFAULT from the search
     * callbacks.
     */
    public Observer<SearchActionData> searchActionDataObserver;
    /**
     * Gets a pair of SEARCH_RESULT and a result type when a search callback runs. The second value
     * is RESULT_GOODS for the store feed and an empty string for any other feed.
     */
    public BehaviorSubject<Pair<SearchPageType, Object>> searchActionSubject;
    public Observable<String> doSearchActionObservable;
    public Observable<Pair<RecommendPosition, RecommendType>> searchRecommendTypeObservable;
    public Observable<Pair<RecommendPosition, FeedSource>> searchTrendingTypeObservable;
    public XhsActivity activity;
    /**
     * This page's position in the stack. Recommend-type and trending-type events for other
     * positions are filtered out, and the value tags each placeholder emission.
     */
    public RecommendPosition currentStackType;
    /**
     * Each title it emits overwrites searchKeyword.
     */
    public PublishSubject<String> firstTrendingQueriesTitleObservable;
    /**
     * Starts as null, so the first switchToTrending or switchToAutoComplete always routes. After
     * that, a switch acts only when the type actually changes.
     */
    public RecommendType searchPageType;
    /**
     * Holds the latest first trending title. doSearch uses it as a fallback word only when it is
     * non-empty.
     */
    public String searchKeyword = "";
    /**
     * Set by initSearchConfig, and null when no config is found. doSearch reads its search word
     * and link.
     */
    public SearchConfigBean searchConfig;
    /**
     * Receives the hint text computed in initSearchConfig.
     */
    public Observer<String> toolbarHintTextChangeObserver;
    /**
     * Being a BehaviorSubject, it replays the last pair of stack position and config to later
     * subscribers. The config in that pair may be null.
     */
    public BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> placeHolderSubject;
    /**
     * Stays EXPLORE_FEED until a trending-type event replaces it. It selects the config source and
     * the result type for searches.
     */
    public FeedSource feedType = FeedSource.EXPLORE_FEED;
    /**
     * The helper reads feedType each time it is called, so the tracker sees feed changes made
     * after construction.
     */
    public SearchEntryTracker stateHolder = new SearchEntryTracker(new RecommendDataHelper() {
        @Override
        public FeedSource getPageType() {
            return feedType;
        }
    });
    public Observable<Unit> screenshotShareObservable;

    /**
     * Tracks a search entry for each screenshot-share event, but only while the presenter reports
     * the view as shown. Events that arrive while the view is hidden are dropped by the filter.
     */
    public final void listenScreenshotShare() {
        Observable<Unit> observable = this.screenshotShareObservable;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screenshotShareObservable");
            throw null;
        }
        Observable<Unit> filter = observable.filter(new Predicate<Unit>() {
            @Override
            public boolean test(Unit unit) {
                Intrinsics.checkParameterIsNotNull(unit, "it");
                return getPresenter().isViewShown();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(filter, "screenshotShareObservabl\u2026presenter.pageIsShown() }");
        // as(autoDisposable(this)) ties the subscription to this controller's scope, so
        // AutoDispose disposes it when that scope ends. The other listeners follow the same
        // pattern.
        Object as = filter.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        final class ScreenshotShareHandler extends Lambda implements Function1 {
            public ScreenshotShareHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Unit) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit unit) {
                access$getStateHolder$p(SearchPageController.this).trackSearchEntry(SearchPageController.this.getActivity());
            }
        }
        ViewClickObservable.subscribe((ObservableSubscribeProxy) as, new ScreenshotShareHandler());
    }

    /**
     * Handles recommend-type requests for this page's stack position. Only trending and
     * auto-complete requests pass the filter.
     */
    public final void listenRecommendSearchType() {
        Observable<Pair<RecommendPosition, RecommendType>> observable = this.searchRecommendTypeObservable;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchRecommendTypeObservable");
            throw null;
        }
        Observable<Pair<RecommendPosition, RecommendType>> filter = observable.filter(new Predicate<Pair<? extends RecommendPosition, ? extends RecommendType>>() {
            @Override
            public boolean test(Pair<? extends RecommendPosition, ? extends RecommendType> pair) {
                Intrinsics.checkParameterIsNotNull(pair, "it");
                if (pair.getFirst() == getCurrentStackType()
                        && (pair.getSecond() == RecommendType.SEARCH_TRENDING || pair.getSecond() == RecommendType.SEARCH_AUTO_COMPLETE)) {
                    return true;
                }
                return false;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(filter, "searchRecommendTypeObser\u2026e.SEARCH_AUTO_COMPLETE) }");
        Object as = filter.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        final class RecommendTypeHandler extends Lambda implements Function1 {
            public RecommendTypeHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Pair) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair<? extends RecommendPosition, ? extends RecommendType> pair) {
                // The filter lets only the two handled types through, so the default branch does
                // nothing.
                RecommendType viewType = pair.getSecond();
                switch (viewType) {
                    case SEARCH_TRENDING:
                        // The flush runs on every trending request, even when the page is already
                        // trending, because the guard in switchToTrending is checked only
                        // afterwards.
                        CacheFlusher.flush();
                        access$switchToTrending(SearchPageController.this);
                        return;
                    case SEARCH_AUTO_COMPLETE:
                        // Both the input observer and the toolbar observer get the type's string
                        // value before the view switches.
                        getSearchInputTextObserver().onNext(pair.getSecond().getStrValue());
                        getToolbarTextChangeObserver().onNext(pair.getSecond().getStrValue());
                        access$switchToAutoComplete(SearchPageController.this);
                        return;
                    default:
                        return;
                }
            }
        }
        ViewClickObservable.subscribe((ObservableSubscribeProxy) as, new RecommendTypeHandler());
    }

    /**
     * Accepts feed-type changes for this stack position only. Each one stores the new feed type
     * and rebuilds the search config.
     */
    public final void listenTrendingSearchType() {
        Observable<Pair<RecommendPosition, FeedSource>> observable = this.searchTrendingTypeObservable;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchTrendingTypeObservable");
            throw null;
        }
        Observable<Pair<RecommendPosition, FeedSource>> filter = observable.filter(new Predicate<Pair<? extends RecommendPosition, ? extends FeedSource>>() {
            @Override
            public boolean test(Pair<? extends RecommendPosition, ? extends FeedSource> pair) {
                Intrinsics.checkParameterIsNotNull(pair, "it");
                return pair.getFirst() == getCurrentStackType();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(filter, "searchTrendingTypeObserv\u2026rst == currentStackType }");
        Object as = filter.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        final class TrendingTypeHandler extends Lambda implements Function1 {
            public TrendingTypeHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Pair) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair<? extends RecommendPosition, ? extends FeedSource> pair) {
                // feedType must be written first because initSearchConfig branches on it.
                // Reversing the two calls would build the config from the old feed.
                access$setFeedType$p(SearchPageController.this, pair.getSecond());
                access$initSearchConfig(SearchPageController.this);
            }
        }
        ViewClickObservable.subscribe((ObservableSubscribeProxy) as, new TrendingTypeHandler());
    }

    /**
     * Runs doSearch for each emitted string. An empty string is valid input and takes the
     * default-word or fallback paths.
     */
    public final void listenDoSearchAction() {
        Observable<String> observable = this.doSearchActionObservable;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doSearchActionObservable");
            throw null;
        }
        Object as = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        final class DoSearchActionHandler extends Lambda implements Function1 {
            public DoSearchActionHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((String) o);
                return Unit.INSTANCE;
            }

            public final void invoke(String text) {
                Intrinsics.checkParameterIsNotNull(text, "it");
                access$doSearch(SearchPageController.this, text);
            }
        }
        ViewClickObservable.subscribe((ObservableSubscribeProxy) as, new DoSearchActionHandler());
    }

    /**
     * Maps input text onto the view: empty text shows trending, and any other text shows
     * auto-complete. Both switch methods ignore repeat requests, so typing several characters
     * routes only once.
     */
    public final void listenSearchInputText() {
        Observable<String> observable = this.searchInputTextObservable;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchInputTextObservable");
            throw null;
        }
        Object as = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        final class InputTextHandler extends Lambda implements Function1 {
            public InputTextHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((String) o);
                return Unit.INSTANCE;
            }

            public final void invoke(String text) {
                Intrinsics.checkParameterIsNotNull(text, "it");
                if (text.length() == 0) {
                    access$switchToTrending(SearchPageController.this);
                    return;
                }
                access$switchToAutoComplete(SearchPageController.this);
            }
        }
        ViewClickObservable.subscribe((ObservableSubscribeProxy) as, new InputTextHandler());
    }

    /**
     * Acts only on a real transition. It sets the type, asks the router to show it if a linker
     * exists, and then requests the keyboard. When there is no linker, the keyboard is still
     * requested.
     */
    public final void switchToAutoComplete() {
        if (this.searchPageType != RecommendType.SEARCH_AUTO_COMPLETE) {
            this.searchPageType = RecommendType.SEARCH_AUTO_COMPLETE;
            RecommendRouter linker = getLinker();
            if (linker != null) {
                // The router receives the new type because the field is updated just before this
                // call.
                linker.showRecommendType(this.searchPageType);
            }
            Subject<Boolean> eventSubject = this.showKeyboardSubject;
            if (eventSubject != null) {
                eventSubject.onNext(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("showKeyboardOrNotSubject");
                throw null;
            }
        }
    }

    /**
     * On a transition to trending, clears the toolbar text by sending an empty string, then asks
     * the router to show trending. A repeat call does nothing.
     */
    public final void switchToTrending() {
        if (this.searchPageType != RecommendType.SEARCH_TRENDING) {
            this.searchPageType = RecommendType.SEARCH_TRENDING;
            Observer<String> observer = this.toolbarTextChangeObserver;
            if (observer != null) {
                observer.onNext("");
                RecommendRouter linker = getLinker();
                if (linker != null) {
                    linker.showRecommendType(this.searchPageType);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("toolbarTextChangeObserver");
                throw null;
            }
        }
    }

    /**
     * Picks the search config from the feed type and the normalized intent source, then publishes
     * it. EXPLORE_FEED with source "store_feed" takes the first explore config. STORE_FEED with
     * any other source takes the first store config. Every other combination reads the
     * "configBean" intent extra. For example, STORE_FEED with source "store_feed" reads the extra.
     */
    public final void initSearchConfig() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            Intent intent = xhsActivity.getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "activity.intent");
            String searchSource = SearchIntentHelper.getNormalizedSource(intent);
            if (this.feedType == FeedSource.EXPLORE_FEED && Intrinsics.areEqual(searchSource, "store_feed")) {
                List<SearchConfigBean> configList = SearchConfigRepository.instance.getConfigsByType(PageSourceType.EXPLORE, false);
                // A null or empty list leaves searchConfig null.
                this.searchConfig = configList != null ? CollectionsKt.firstOrNull(configList) : null;
            } else if (this.feedType != FeedSource.STORE_FEED || Intrinsics.areEqual(searchSource, "store_feed")) {
                XhsActivity xhsActivity2 = this.activity;
                if (xhsActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Parcelable parcelableExtra = xhsActivity2.getIntent().getParcelableExtra("configBean");
                // If the extra is absent or has another type, the result is null rather than a
                // ClassCastException.
                if (!(parcelableExtra instanceof SearchConfigBean)) {
                    parcelableExtra = null;
                }
                this.searchConfig = (SearchConfigBean) parcelableExtra;
            } else {
                List<SearchConfigBean> configList = SearchConfigRepository.instance.getConfigsByType(PageSourceType.STORE, false);
                this.searchConfig = configList != null ? CollectionsKt.firstOrNull(configList) : null;
            }
            SearchConfigBean searchConfigBean = this.searchConfig;
            // setCurrentBean is not called when no config was found.
            if (searchConfigBean != null) {
                SearchConfigRepository.instance.setCurrentBean(searchConfigBean);
            }
            // placeHolderSubject, currentStackType and toolbarHintTextChangeObserver must all be
            // assigned. If a later one is unassigned, setCurrentBean has already run before the
            // exception.
            BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> subject = this.placeHolderSubject;
            if (subject != null) {
                RecommendPosition stackType = this.currentStackType;
                if (stackType != null) {
                    // The placeholder receives the config even when it is null, paired with this
                    // page's stack position.
                    subject.onNext(TuplesKt.to(stackType, this.searchConfig));
                    Observer<String> observer = this.toolbarHintTextChangeObserver;
                    if (observer != null) {
                        SearchConfigBean searchConfigBean2 = this.searchConfig;
                        String searchWord = searchConfigBean2 != null ? searchConfigBean2.getSearchWord() : null;
                        // When there is no config or the config has no word, the hint falls back
                        // to the default hint string resource.
                        if (searchWord == null) {
                            XhsActivity xhsActivity3 = this.activity;
                            if (xhsActivity3 != null) {
                                searchWord = ColorUtils.getString(xhsActivity3, R.string.lanbevio_default_search_hint);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                        }
                        observer.onNext(searchWord);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("toolbarHintTextChangeObserver");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("currentStackType");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("placeHolderSubject");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Runs a search with the word chosen in this order: a non-empty str (CONFIRM); then a config
     * search word that is non-empty and differs from the default hint (SEARCH_WORD_DEFAULT); then
     * the stored first trending title, used only when the config has no word. Each path hands a
     * link and a word to SearchLinkHandler together with a callback that publishes action data,
     * the result-page request and a history tag. The path then tracks the word and reloads
     * history. When no path applies, a toast asks for input.
     */
    public final void doSearch(String str) {
        if (str.length() > 0) {
            // Looking the word up in the repository supplies the link for SearchLinkHandler. The
            // link is null when no config matches.
            SearchConfigBean configBean = SearchConfigRepository.instance.findBySearchWord(str);
            String link = configBean != null ? configBean.getLink() : null;
            XhsActivity xhsActivity = this.activity;
            if (xhsActivity != null) {
                final class ConfirmSearchHandler extends Lambda implements Function1 {
                    public ConfirmSearchHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((String) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(String keyword) {
                        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
                        // The action data carries the original str, while the history tag records
                        // the keyword the callback receives.
                        getSearchActionDataObserver().onNext(new SearchActionData(str, SearchActionType.CONFIRM, null, 4, null));
                        // The pair's second value is typed as Object. It holds RESULT_GOODS for
                        // the store feed and an empty string for any other feed.
                        getSearchActionSubject().onNext(TuplesKt.to(SearchPageType.SEARCH_RESULT, access$getFeedType$p(SearchPageController.this) == FeedSource.STORE_FEED ? ResultType.RESULT_GOODS : ""));
                        SearchHistoryManager.addHistoryTag$default(SearchHistoryManager.instance, new HistoryTag(keyword, 0, null, null, 0, null, 62, null), null, 2, null);
                    }
                }
                SearchLinkHandler.handle(link, str, xhsActivity, new ConfirmSearchHandler());
                // Tracking and the history reload run as soon as handle returns, whether or not
                // the callback has run by then.
                SearchTracker.trackSearchWord$default(SearchTracker.INSTANCE, str, SearchActionType.CONFIRM, null, this.feedType == FeedSource.STORE_FEED ? ResultType.RESULT_GOODS : ResultType.RESULT_NOTE, this.feedType, str, null, null, null, null, 964, null);
                Observer<Unit> observer = this.reloadSearchHistoryObserver;
                if (observer != null) {
                    observer.onNext(Unit.INSTANCE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("reloadSearchHistoryObserver");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else if (str.length() == 0) {
            SearchConfigBean searchConfigBean = this.searchConfig;
            String configWord = searchConfigBean != null ? searchConfigBean.getSearchWord() : null;
            // The default-word path needs a non-empty config word that is not the default hint
            // text. A config whose word matches the hint is treated as having no usable word.
            if (configWord != null && configWord.length() > 0) {
                SearchConfigBean searchConfigBean2 = this.searchConfig;
                String searchWord = searchConfigBean2 != null ? searchConfigBean2.getSearchWord() : null;
                XhsActivity xhsActivity2 = this.activity;
                if (xhsActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                } else if (!Intrinsics.areEqual(searchWord, xhsActivity2.getString(R.string.lanbevio_default_search_hint))) {
                    SearchConfigBean searchConfigBean3 = this.searchConfig;
                    String configKeyword = searchConfigBean3 != null ? searchConfigBean3.getSearchWord() : null;
                    if (configKeyword == null) {
                        configKeyword = "";
                    }
                    // This lookup is used only for the tracking link. The link given to
                    // SearchLinkHandler comes from searchConfig itself.
                    SearchConfigBean configBean = SearchConfigRepository.instance.findBySearchWord(configKeyword);
                    SearchConfigBean searchConfigBean4 = this.searchConfig;
                    String link = searchConfigBean4 != null ? searchConfigBean4.getLink() : null;
                    SearchConfigBean searchConfigBean5 = this.searchConfig;
                    String navigateWord = searchConfigBean5 != null ? searchConfigBean5.getSearchWord() : null;
                    if (navigateWord == null) {
                        navigateWord = "";
                    }
                    XhsActivity xhsActivity3 = this.activity;
                    if (xhsActivity3 != null) {
                        final class DefaultWordSearchHandler extends Lambda implements Function1 {
                            public DefaultWordSearchHandler() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object o) {
                                invoke((String) o);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(String keyword) {
                                Intrinsics.checkParameterIsNotNull(keyword, "keyword");
                                Observer<SearchActionData> searchActionDataObserver = getSearchActionDataObserver();
                                // The callback reads searchConfig again when it runs, so it uses
                                // whichever config is current at that moment.
                                SearchConfigBean config = access$getSearchConfig$p(SearchPageController.this);
                                String defaultWord = config != null ? config.getSearchWord() : null;
                                if (defaultWord == null) {
                                    defaultWord = "";
                                }
                                searchActionDataObserver.onNext(new SearchActionData(defaultWord, SearchActionType.SEARCH_WORD_DEFAULT, null, 4, null));
                                getSearchActionSubject().onNext(TuplesKt.to(SearchPageType.SEARCH_RESULT, access$getFeedType$p(SearchPageController.this) == FeedSource.STORE_FEED ? ResultType.RESULT_GOODS : ""));
                                SearchHistoryManager.addHistoryTag$default(SearchHistoryManager.instance, new HistoryTag(keyword, 0, null, null, 0, null, 62, null), null, 2, null);
                            }
                        }
                        SearchLinkHandler.handle(link, navigateWord, xhsActivity3, new DefaultWordSearchHandler());
                        SearchConfigBean searchConfigBean6 = this.searchConfig;
                        String trackWord = searchConfigBean6 != null ? searchConfigBean6.getSearchWord() : null;
                        if (trackWord == null) {
                            trackWord = "";
                        }
                        SearchActionType searchEntryType = SearchActionType.SEARCH_WORD_DEFAULT;
                        String configLink = configBean != null ? configBean.getLink() : null;
                        ResultType resultType = this.feedType == FeedSource.STORE_FEED ? ResultType.RESULT_GOODS : ResultType.RESULT_NOTE;
                        FeedSource currentFeedType = this.feedType;
                        // The tracking call gets the word request id from the repository's
                        // configs, or null when no configs are loaded.
                        SearchConfigs searchConfigs = SearchConfigRepository.instance.getSearchConfigs();
                        String wordRequestId = searchConfigs != null ? searchConfigs.getWordRequestId() : null;
                        SearchTracker.trackSearchWord$default(SearchTracker.INSTANCE, trackWord, searchEntryType, configLink, resultType, currentFeedType, null, null, wordRequestId, null, null, 864, null);
                        Observer<Unit> observer = this.reloadSearchHistoryObserver;
                        if (observer != null) {
                            observer.onNext(Unit.INSTANCE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("reloadSearchHistoryObserver");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
            }
            // Falls back to the first trending title only when searchConfig has no word at all. A
            // config word that is empty or matches the hint skips this path and reaches the toast.
            // For example, a null config word with searchKeyword "shoes" searches "shoes", while a
            // config word equal to the hint shows the toast even if a title is stored.
            SearchConfigBean searchConfigBean7 = this.searchConfig;
            String currentWord = searchConfigBean7 != null ? searchConfigBean7.getSearchWord() : null;
            if (currentWord == null && this.searchKeyword.length() > 0) {
                SearchConfigBean configBean = SearchConfigRepository.instance.findBySearchWord(this.searchKeyword);
                String link = configBean != null ? configBean.getLink() : null;
                String searchKeyword = this.searchKeyword;
                XhsActivity xhsActivity = this.activity;
                if (xhsActivity != null) {
                    final class KeywordFallbackSearchHandler extends Lambda implements Function1 {
                        public KeywordFallbackSearchHandler() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object o) {
                            invoke((String) o);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(String keyword) {
                            Intrinsics.checkParameterIsNotNull(keyword, "keyword");
                            // Reads searchKeyword when the callback runs, which can differ from
                            // the value passed to handle if a new title arrived in between.
                            getSearchActionDataObserver().onNext(new SearchActionData(access$getSearchKeyword$p(SearchPageController.this), SearchActionType.SEARCH_WORD_DEFAULT, null, 4, null));
                            getSearchActionSubject().onNext(TuplesKt.to(SearchPageType.SEARCH_RESULT, access$getFeedType$p(SearchPageController.this) == FeedSource.STORE_FEED ? ResultType.RESULT_GOODS : ""));
                            SearchHistoryManager.addHistoryTag$default(SearchHistoryManager.instance, new HistoryTag(keyword, 0, null, null, 0, null, 62, null), null, 2, null);
                        }
                    }
                    SearchLinkHandler.handle(link, searchKeyword, xhsActivity, new KeywordFallbackSearchHandler());
                    SearchTracker.trackSearchWord$default(SearchTracker.INSTANCE, this.searchKeyword, SearchActionType.SEARCH_WORD_DEFAULT, null, this.feedType == FeedSource.STORE_FEED ? ResultType.RESULT_GOODS : ResultType.RESULT_NOTE, this.feedType, this.searchKeyword, null, null, null, null, 964, null);
                    Observer<Unit> observer = this.reloadSearchHistoryObserver;
                    if (observer != null) {
                        observer.onNext(Unit.INSTANCE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("reloadSearchHistoryObserver");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
        }
        // Reached when str is empty and neither fallback applies. Examples are a config with an
        // empty word, or no config word and no trending title.
        ToastUtils.show(R.string.lanbevio_input_searchwords_frist);
    }

    /**
     * Static accessors that the local handler classes call to read and write controller state and
     * to invoke its methods.
     */
    public static final String access$getSearchKeyword$p(SearchPageController searchPageController) {
        return searchPageController.searchKeyword;
    }

    public static final void access$doSearch(SearchPageController searchPageController, String str) {
        searchPageController.doSearch(str);
    }

    public static final FeedSource access$getFeedType$p(SearchPageController searchPageController) {
        return searchPageController.feedType;
    }

    public static final SearchConfigBean access$getSearchConfig$p(SearchPageController searchPageController) {
        return searchPageController.searchConfig;
    }

    public static final void access$setFeedType$p(SearchPageController searchPageController, FeedSource feedType) {
        searchPageController.feedType = feedType;
    }

    public static final void access$setSearchKeyword$p(SearchPageController searchPageController, String str) {
        searchPageController.searchKeyword = str;
    }

    public static final SearchEntryTracker access$getStateHolder$p(SearchPageController searchPageController) {
        return searchPageController.stateHolder;
    }

    public static final void access$switchToAutoComplete(SearchPageController searchPageController) {
        searchPageController.switchToAutoComplete();
    }

    public static final void access$switchToTrending(SearchPageController searchPageController) {
        searchPageController.switchToTrending();
    }

    public static final void access$initSearchConfig(SearchPageController searchPageController) {
        searchPageController.initSearchConfig();
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null. The getters further
     * down behave the same way for their fields.
     */
    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Starts the entry tracker each time the presenter reports an attach.
     */
    public final void listenAttachEvent() {
        Object as = getPresenter().attachObservable().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        final class AttachEventHandler extends Lambda implements Function1 {
            public AttachEventHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Unit) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit unit) {
                Intrinsics.checkParameterIsNotNull(unit, "it");
                access$getStateHolder$p(SearchPageController.this).startTracking();
            }
        }
        ViewClickObservable.subscribe((ObservableSubscribeProxy) as, new AttachEventHandler());
    }

    /**
     * Starts tracking on ON_RESUME and stops it on ON_PAUSE, ignoring events while the view is
     * detached. A SearchErrorReporter is passed as the error callback. Unlike the other listeners,
     * this one returns its Disposable, which onAttach does not keep.
     */
    public final Disposable listenLifecycleEvent() {
        BaseActivity baseActivity = this.activity;
        if (baseActivity != null) {
            Observable<ActivityLifecycle.LifecycleEvent> filter = ((Observable<ActivityLifecycle.LifecycleEvent>) baseActivity.lifecycle()).filter(new Predicate<ActivityLifecycle.LifecycleEvent>() {
                @Override
                public boolean test(ActivityLifecycle.LifecycleEvent lifecycleEvent) {
                    Intrinsics.checkParameterIsNotNull(lifecycleEvent, "it");
                    return getPresenter().isViewAttached();
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(filter, "activity.lifecycle().fil\u2026senter.isViewAttached() }");
            final class LifecycleEventHandler extends Lambda implements Function1 {
                public LifecycleEventHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((ActivityLifecycle.LifecycleEvent) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(ActivityLifecycle.LifecycleEvent lifecycleEvent) {
                    // A null event returns early, because calling name() on it would throw.
                    if (lifecycleEvent == null) {
                        return;
                    }
                    switch (lifecycleEvent.name()) {
                        case "ON_RESUME":
                            access$getStateHolder$p(SearchPageController.this).startTracking();
                            return;
                        case "ON_PAUSE":
                            access$getStateHolder$p(SearchPageController.this).stopTracking();
                            return;
                        default:
                            return;
                    }
                }
            }
            return ViewClickObservable.subscribe(filter, this, new LifecycleEventHandler(), new SearchErrorReporter(ErrorReporter.INSTANCE));
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Registers every listener when the controller attaches. listenFirstTrendingQueries subscribes
     * last, and a PublishSubject does not replay, so titles emitted before that point never reach
     * searchKeyword.
     */
    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        listenAttachEvent();
        listenRecommendSearchType();
        listenTrendingSearchType();
        listenReset();
        listenSearchInputText();
        listenDoSearchAction();
        listenScreenshotShare();
        listenLifecycleEvent();
        listenFirstTrendingQueries();
    }

    /**
     * The filters in listenRecommendSearchType and listenTrendingSearchType call this for each
     * event, so those events throw if the position is unassigned.
     */
    public final RecommendPosition getCurrentStackType() {
        RecommendPosition stackType = this.currentStackType;
        if (stackType != null) {
            return stackType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentStackType");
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

    public final BehaviorSubject<Pair<SearchPageType, Object>> getSearchActionSubject() {
        BehaviorSubject<Pair<SearchPageType, Object>> subject = this.searchActionSubject;
        if (subject != null) {
            return subject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchActionObservable");
        throw null;
    }

    public final Observer<String> getSearchInputTextObserver() {
        Observer<String> observer = this.searchInputTextObserver;
        if (observer != null) {
            return observer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchInputTextObserver");
        throw null;
    }

    public final Observer<String> getToolbarTextChangeObserver() {
        Observer<String> observer = this.toolbarTextChangeObserver;
        if (observer != null) {
            return observer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbarTextChangeObserver");
        throw null;
    }

    /**
     * Stores each trending title in searchKeyword for doSearch's fallback, so the latest title
     * always wins. A TrendingErrorReporter is passed as the error callback.
     */
    public final void listenFirstTrendingQueries() {
        PublishSubject<String> titleSubject = this.firstTrendingQueriesTitleObservable;
        if (titleSubject != null) {
            final class FirstTrendingTitleHandler extends Lambda implements Function1 {
                public FirstTrendingTitleHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((String) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(String title) {
                    SearchPageController controller = SearchPageController.this;
                    Intrinsics.checkExpressionValueIsNotNull(title, "it");
                    access$setSearchKeyword$p(controller, title);
                }
            }
            ViewClickObservable.subscribe(titleSubject, this, new FirstTrendingTitleHandler(), new TrendingErrorReporter(ErrorReporter.INSTANCE));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firstTrendingQueriesTitleObservable");
            throw null;
        }
    }

    /**
     * When the presenter detaches, returns the page to trending and stops tracking, so
     * searchPageType is already trending on the next attach.
     */
    public final void listenReset() {
        Object as = getPresenter().detachObservable().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        final class PresenterResetHandler extends Lambda implements Function1 {
            public PresenterResetHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Unit) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit unit) {
                Intrinsics.checkParameterIsNotNull(unit, "it");
                access$switchToTrending(SearchPageController.this);
                access$getStateHolder$p(SearchPageController.this).stopTracking();
            }
        }
        ViewClickObservable.subscribe((ObservableSubscribeProxy) as, new PresenterResetHandler());
    }
}
