package search.page;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import kotlin.Pair;
import search.model.SearchPageType;

// Field setters for SearchPageController, called by the generated component during injection.
public final class TrendingSearchInjector implements m.b<SearchPageController> {

    /**
     * Every setter here is a plain assignment with no null check. The component checks each value
     * before calling, and a later call overwrites the earlier value.
     */
    public static void setActivity(SearchPageController controller, XhsActivity activity) {
        controller.activity = activity;
    }

    /**
     * Writes currentStackType. The field name does not follow the setter name.
     */
    public static void setSearchState(SearchPageController controller, RecommendPosition position) {
        controller.currentStackType = position;
    }

    public static void setPlaceHolderSubject(SearchPageController controller, o.a.q0.b<Pair<RecommendPosition, SearchConfigBean>> subject) {
        controller.placeHolderSubject = subject;
    }

    public static void setFirstTrendingQueriesTitleObservable(SearchPageController controller, o.a.q0.c_2<String> subject) {
        controller.firstTrendingQueriesTitleObservable = subject;
    }

    public static void setScreenshotShareObservable(SearchPageController controller, o.a.r<p.q_2> observable) {
        controller.screenshotShareObservable = observable;
    }

    public static void setSearchRecommendTypeObservable(SearchPageController controller, o.a.r<Pair<RecommendPosition, RecommendType>> observable) {
        controller.searchRecommendTypeObservable = observable;
    }

    /**
     * Pairs a RecommendPosition with a FeedSource, whose constants carry fixed lowercase strings.
     */
    public static void setSearchTrendingTypeObservable(SearchPageController controller, o.a.r<Pair<RecommendPosition, FeedSource>> observable) {
        controller.searchTrendingTypeObservable = observable;
    }

    public static void setSearchActionDataObserver(SearchPageController controller, o.a.x<SearchActionData> observer) {
        controller.searchActionDataObserver = observer;
    }

    /**
     * Receives the same signalSubject() object that the component exposes through signalSubject().
     */
    public static void setSearchActionSubject(SearchPageController controller, o.a.q0.b<Pair<SearchPageType, Object>> subject) {
        controller.searchActionSubject = subject;
    }

    public static void setShowKeyboardSubject(SearchPageController controller, o.a.q0.f<Boolean> subject) {
        controller.showKeyboardSubject = subject;
    }

    /**
     * Writes searchInputTextObservable, not a field named for hints.
     */
    public static void setHintStream(SearchPageController controller, o.a.r<String> observable) {
        controller.searchInputTextObservable = observable;
    }

    /**
     * Writes toolbarTextChangeObserver. The component passes the searchQueryStream value here.
     */
    public static void setInputStream(SearchPageController controller, o.a.x<String> query) {
        controller.toolbarTextChangeObserver = query;
    }

    public static void setSearchInputTextObserver(SearchPageController controller, o.a.x<String> observer) {
        controller.searchInputTextObserver = observer;
    }

    public static void setDoSearchActionObservable(SearchPageController controller, o.a.r<String> observable) {
        controller.doSearchActionObservable = observable;
    }

    /**
     * Receives the searchSuggestSubject value from the component.
     */
    public static void setToolbarHintTextChangeObserver(SearchPageController controller, o.a.x<String> observer) {
        controller.toolbarHintTextChangeObserver = observer;
    }

    public static void setReloadSearchHistoryObserver(SearchPageController controller, o.a.x<p.q_2> observer) {
        controller.reloadSearchHistoryObserver = observer;
    }
}
