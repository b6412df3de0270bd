package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.poi.model.PoiSortType;

/**
 * Unscoped: every get() calls appDependencies.filterStateSubject() again. Only the component's
 * DoubleCheck wrapper shares the result, and null throws NullPointerException.
 */
public final class FilterStateSubjectProvider implements Factory<o.a.q0.c_2<PoiSortType>> {

  public final PageContract.AppDependencies appDependencies;

  public FilterStateSubjectProvider(PageContract.AppDependencies appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static FilterStateSubjectProvider create(PageContract.AppDependencies appDependencies) {
    return new FilterStateSubjectProvider(appDependencies);
  }

  public static o.a.q0.c_2<PoiSortType> provideFilterStateSubject(PageContract.AppDependencies instance) {
    return Preconditions.checkNotNull(instance.filterStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public o.a.q0.c_2<PoiSortType> get() {
    return provideFilterStateSubject(appDependencies);
  }
}
