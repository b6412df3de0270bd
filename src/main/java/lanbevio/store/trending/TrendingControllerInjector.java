/*
 * Static setters that each put one dependency into a public field of TrendingSearchController; the
 * class has no state and only a private constructor. onAttach reads the adapter, tracker,
 * repository and every stream set here, so these setters must run first.
 */
package lanbevio.store.trending;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Pair;
import lanbevio.search.trending.tracking.TrendingImpressionTracker;
import search.page.RecommendPosition;
import search.page.TrendingSearchAction;

/** Field setters of TrendingSearchController, called by TrendingComponentImpl during injection. */
public final class TrendingControllerInjector {
    private TrendingControllerInjector() {
    }

    public static void setActivity(TrendingSearchController controller, XhsActivity activity) {
        controller.activity = activity;
    }

    public static void setAdapter(TrendingSearchController controller, MultiTypeAdapter adapter) {
        controller.adapter = adapter;
    }

    public static void setTrackHelper(TrendingSearchController controller, TrendingImpressionTracker trackHelper) {
        controller.trackHelper = trackHelper;
    }

    public static void setRepo(TrendingSearchController controller, StoreTrendingRepository repo) {
        controller.repo = repo;
    }

    /**
     * The subject carries pairs for any position; the controller keeps only those whose position
     * is the one given to setCurrentStackType.
     */
    public static void setPlaceHolderSubject(TrendingSearchController controller, BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> subject) {
        controller.placeHolderSubject = subject;
    }

    /**
     * This position is both that filter and the key sent with the first trending word through
     * keywordConfig.
     */
    public static void setCurrentStackType(TrendingSearchController controller, RecommendPosition stackType) {
        controller.currentStackType = stackType;
    }

    /**
     * keywordConfig gets a (position, word) pair only when the page's first trending word changes.
     */
    public static void setKeywordConfig(TrendingSearchController controller, Observer<Pair<RecommendPosition, String>> observer) {
        controller.keywordConfig = observer;
    }

    public static void setTrendingActionSubject(TrendingSearchController controller, BehaviorSubject<TrendingSearchAction> subject) {
        controller.trendingActionSubject = subject;
    }
}
