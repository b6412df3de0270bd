package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SearchResultPoiManager on every get() without caching. The component's DoubleCheck
 * keeps one instance, and null throws NullPointerException.
 */
public final class TrackerProvider implements Factory<SearchResultPoiManager> {

  public final PageContract.AppDependencies appDependencies;

  public TrackerProvider(PageContract.AppDependencies appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static TrackerProvider create(PageContract.AppDependencies appDependencies) {
    return new TrackerProvider(appDependencies);
  }

  public static SearchResultPoiManager provideTracker(PageContract.AppDependencies instance) {
    return Preconditions.checkNotNull(instance.searchResultPoiManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchResultPoiManager get() {
    return provideTracker(appDependencies);
  }
}
