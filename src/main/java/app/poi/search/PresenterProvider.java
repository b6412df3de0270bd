package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() asks appDependencies.presenter() anew. The component's DoubleCheck makes it
 * a single instance, and null throws NullPointerException.
 */
public final class PresenterProvider implements Factory<SearchResultPoiViewPresenter> {

  public final PageContract.AppDependencies appDependencies;

  public PresenterProvider(PageContract.AppDependencies appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static PresenterProvider create(PageContract.AppDependencies appDependencies) {
    return new PresenterProvider(appDependencies);
  }

  public static SearchResultPoiViewPresenter providePresenter(PageContract.AppDependencies instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchResultPoiViewPresenter get() {
    return providePresenter(appDependencies);
  }
}
