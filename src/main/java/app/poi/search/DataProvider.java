package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SearchPoiTracker on every get() without caching. The component's DoubleCheck keeps
 * one instance, and null throws NullPointerException.
 */
public final class DataProvider implements Factory<SearchPoiTracker> {

  public final PageContract.AppDependencies appDependencies;

  public DataProvider(PageContract.AppDependencies appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static DataProvider create(PageContract.AppDependencies appDependencies) {
    return new DataProvider(appDependencies);
  }

  public static SearchPoiTracker provideData(PageContract.AppDependencies instance) {
    return Preconditions.checkNotNull(instance.searchPoiTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchPoiTracker get() {
    return provideData(appDependencies);
  }
}
