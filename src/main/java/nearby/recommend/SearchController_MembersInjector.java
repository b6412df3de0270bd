/*
 * Static setters that write each injected dependency into SearchController's public fields.
 * DaggerSearchComponent.injectSearchController calls them in sequence after the presenter is
 * injected. None of them checks for null: the component checks the activity and modelStream
 * values, and the factories check the rest.
 */
package nearby.recommend;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import nearby.search.model.SearchType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import dagger.MembersInjector;
import io.reactivex.subjects.Subject;

public final class SearchController_MembersInjector {
    public static void injectActivity(SearchController searchController, XhsActivity xhsActivity) {
        searchController.activity = xhsActivity;
    }

    public static void injectClearObserver(SearchController searchController, Observer<String> eventBus) {
        searchController.clearObserver = eventBus;
    }

    public static void injectDoSearchAction(SearchController searchController, Observable<String> observable) {
        searchController.doSearchActionObservable = observable;
    }

    public static void injectSearchInputTextObserver(SearchController searchController, Observer<String> eventBus) {
        searchController.searchInputTextObserver = eventBus;
    }

    /**
     * The observable comes straight from the dependency's modelStream() rather than from a
     * memoized provider.
     */
    public static void injectSearchRecommendType(SearchController searchController, Observable<SearchType> observable) {
        searchController.searchRecommendTypeObservable = observable;
    }

    public static void injectSearchTextObservable(SearchController searchController, Observable<String> observable) {
        searchController.searchTextObservable = observable;
    }

    /**
     * This is the same Subject instance the component returns from dismissSignal(), because both
     * come from one memoized provider.
     */
    public static void injectShowKeyboardSubject(SearchController searchController, Subject<Boolean> eventSubject) {
        searchController.showKeyboardSubject = eventSubject;
    }

    public static void injectToolbarTextObserver(SearchController searchController, Observer<String> eventBus) {
        searchController.toolbarTextObserver = eventBus;
    }
}
