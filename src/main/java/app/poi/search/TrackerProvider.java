/*
 * Turns the module's searchResultPoiManager() into the component's UserResultPresenter. The
 * fragment receives it in its poiRepo field, and other callers get it from
 * stickerFilterRepository().
 */
package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the UserResultPresenter on every get() without caching. The component's DoubleCheck
 * keeps one instance, and null throws NullPointerException.
 */
public final class TrackerProvider implements Factory<UserResultPresenter> {

  public final SearchResultPoiBuilder.SearchResultPoiModule appDependencies;

  public TrackerProvider(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    this.appDependencies = appDependencies;
  }

  /**
   * create() only keeps the module reference; the module method first runs when get() is called.
   */
  public static TrackerProvider create(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    return new TrackerProvider(appDependencies);
  }

  public static UserResultPresenter provideTracker(SearchResultPoiBuilder.SearchResultPoiModule instance) {
    return Preconditions.checkNotNull(instance.searchResultPoiManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserResultPresenter get() {
    return provideTracker(appDependencies);
  }
}
