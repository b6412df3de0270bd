/*
 * Dagger factory for the only PoiSortType PublishSubject in this component, taken from the
 * module's filterStateSubject(). Once the component memoizes it, it is both the fragment's
 * trackComprehensiveReloadFilter and the value of stickerActionSubject().
 */
package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.poi.model.PoiSortType;
import io.reactivex.subjects.PublishSubject;

public final class FilterStateSubjectProvider implements Factory<PublishSubject<PoiSortType>> {

  public final SearchResultPoiBuilder.SearchResultPoiModule appDependencies;

  public FilterStateSubjectProvider(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static FilterStateSubjectProvider create(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    return new FilterStateSubjectProvider(appDependencies);
  }

  /**
   * Throws NullPointerException if the module returns null, so consumers never receive a missing
   * subject.
   */
  public static PublishSubject<PoiSortType> provideFilterStateSubject(SearchResultPoiBuilder.SearchResultPoiModule instance) {
    return Preconditions.checkNotNull(instance.filterStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<PoiSortType> get() {
    return provideFilterStateSubject(appDependencies);
  }
}
