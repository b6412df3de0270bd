/*
 * Field setters that DaggerHistoryComponent calls to fill HistoryController's injected public
 * fields one by one.
 */
package search.recommend.history;

import app.share.search.page.data.ExpandStatus;
import search.page.TrendingSearchAction;
import lanbevio.search.trending.tracking.TrendingImpressionTracker;
import dagger.MembersInjector;
import io.reactivex.Observable;
import kotlin.Unit;
import io.reactivex.subjects.BehaviorSubject;

public final class HistoryControllerInjector implements MembersInjector<HistoryController> {

    /**
     * Each setter assigns one public field directly, so it overwrites any earlier value without
     * checking it.
     */
    public static void setTrackHelper(HistoryController instance,
        TrendingImpressionTracker trackHelper) {
        instance.trackHelper = trackHelper;
    }



    /**
     * Receives the component's state subject, which bindTrendingActions later feeds.
     */
    public static void setTrendingActionSubject(HistoryController instance,
        BehaviorSubject<TrendingSearchAction> trendingActionObservable) {
        instance.trendingActionObservable = trendingActionObservable;
    }

    public static void setShowStatusSubject(HistoryController instance,
        BehaviorSubject<ExpandStatus> historyShowStatusSubject) {
        instance.historyShowStatusSubject = historyShowStatusSubject;
    }
    /**
     * The controller subscribes to this stream in bindReload during onAttach, so it must be set
     * before then.
     */
    public static void setReloadObservable(HistoryController instance,
        Observable<Unit> reloadSearchHistoryObservable) {
        instance.reloadSearchHistoryObservable = reloadSearchHistoryObservable;
    }

    /**
     * DaggerHistoryComponent calls the static setters itself, so this method sets nothing.
     */
    @Override
    public void injectMembers(HistoryController instance) {
        // Fields are set through the static methods above.
    }

}
