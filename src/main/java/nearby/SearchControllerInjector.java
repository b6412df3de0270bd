/*
 * Static setters that fill SearchController's four public fields;
 * NearbySearchComponent.injectMembers calls them with its cached provider values right after the
 * presenter is injected.
 */
package nearby;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.MembersInjector;

import kotlin.Pair;

import nearby.search.model.SearchType;

import search.model.SearchPageType;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class SearchControllerInjector implements MembersInjector<SearchController> {
  /**
   * Each setter only assigns; a controller attached before these run throws an
   * uninitialized-property exception from onAttach.
   */
  public static void injectActivity(SearchController instance, XhsActivity activity) {
    instance.activity = activity;
  }

  public static void injectActionSubject(SearchController instance,
      BehaviorSubject<Pair<SearchPageType, Object>> actionSubject) {
    instance.searchActionObservable = actionSubject;
  }

  public static void injectKeyboardSubject(SearchController instance,
      Subject<Boolean> keyboardSubject) {
    instance.showKeyboardOrNotSubject = keyboardSubject;
  }

  public static void injectRecommendSubject(SearchController instance,
      Observer<SearchType> recommendTypeSubject) {
    instance.searchRecommendTypeObserver = recommendTypeSubject;
  }
}
