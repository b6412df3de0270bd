/*
 * These static setters assign each dependency of SearchPageController to its public field. Each
 * one sets a single field without any check, so a null argument leaves that field null, and the
 * controller's getter later throws the uninitialized-property exception. onAttach reads activity,
 * searchActionObservable, searchResultTabObservable, showKeyboardOrNotSubject and
 * searchResultTabObserver. Depending on the Intent keyword, restoreFromIntent also reads either
 * the recommend and trending observers or the action-data observer. All of these must be set
 * before attach.
 */
package app.search.globalpage;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import search.page.FeedSource;
import search.page.RecommendPosition;
import search.page.RecommendType;
import search.model.SearchPageType;
import search.result.page.ResultType;
import io.reactivex.Observable;
import io.reactivex.Observer;
import kotlin.Pair;
import kotlin.Unit;
import dagger.MembersInjector;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public final class SearchPageInjector {
    /**
     * The activity supplies the Intent, the lifecycle stream, the back-press hook and the finish
     * calls.
     */
    public static void injectActivity(SearchPageController searchPageController, XhsActivity activity) {
        searchPageController.activity = activity;
    }

    /**
     * Because this is a BehaviorSubject, its latest action is replayed to the controller when it
     * subscribes in onAttach.
     */
    public static void injectSearchActionObservable(SearchPageController searchPageController, BehaviorSubject<Pair<SearchPageType, Object>> searchActionObservable) {
        searchPageController.searchActionObservable = searchActionObservable;
    }

    public static void injectShowKeyboardOrNotSubject(SearchPageController searchPageController, Subject<Boolean> showKeyboardOrNotSubject) {
        searchPageController.showKeyboardOrNotSubject = showKeyboardOrNotSubject;
    }

    public static void injectSearchActionDataObservable(SearchPageController searchPageController, Observable<SearchActionData> searchActionDataObservable) {
        searchPageController.searchActionDataObservable = searchActionDataObservable;
    }

    /**
     * This observer receives one Unit for every taken screenshot, whatever page is showing.
     */
    public static void injectScreenshotShareObserver(SearchPageController searchPageController, Observer<Unit> screenshotShareObserver) {
        searchPageController.screenshotShareObserver = screenshotShareObserver;
    }

    public static void injectSearchResultTabObservable(SearchPageController searchPageController, Observable<ResultType> searchResultTabObservable) {
        searchPageController.searchResultTabObservable = searchResultTabObservable;
    }

    /**
     * This observer receives saved image paths only while results are on top and the note tab is
     * selected.
     */
    public static void injectScreenshotShowShareIconObserver(SearchPageController searchPageController, Observer<String> screenshotShowShareIconObserver) {
        searchPageController.screenshotShowShareIconObserver = screenshotShowShareIconObserver;
    }

    public static void injectSearchActionDataObserver(SearchPageController searchPageController, Observer<SearchActionData> searchActionDataObserver) {
        searchPageController.searchActionDataObserver = searchActionDataObserver;
    }

    public static void injectSearchRecommendTypeObserver(SearchPageController searchPageController, Observer<Pair<RecommendPosition, RecommendType>> searchRecommendTypeObserver) {
        searchPageController.searchRecommendTypeObserver = searchRecommendTypeObserver;
    }

    /**
     * This observer is fed by restoreFromIntent and by result actions that carry a ResultType.
     */
    public static void injectSearchResultTabObserver(SearchPageController searchPageController, Observer<ResultType> searchResultTabObserver) {
        searchPageController.searchResultTabObserver = searchResultTabObserver;
    }

    public static void injectSearchTrendingTypeObserver(SearchPageController searchPageController, Observer<Pair<RecommendPosition, FeedSource>> searchTrendingTypeObserver) {
        searchPageController.searchTrendingTypeObserver = searchTrendingTypeObserver;
    }
}
