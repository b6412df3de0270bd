package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.poi.model.PoiFilterType;

/**
 * Unscoped: every get() calls appDependencies.subject() again. Only the component's DoubleCheck
 * wrapper makes the result shared, and null throws NullPointerException.
 */
public final class SubjectProvider implements Factory<o.a.q0.c_2<PoiFilterType>> {

  public final PageContract.AppDependencies appDependencies;

  public SubjectProvider(PageContract.AppDependencies appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static SubjectProvider create(PageContract.AppDependencies appDependencies) {
    return new SubjectProvider(appDependencies);
  }

  public static o.a.q0.c_2<PoiFilterType> provideSubject(PageContract.AppDependencies instance) {
    return Preconditions.checkNotNull(instance.subject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public o.a.q0.c_2<PoiFilterType> get() {
    return provideSubject(appDependencies);
  }
}
