/*
 * Sets dependencies directly on fields of PoiResultFragment, one static setter per field; the
 * component's injectPoiResultFragment calls them. Several setter names differ from the fields they
 * fill: setTracker writes poiRepo, setLinker writes trackHelper, setActionSubject writes
 * searchResultTabObservable and setVisibleSubject writes searchToolbarEventObservable. The setters
 * do no null checks; the component checks activity-side values before calling them.
 */
package app.poi.search;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.MembersInjector;
import io.reactivex.Observable;
import search.model.SearchInputAction;
import search.poi.model.PoiFilterType;
import search.poi.model.PoiSortType;
import search.result.page.ResultType;
import io.reactivex.subjects.PublishSubject;

public final class SearchResultPoiInjector implements MembersInjector<PoiResultFragment> {
  /**
   * Always throws UnsupportedOperationException, so no caller can inject all members in one call
   * through this class.
   */
  @Override
  public void injectMembers(PoiResultFragment instance) {
    throw new UnsupportedOperationException("Setting properties directly is unsupported. "
        + "Use the individual setters instead");
  }

  /**
   * Writes the field directly, so PoiResultFragment must expose it to this package.
   */
  public static void setActivity(PoiResultFragment instance, XhsActivity activity) {
    instance.activity = activity;
  }

  public static void setTracker(PoiResultFragment instance, UserResultPresenter tracker) {
    instance.poiRepo = tracker;
  }

  public static void setLinker(PoiResultFragment instance, PagePresenter linker) {
    instance.trackHelper = linker;
  }

  /**
   * Stores the activity-level SearchActionData stream as given; the component passes
   * activityDependencies.actionEvents().
   */
  public static void setSearchActionObservable(PoiResultFragment instance, Observable<SearchActionData> searchActionObservable) {
    instance.searchActionDataObservable = searchActionObservable;
  }

  public static void setAdapter(PoiResultFragment instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Likewise, the PublishSubject setters below fill reloadFilterDataSubject, trackReloadFilterDataSubject,
   * trackComprehensiveReloadFilter, hideFilterViewSubject and updateFilterTitleSubject, in that
   * order.
   */
  public static void setSubject(PoiResultFragment instance, PublishSubject<PoiFilterType> subject) {
    instance.reloadFilterDataSubject = subject;
  }

  public static void setActionSubjectState(PoiResultFragment instance, PublishSubject<PoiFilterType> actionSubject) {
    instance.trackReloadFilterDataSubject = actionSubject;
  }

  public static void setFilterStateSubject(PoiResultFragment instance, PublishSubject<PoiSortType> filterStateSubject) {
    instance.trackComprehensiveReloadFilter = filterStateSubject;
  }

  public static void setFilterSubject(PoiResultFragment instance, PublishSubject<PoiFilterType> filterSubject) {
    instance.hideFilterViewSubject = filterSubject;
  }

  public static void setVisibleStateSubject(PoiResultFragment instance, PublishSubject<Boolean> visibleStateSubject) {
    instance.updateFilterTitleSubject = visibleStateSubject;
  }

  /**
   * The field accepts a plain Observable of ResultType, not only a subject.
   */
  public static void setActionSubject(PoiResultFragment instance, Observable<ResultType> actionSubject) {
    instance.searchResultTabObservable = actionSubject;
  }

  /**
   * Takes a PublishSubject of SearchInputAction, which the component obtains from
   * activityDependencies.trackEvents().
   */
  public static void setVisibleSubject(PoiResultFragment instance, PublishSubject<SearchInputAction> visibleSubject) {
    instance.searchToolbarEventObservable = visibleSubject;
  }
}
