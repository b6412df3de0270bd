/*
 * Static setters through which SearchResultController receives its dependencies: the host
 * activity, the streams it reads (page type, search action data, selected tab, screenshot share
 * icon and share requests) and the observers it pushes into (item scrolling, tab selection,
 * toolbar text, share icon clicks, app bar offset, scrolling state), plus the screenshot sharer.
 * Each method writes one controller field directly, so those fields must be visible within the
 * package. Calling a setter again replaces the earlier value. Nothing here checks for null or
 * calls into the arguments, so the controller gets exactly what the injector passes.
 */
package search.result.page;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.entities.SearchActionData;

import app.share.sharing.ShareListener;
import app.share.sharing.screenshot.ScreenshotShare;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Unit;
import search.model.SearchPageType;

/** Field setters of SearchResultController, called by SearchActionComponent during injection. */
public final class SearchResultControllerInjector {
    /**
     * Private so the class only ever serves as a holder of static setters.
     */
    private SearchResultControllerInjector() {
    }

    public static void injectActivity(SearchResultController controller, XhsActivity activity) {
        controller.activity = activity;
    }

    /**
     * A BehaviorSubject replays its latest page type and payload pair to each new subscriber, so
     * the controller sees the current value even if it subscribes late.
     */
    public static void injectPairSubject(SearchResultController controller, BehaviorSubject<Pair<SearchPageType, Object>> subject) {
        controller.pairSubject = subject;
    }

    public static void injectSearchActionDataObservable(SearchResultController controller, Observable<SearchActionData> observable) {
        controller.searchActionDataObservable = observable;
    }

    public static void injectResultItemViewScrollObserver(SearchResultController controller, Observer<ResultItemViewScrollBean> observer) {
        controller.resultItemViewScrollObserver = observer;
    }

    public static void injectSearchResultTabObserver(SearchResultController controller, Observer<ResultType> observer) {
        controller.searchResultTabObserver = observer;
    }

    public static void injectSearchResultTabObservable(SearchResultController controller, Observable<ResultType> observable) {
        controller.searchResultTabObservable = observable;
    }

    public static void injectScreenshotShowShareIconObservable(SearchResultController controller, Observable<String> observable) {
        controller.screenshotShowShareIconObservable = observable;
    }

    public static void injectScreenshotShareObservable(SearchResultController controller, Observable<Unit> observable) {
        controller.screenshotShareObservable = observable;
    }

    public static void injectToolBarSearchTextObserver(SearchResultController controller, Observer<String> observer) {
        controller.toolBarSearchTextObserver = observer;
    }

    public static void injectShareIconClickObserver(SearchResultController controller, Observer<Pair<String, ShareListener>> observer) {
        controller.shareIconClickObserver = observer;
    }

    public static void injectAppbarLyOffsetObserver(SearchResultController controller, Observer<Integer> observer) {
        controller.appbarLyOffsetObserver = observer;
    }

    public static void injectScreenshotShare(SearchResultController controller, ScreenshotShare screenshotShare) {
        controller.screenshotShare = screenshotShare;
    }

    /**
     * A PublishSubject, unlike the pair subject, replays nothing: subscribers only see scrolling
     * changes made after they subscribe.
     */
    public static void injectScrollingSubject(SearchResultController controller, PublishSubject<Boolean> subject) {
        controller.scrollingSubject = subject;
    }
}
