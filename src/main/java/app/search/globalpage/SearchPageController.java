/*
 * Drives navigation of a search screen that switches between a recommend page and a result page. A
 * Stack of SearchPageType records the pages in the order they were visited. Actions from an
 * injected BehaviorSubject push, pop or trim that stack, and each change asks the router to show
 * the new top page while emitting recommend, trending or tab values to injected observers.
 * onAttach seeds the stack from the launching Intent before it subscribes to actions, tab changes,
 * keyboard events and the activity lifecycle, and it routes the back press into the same pop
 * logic. The latest result tab is mirrored in a field that the screenshot callback reads.
 */
package app.search.globalpage;

import android.content.Intent;
import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.ControllerExtensionsKt;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.util.Stack;

import app.modules.capture.screenshot.listener.ScreenshotListener;
import app.modules.capture.screenshot.listener.ScreenshotManager;
import app.modules.common.ext.ListExtensions;
import com.lorvodex.foundation.framework.v2.BaseController;
import search.common.SearchIntentHelper;
import search.page.FeedSource;
import search.page.RecommendPosition;
import search.page.RecommendType;
import search.page.SearchResultUtilsKt;
import search.model.SearchPageType;
import search.result.page.ResultType;
import search.helpers.ErrorReporter;
import app.modules.theme.lifecycle.ActivityLifecycle;
import app.modules.utils.rx.RxExtensions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public final class SearchPageController extends BaseController<SearchPresenter, SearchPageController, SearchPageRouter> {
    /**
     * Carries (page type, payload) actions. The payload is used only when it is a RecommendType
     * for a recommend action or a ResultType for a result action. Every injected field stays null
     * until SearchPageInjector sets it, and reading one before then through its getter or in the
     * attach helpers throws the uninitialized-property exception.
     */
    public BehaviorSubject<Pair<SearchPageType, Object>> searchActionObservable;
    public Observable<SearchActionData> searchActionDataObservable;
    public Observer<SearchActionData> searchActionDataObserver;
    public Observer<Pair<RecommendPosition, RecommendType>> searchRecommendTypeObserver;
    public Observable<ResultType> searchResultTabObservable;
    public Observer<ResultType> searchResultTabObserver;
    public Observer<Pair<RecommendPosition, FeedSource>> searchTrendingTypeObserver;
    public Subject<Boolean> showKeyboardOrNotSubject;
    public Observer<Unit> screenshotShareObserver;
    public Observer<String> screenshotShowShareIconObserver;
    /**
     * Created once, on the first resume, and then reused, so the removeListener call on pause
     * removes the same instance that was added.
     */
    public ScreenshotListener shareListener;
    public XhsActivity activity;
    /**
     * Latest tab seen on searchResultTabObservable, starting as RESULT_NOTE. It picks the feed
     * source when recommend opens above results, and it decides whether screenshots get share
     * handling.
     */
    public ResultType resultTab = ResultType.RESULT_NOTE;
    /**
     * The top of this stack is the page being shown. The action handler checks the top before
     * pushing, so it never pushes the type that is already on top.
     */
    public Stack<SearchPageType> pageStack = new Stack<>();

    /**
     * These static accessors let the lambdas below and ScreenshotCallback reach the controller's
     * members.
     */
    public static final void access$handleBack(SearchPageController controller) {
        controller.handleBack();
    }

    public static final void access$setResultTab$p(SearchPageController controller, ResultType resultTab) {
        controller.resultTab = resultTab;
    }

    public static final Stack access$getPageStack$p(SearchPageController controller) {
        return controller.pageStack;
    }

    public static final ResultType access$getResultTab$p(SearchPageController controller) {
        return controller.resultTab;
    }

    public static final void access$registerScreenshotListener(SearchPageController controller) {
        controller.registerScreenshotListener();
    }

    /**
     * Pops the current page. If a page remains, the router shows it; otherwise the activity
     * closes. For example, [RECOMMEND, RESULT] pops to [RECOMMEND] and shows RECOMMEND, while
     * [RESULT] pops to [] and falls through to closing.
     */
    public final void handleBack() {
        if (!this.pageStack.empty()) {
            ListExtensions.removeLast(this.pageStack);
            SearchPageType top = (SearchPageType) ListExtensions.lastOrNull(this.pageStack);
            if (top != null) {
                SearchPageRouter searchPageRouter = (SearchPageRouter) getLinker();
                if (searchPageRouter != null) {
                    // The mask 2 tells the router to use the default for the second parameter, the
                    // recommend position.
                    SearchPageRouter.showDefaultStack$default(searchPageRouter, top, null, 2, null);
                }
                return;
            }
            // nothing left to go back to: close the page
            Intent intent = getActivity().getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "activity.intent");
            // When the launching source is trend_feed, the activity finishes with a fade pair
            // instead of supportFinishAfterTransition.
            if (Intrinsics.areEqual(SearchIntentHelper.getNormalizedSource(intent), "trend_feed")) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.lanbevio_anim_fade_in, R.anim.lanbevio_anim_fade_out);
                return;
            }
            getActivity().supportFinishAfterTransition();
        } else {
            // With an empty stack there is nothing to pop, so the activity closes at once.
            getActivity().supportFinishAfterTransition();
        }
    }

    /**
     * Forwards each presenter hide-keyboard event as false into showKeyboardOrNotSubject.
     * AutoDispose ends the subscription with this controller's scope.
     */
    public final void observeHideKeyboard() {
        Observable<Boolean> map = getPresenter().hideKeyboardEvent().map(HideKeyboardMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "presenter.hideKeyboardEvent().map { false }");
        ObservableSubscribeProxy<Boolean> proxy = map.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        // The subject must be injected before onAttach runs, or the uninitialized-property
        // exception is thrown.
        Subject<Boolean> subject = this.showKeyboardOrNotSubject;
        if (subject != null) {
            proxy.subscribe(subject);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("showKeyboardOrNotSubject");
        throw null;
    }

    /**
     * Because the source is a BehaviorSubject, its latest action is replayed on subscription. That
     * replayed action is judged against the top that restoreFromIntent has already pushed.
     */
    public final void observeSearchActions() {
        BehaviorSubject<Pair<SearchPageType, Object>> observable = this.searchActionObservable;
        if (observable != null) {
            RxExtensions.subscribeWithScope(observable, this, action -> {
                SearchPageType type = (SearchPageType) action.getFirst();
                switch (type) {
                    // A recommend action does nothing if recommend is already on top. Over a
                    // result page it is layered above the results; otherwise it is pushed as the
                    // default below-result recommend page with the trending type.
                    case SEARCH_RECOMMEND: {
                        SearchPageType top = (SearchPageType) ListExtensions.lastOrNull(access$getPageStack$p(this));
                        if (top == SearchPageType.SEARCH_RECOMMEND) {
                            return Unit.INSTANCE;
                        }
                        // Example: with stack [RESULT] and tab RESULT_GOODS, the stack becomes
                        // [RESULT, RECOMMEND], the trending observer gets (ABOVE_RESULT,
                        // STORE_FEED), and a RecommendType payload is forwarded with ABOVE_RESULT.
                        if (top == SearchPageType.SEARCH_RESULT) {
                            // the recommend page is shown on top of the current results
                            access$getPageStack$p(this).push(SearchPageType.SEARCH_RECOMMEND);
                            getSearchTrendingTypeObserver().onNext(TuplesKt.to(RecommendPosition.ABOVE_RESULT,
                                    access$getResultTab$p(this) == ResultType.RESULT_GOODS ? FeedSource.STORE_FEED : FeedSource.EXPLORE_FEED));
                            SearchPageRouter linker = (SearchPageRouter) getLinker();
                            if (linker != null) {
                                linker.showDefaultStack(SearchPageType.SEARCH_RECOMMEND, RecommendPosition.ABOVE_RESULT);
                            }
                            Object data = action.getSecond();
                            // A payload that is null or not a RecommendType sends nothing to the
                            // recommend observer.
                            RecommendType recommendType = data instanceof RecommendType ? (RecommendType) data : null;
                            if (recommendType != null) {
                                getSearchRecommendTypeObserver().onNext(TuplesKt.to(RecommendPosition.ABOVE_RESULT, recommendType));
                            }
                            return Unit.INSTANCE;
                        }
                        // This is reached when the stack is empty or its top is neither RECOMMEND
                        // nor RESULT. The page then always gets the below-result trending
                        // recommend, whatever the payload is.
                        access$getPageStack$p(this).push(SearchPageType.SEARCH_RECOMMEND);
                        SearchPageRouter linker = (SearchPageRouter) getLinker();
                        if (linker != null) {
                            SearchPageRouter.showDefaultStack$default(linker, SearchPageType.SEARCH_RECOMMEND, null, 2, null);
                        }
                        getSearchRecommendTypeObserver().onNext(TuplesKt.to(RecommendPosition.BELOW_RESULT, RecommendType.SEARCH_TRENDING));
                        return Unit.INSTANCE;
                    }
                    // A result action coming from recommend returns to the results; it does
                    // nothing if results are already on top and pushes them otherwise.
                    case SEARCH_RESULT: {
                        SearchPageType top = (SearchPageType) ListExtensions.lastOrNull(access$getPageStack$p(this));
                        if (top == SearchPageType.SEARCH_RECOMMEND) {
                            // reuse a result page that is already in the stack
                            if (access$getPageStack$p(this).search(SearchPageType.SEARCH_RESULT) >= 0) {
                                while ((SearchPageType) ListExtensions.lastOrNull(access$getPageStack$p(this)) != SearchPageType.SEARCH_RESULT) {
                                    ListExtensions.removeLast(access$getPageStack$p(this));
                                }
                            } else {
                                access$getPageStack$p(this).push(SearchPageType.SEARCH_RESULT);
                            }
                            SearchPageRouter linker = (SearchPageRouter) getLinker();
                            if (linker != null) {
                                SearchPageRouter.showDefaultStack$default(linker, SearchPageType.SEARCH_RESULT, null, 2, null);
                            }
                            Object data = action.getSecond();
                            // Only a ResultType payload is sent to the tab observer; any other
                            // payload leaves the tab as it is.
                            ResultType resultType = data instanceof ResultType ? (ResultType) data : null;
                            if (resultType != null) {
                                getSearchResultTabObserver().onNext(resultType);
                            }
                            return Unit.INSTANCE;
                        }
                        if (top == SearchPageType.SEARCH_RESULT) {
                            return Unit.INSTANCE;
                        }
                        // With an empty stack or another top, the result page is pushed and shown
                        // without touching the tab.
                        access$getPageStack$p(this).push(SearchPageType.SEARCH_RESULT);
                        SearchPageRouter linker = (SearchPageRouter) getLinker();
                        if (linker != null) {
                            SearchPageRouter.showDefaultStack$default(linker, SearchPageType.SEARCH_RESULT, null, 2, null);
                        }
                        return Unit.INSTANCE;
                    }
                    // The back action uses the same pop path as the intercepted back press.
                    case SEARCH_BACK:
                        access$handleBack(this);
                        return Unit.INSTANCE;
                    default:
                        return Unit.INSTANCE;
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchActionObservable");
            throw null;
        }
    }

    /**
     * Keeps resultTab equal to the latest emitted tab within this controller's scope. Errors go to
     * ErrorReporter through ThrowableReporterAlt.
     */
    public final Disposable observeResultTab() {
        Observable<ResultType> observable = this.searchResultTabObservable;
        if (observable != null) {
            return RxExtensions.subscribeWithScope(observable, this, tab -> {
                Intrinsics.checkParameterIsNotNull(tab, "it");
                access$setResultTab$p(this, tab);
                return Unit.INSTANCE;
            }, new ThrowableReporterAlt(ErrorReporter.INSTANCE));
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchResultTabObservable");
        throw null;
    }

    /**
     * Creates the ScreenshotCallback lazily and adds it to ScreenshotManager. Because this runs on
     * each ON_RESUME, the same instance is added again after a pause has removed it.
     */
    public final void registerScreenshotListener() {
        if (this.shareListener == null) {
            this.shareListener = new ScreenshotCallback(this);
        }
        ScreenshotListener listener = this.shareListener;
        if (listener != null) {
            ScreenshotManager.INSTANCE.addListener(listener);
        }
    }

    /**
     * Only ON_RESUME and ON_PAUSE are acted on. Null and all other lifecycle events are ignored.
     */
    public final Disposable listenLifecycleEvent() {
        BaseActivity baseActivity = this.activity;
        if (baseActivity != null) {
            return RxExtensions.subscribeWithScope(baseActivity.lifecycle(), this, event -> {
                if (event == null) {
                    return Unit.INSTANCE;
                }
                // The listener is added on resume and removed on pause, so it is registered only
                // between those two events.
                if (event == ActivityLifecycle.LifecycleEvent.ON_RESUME) {
                    access$registerScreenshotListener(this);
                } else if (event == ActivityLifecycle.LifecycleEvent.ON_PAUSE && this.shareListener != null) {
                    ScreenshotManager.INSTANCE.removeListener(this.shareListener);
                }
                return Unit.INSTANCE;
            }, new ThrowableReporter(ErrorReporter.INSTANCE));
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Seeds the first page from the launching Intent. It emits the tab from the Intent's tab
     * position, then opens recommend for an empty keyword or results for a non-empty one, sends
     * the matching initial data, and shows the top page.
     */
    public final void restoreFromIntent() {
        Observer<ResultType> tabObserver = this.searchResultTabObserver;
        if (tabObserver != null) {
            Intent intent = getActivity().getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "activity.intent");
            // The tab is emitted before a page is chosen, so the result tab follows the Intent
            // even when the page opens on recommend.
            tabObserver.onNext(SearchResultUtilsKt.resultTypeFromPosition(SearchIntentHelper.getResultTabPosition(intent)));
            Intent intent2 = getActivity().getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent2, "activity.intent");
            String keyword = SearchIntentHelper.getKeyword(intent2);
            boolean keywordEmpty = true;
            if (keyword.length() != 0) {
                keywordEmpty = false;
            }
            // without a keyword the page starts on the recommend page, otherwise on the results
            if (keywordEmpty) {
                this.pageStack.push(SearchPageType.SEARCH_RECOMMEND);
                Observer<Pair<RecommendPosition, RecommendType>> recommendObserver = this.searchRecommendTypeObserver;
                if (recommendObserver != null) {
                    recommendObserver.onNext(TuplesKt.to(RecommendPosition.BELOW_RESULT, RecommendType.SEARCH_TRENDING));
                    Observer<Pair<RecommendPosition, FeedSource>> trendingObserver = this.searchTrendingTypeObserver;
                    if (trendingObserver != null) {
                        Intent intent3 = getActivity().getIntent();
                        Intrinsics.checkExpressionValueIsNotNull(intent3, "activity.intent");
                        // The feed source is STORE_FEED only when the normalized source is
                        // store_feed; every other source gives EXPLORE_FEED.
                        trendingObserver.onNext(TuplesKt.to(RecommendPosition.BELOW_RESULT,
                                Intrinsics.areEqual(SearchIntentHelper.getNormalizedSource(intent3), "store_feed") ? FeedSource.STORE_FEED : FeedSource.EXPLORE_FEED));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("searchTrendingTypeObserver");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchRecommendTypeObserver");
                    throw null;
                }
            } else {
                this.pageStack.push(SearchPageType.SEARCH_RESULT);
                Observer<SearchActionData> actionObserver = this.searchActionDataObserver;
                if (actionObserver != null) {
                    Intent intent3 = getActivity().getIntent();
                    Intrinsics.checkExpressionValueIsNotNull(intent3, "activity.intent");
                    // The keyword goes out with the word origin built from the Intent. The mask 4
                    // leaves the third argument at its default.
                    actionObserver.onNext(new SearchActionData(keyword, SearchIntentHelper.buildWordFrom(intent3), null, 4, null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchActionDataObserver");
                    throw null;
                }
            }
            // One of the two branches has just pushed a page, so top is never null here and the
            // router shows that page.
            SearchPageType top = (SearchPageType) ListExtensions.lastOrNull(this.pageStack);
            if (top != null) {
                SearchPageRouter searchPageRouter = (SearchPageRouter) getLinker();
                if (searchPageRouter != null) {
                    SearchPageRouter.showDefaultStack$default(searchPageRouter, top, null, 2, null);
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchResultTabObserver");
            throw null;
        }
    }

    /**
     * Each getter returns its injected value, or throws the uninitialized-property exception if
     * injection has not run.
     */
    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public final Observer<Unit> getScreenshotShareObserver() {
        Observer<Unit> observer = this.screenshotShareObserver;
        if (observer != null) {
            return observer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenshotShareObserver");
        throw null;
    }

    public final Observer<String> getScreenshotShowShareIconObserver() {
        Observer<String> observer = this.screenshotShowShareIconObserver;
        if (observer != null) {
            return observer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenshotShowShareIconObserver");
        throw null;
    }

    public final Observer<Pair<RecommendPosition, RecommendType>> getSearchRecommendTypeObserver() {
        Observer<Pair<RecommendPosition, RecommendType>> observer = this.searchRecommendTypeObserver;
        if (observer != null) {
            return observer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchRecommendTypeObserver");
        throw null;
    }

    public final Observer<ResultType> getSearchResultTabObserver() {
        Observer<ResultType> observer = this.searchResultTabObserver;
        if (observer != null) {
            return observer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchResultTabObserver");
        throw null;
    }

    public final Observer<Pair<RecommendPosition, FeedSource>> getSearchTrendingTypeObserver() {
        Observer<Pair<RecommendPosition, FeedSource>> observer = this.searchTrendingTypeObserver;
        if (observer != null) {
            return observer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchTrendingTypeObserver");
        throw null;
    }

    /**
     * The order matters. restoreFromIntent seeds the stack before observeSearchActions subscribes,
     * so the replayed action meets a seeded top, and every call here needs activity and its own
     * injected streams already set. Back presses are intercepted and sent to handleBack.
     */
    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        restoreFromIntent();
        observeSearchActions();
        observeResultTab();
        observeHideKeyboard();
        listenLifecycleEvent();
        ControllerExtensionsKt.interceptBackPress$default(this, getActivity(), false, () -> {
            access$handleBack(this);
            return Unit.INSTANCE;
        }, 2, null);
    }
}
