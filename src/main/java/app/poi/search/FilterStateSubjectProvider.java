package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.poi.model.PoiSortType;
import io.reactivex.subjects.PublishSubject;

/**
 * Unscoped: every get() calls appDependencies.filterStateSubject() again. Only the component's
 * DoubleCheck wrapper shares the result, and null throws NullPointerException.
 */
public final class FilterStateSubjectProvider implements Factory<PublishSubject<PoiSortType>> {

  public final PageContract.AppDependencies appDependencies;

  public FilterStateSubjectProvider(PageContract.AppDependencies appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static FilterStateSubjectProvider create(PageContract.AppDependencies appDependencies) {
    return new FilterStateSubjectProvider(appDependencies);
  }

  public static PublishSubject<PoiSortType> provideFilterStateSubject(PageContract.AppDependencies instance) {
    return Preconditions.checkNotNull(instance.filterStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<PoiSortType> get() {
    return provideFilterStateSubject(appDependencies);
  }
}
