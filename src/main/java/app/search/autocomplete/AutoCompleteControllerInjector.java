/*
 * Static setters, one per injected member of AutoCompleteController, called in sequence by the
 * component's injectAutoCompleteController. Each assigns its argument straight to a controller
 * field with no checks of its own, since null checks happen in the component before the call.
 * Several setters write fields under different names: injectState fills autoCompleteRepo,
 * injectKeywordObservable fills searchInputTextObservable, and injectFeedObservable fills
 * searchTrendingTypeObservable.
 */
package app.search.autocomplete;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import search.model.SearchPageType;
import search.result.page.ResultType;
import search.page.FeedSource;
import search.page.RecommendPosition;
import search.page.RecommendType;
import search.tracking.SearchTracker;

import dagger.MembersInjector;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Unit;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

public final class AutoCompleteControllerInjector {
  public static void injectActivity(final AutoCompleteController instance, final XhsActivity activity) {
    instance.activity = activity;
  }

  public static void injectAdapter(final AutoCompleteController instance,
      final MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectState(final AutoCompleteController instance, final SearchState state) {
    instance.autoCompleteRepo = state;
  }

  public static void injectTrackHelper(final AutoCompleteController instance,
      final SearchTracker trackHelper) {
    instance.trackHelper = trackHelper;
  }

  public static void injectCurrentStackType(final AutoCompleteController instance,
      final RecommendPosition stackType) {
    instance.currentStackType = stackType;
  }

  /**
   * Stored as searchActionObservable; as a BehaviorSubject it replays its latest page-type pair to
   * each new subscriber.
   */
  public static void injectEventSubject(final AutoCompleteController instance,
      final BehaviorSubject<Pair<SearchPageType, Object>> eventSubject) {
    instance.searchActionObservable = eventSubject;
  }

  public static void injectKeywordObservable(final AutoCompleteController instance,
      final Observable<String> keywordObservable) {
    instance.searchInputTextObservable = keywordObservable;
  }

  /**
   * Receives an Observer<Unit>, a sink rather than a source, and stores it as
   * reloadSearchHistoryObserver.
   */
  public static void injectClickObservable(final AutoCompleteController instance,
      final Observer<Unit> clickObservable) {
    instance.reloadSearchHistoryObserver = clickObservable;
  }

  public static void injectResultTypeObservable(final AutoCompleteController instance,
      final Observable<ResultType> resultTypeObservable) {
    instance.searchResultTabObservable = resultTypeObservable;
  }

  /**
   * Also a sink: the controller gets an Observer for SearchActionData, stored as
   * searchActionDataObserver.
   */
  public static void injectActionObservable(final AutoCompleteController instance,
      final Observer<SearchActionData> actionObservable) {
    instance.searchActionDataObserver = actionObservable;
  }

  public static void injectFeedObservable(final AutoCompleteController instance,
      final Observable<Pair<RecommendPosition, FeedSource>> feedObservable) {
    instance.searchTrendingTypeObservable = feedObservable;
  }

  /**
   * Stores an Observer of position and recommend-type pairs as searchRecommendTypeObserver.
   */
  public static void injectSearchResultObservable(final AutoCompleteController instance,
      final Observer<Pair<RecommendPosition, RecommendType>> searchResultObservable) {
    instance.searchRecommendTypeObserver = searchResultObservable;
  }
}
