/*
 * Dagger factory for the PoiFilterType PublishSubject from the module's subject(). After the
 * component memoizes it, the same instance is the fragment's reloadFilterDataSubject and the value
 * of stickerPriceSubject().
 */
package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.poi.model.PoiFilterType;
import io.reactivex.subjects.PublishSubject;

public final class SubjectProvider implements Factory<PublishSubject<PoiFilterType>> {

  public final SearchResultPoiBuilder.SearchResultPoiModule appDependencies;

  public SubjectProvider(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static SubjectProvider create(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    return new SubjectProvider(appDependencies);
  }

  /**
   * A null from the module throws NullPointerException; get() delegates here without caching.
   */
  public static PublishSubject<PoiFilterType> provideSubject(SearchResultPoiBuilder.SearchResultPoiModule instance) {
    return Preconditions.checkNotNull(instance.subject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<PoiFilterType> get() {
    return provideSubject(appDependencies);
  }
}
