/*
 * Feeds the module's searchPoiTracker() result into the component as the PagePresenter, which ends
 * up in the fragment's trackHelper field and is also returned by stickerDataProvider().
 */
package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PagePresenter on every get() without caching. The component's DoubleCheck keeps
 * one instance, and null throws NullPointerException.
 */
public final class DataProvider implements Factory<PagePresenter> {

  public final SearchResultPoiBuilder.SearchResultPoiModule appDependencies;

  public DataProvider(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    this.appDependencies = appDependencies;
  }

  /**
   * create() only stores the module; nothing is called on it until get() runs.
   */
  public static DataProvider create(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    return new DataProvider(appDependencies);
  }

  public static PagePresenter provideData(SearchResultPoiBuilder.SearchResultPoiModule instance) {
    return Preconditions.checkNotNull(instance.searchPoiTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PagePresenter get() {
    return provideData(appDependencies);
  }
}
