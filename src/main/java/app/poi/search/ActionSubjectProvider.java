package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.poi.model.PoiFilterType;

/**
 * Unscoped: every get() calls appDependencies.actionSubject() again. Only the component's
 * DoubleCheck wrapper shares the result, and null throws NullPointerException.
 */
public final class ActionSubjectProvider implements Factory<o.a.q0.c_2<PoiFilterType>> {

  public final PageContract.AppDependencies appDependencies;

  public ActionSubjectProvider(PageContract.AppDependencies appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static ActionSubjectProvider create(PageContract.AppDependencies appDependencies) {
    return new ActionSubjectProvider(appDependencies);
  }

  public static o.a.q0.c_2<PoiFilterType> provideActionSubject(PageContract.AppDependencies instance) {
    return Preconditions.checkNotNull(instance.actionSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public o.a.q0.c_2<PoiFilterType> get() {
    return provideActionSubject(appDependencies);
  }
}
