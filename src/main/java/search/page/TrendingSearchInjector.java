/*
 * Static setters that write each injected value straight into a SearchPageController field, with
 * no checks and no return value. TrendingSearchComponent.injectMembers calls each of the sixteen
 * once per controller, after the presenter is set. All null checking happens there before each
 * call, so direct callers must do their own.
 */
package search.page;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import kotlin.Pair;
import search.model.SearchPageType;
import dagger.MembersInjector;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Unit;

// Field setters for SearchPageController, called by the generated component during injection.
public final class TrendingSearchInjector {

    public static void setActivity(SearchPageController controller, XhsActivity activity) {
        controller.activity = activity;
    }

    /**
     * Receives the RecommendPosition from SearchComponent.getStackType() and stores it as the
     * current stack type.
     */
    public static void setSearchState(SearchPageController controller, RecommendPosition position) {
        controller.currentStackType = position;
    }

    /**
     * Receives the cached BehaviorSubject, so a new subscriber in the controller first gets the
     * latest position and config pair.
     */
    public static void setPlaceHolderSubject(SearchPageController controller, BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> subject) {
        controller.placeHolderSubject = subject;
    }

    /**
     * Receives the same PublishSubject that queryRelay() returns. A PublishSubject does not
     * replay, so the controller sees only values pushed after it subscribes.
     */
    public static void setFirstTrendingQueriesTitleObservable(SearchPageController controller, PublishSubject<String> subject) {
        controller.firstTrendingQueriesTitleObservable = subject;
    }

    public static void setScreenshotShareObservable(SearchPageController controller, Observable<Unit> observable) {
        controller.screenshotShareObservable = observable;
    }

    public static void setSearchRecommendTypeObservable(SearchPageController controller, Observable<Pair<RecommendPosition, RecommendType>> observable) {
        controller.searchRecommendTypeObservable = observable;
    }

    public static void setSearchTrendingTypeObservable(SearchPageController controller, Observable<Pair<RecommendPosition, FeedSource>> observable) {
        controller.searchTrendingTypeObservable = observable;
    }

    public static void setSearchActionDataObserver(SearchPageController controller, Observer<SearchActionData> observer) {
        controller.searchActionDataObserver = observer;
    }

    public static void setSearchActionSubject(SearchPageController controller, BehaviorSubject<Pair<SearchPageType, Object>> subject) {
        controller.searchActionSubject = subject;
    }

    public static void setShowKeyboardSubject(SearchPageController controller, Subject<Boolean> subject) {
        controller.showKeyboardSubject = subject;
    }

    /**
     * Receives the searchWordStream() value from hintProvider; it is stored as the input text
     * observable, not in a hint field.
     */
    public static void setHintStream(SearchPageController controller, Observable<String> observable) {
        controller.searchInputTextObservable = observable;
    }

    /**
     * Receives searchQueryStream() from queryProvider and stores it as the toolbar text change
     * observer.
     */
    public static void setInputStream(SearchPageController controller, Observer<String> query) {
        controller.toolbarTextChangeObserver = query;
    }

    public static void setSearchInputTextObserver(SearchPageController controller, Observer<String> observer) {
        controller.searchInputTextObserver = observer;
    }

    public static void setDoSearchActionObservable(SearchPageController controller, Observable<String> observable) {
        controller.doSearchActionObservable = observable;
    }

    /**
     * Receives searchSuggestSubject() from suggestProvider.
     */
    public static void setToolbarHintTextChangeObserver(SearchPageController controller, Observer<String> observer) {
        controller.toolbarHintTextChangeObserver = observer;
    }

    public static void setReloadSearchHistoryObserver(SearchPageController controller, Observer<Unit> observer) {
        controller.reloadSearchHistoryObserver = observer;
    }
}
