/*
 * Dagger factory for the SearchResultPoiViewPresenter returned by the module's presenter(). The
 * component memoizes it and passes it to PresenterInjector before it sets any other field on the
 * fragment.
 */
package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<SearchResultPoiViewPresenter> {

  public final SearchResultPoiBuilder.SearchResultPoiModule appDependencies;

  public PresenterProvider(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static PresenterProvider create(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    return new PresenterProvider(appDependencies);
  }

  /**
   * A null presenter throws NullPointerException here, before injection begins.
   */
  public static SearchResultPoiViewPresenter providePresenter(SearchResultPoiBuilder.SearchResultPoiModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchResultPoiViewPresenter get() {
    return providePresenter(appDependencies);
  }
}
