/*
 * Dagger factory for the PoiFilterType PublishSubject from the module's filterSubject(); the
 * component memoizes it, injects it as the fragment's hideFilterViewSubject and returns it from
 * stickerComprehensiveSubject().
 */
package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.poi.model.PoiFilterType;
import io.reactivex.subjects.PublishSubject;

public final class FilterSubjectProvider implements Factory<PublishSubject<PoiFilterType>> {

  public final SearchResultPoiBuilder.SearchResultPoiModule appDependencies;

  public FilterSubjectProvider(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static FilterSubjectProvider create(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    return new FilterSubjectProvider(appDependencies);
  }

  public static PublishSubject<PoiFilterType> provideFilterSubject(SearchResultPoiBuilder.SearchResultPoiModule instance) {
    return Preconditions.checkNotNull(instance.filterSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Asks the module again on every call; the one-instance guarantee comes from the component
   * wrapping this factory in DoubleCheck.
   */
  @Override
  public PublishSubject<PoiFilterType> get() {
    return provideFilterSubject(appDependencies);
  }
}
