/*
 * Assigns each injected dependency straight to the matching field of a TrendingController, with
 * one static setter per field and no null checks of their own. TrendingComponentImpl calls these
 * setters in turn after it has null-checked the parent values.
 */
package app.search.trending.history;

import search.model.SearchPageType;
import search.page.FeedSource;
import search.page.RecommendPosition;
import search.page.TrendingSearchAction;
import search.result.page.ResultType;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.search.recommend.trending.TrendingController;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import io.reactivex.Observable;

import kotlin.Unit;
import dagger.MembersInjector;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Pair;

public final class TrendingControllerInjector {
  public static void injectActivity(TrendingController instance, XhsActivity activity) {
    instance.activity = activity;
  }

  /**
   * The TrendingState given here is stored in the controller's trendingRepo field.
   */
  public static void injectState(TrendingController instance, TrendingState trendingRepo) {
    instance.trendingRepo = trendingRepo;
  }

  /**
   * Stores the stack type that the component reads from the parent's getStackType.
   */
  public static void injectSearchSource(TrendingController instance,
      RecommendPosition currentStackType) {
    instance.currentStackType = currentStackType;
  }

  public static void injectSearchActionSubject(TrendingController instance,
      BehaviorSubject<Pair<SearchPageType, Object>> searchActionObservable) {
    instance.searchActionObservable = searchActionObservable;
  }

  public static void injectResultStream(TrendingController instance,
      Observable<ResultType> searchResultTabObservable) {
    instance.searchResultTabObservable = searchResultTabObservable;
  }

  public static void injectReloadSearchHistory(TrendingController instance,
      Observer<Unit> reloadSearchHistoryObserver) {
    // Receives the parent's closeSingle observer.
    instance.reloadSearchHistoryObserver = reloadSearchHistoryObserver;
  }

  /**
   * Receives the component's cached action subject, the same one that stateSubject returns.
   */
  public static void injectTrendingActions(TrendingController instance,
      BehaviorSubject<TrendingSearchAction> trendingActionObservable) {
    instance.trendingActionObservable = trendingActionObservable;
  }

  public static void injectFeedTypeStream(TrendingController instance,
      Observable<Pair<RecommendPosition, FeedSource>> searchTrendingTypeObservable) {
    instance.searchTrendingTypeObservable = searchTrendingTypeObservable;
  }

  public static void injectSearchActions(TrendingController instance,
      Observer<SearchActionData> searchActionDataObserver) {
    instance.searchActionDataObserver = searchActionDataObserver;
  }

  /**
   * Receives the module's observePairs stream.
   */
  public static void injectQueryStream(TrendingController instance,
      Observable<Pair<RecommendPosition, String>> trendingQueriesTitleObservable) {
    instance.trendingQueriesTitleObservable = trendingQueriesTitleObservable;
  }
}
