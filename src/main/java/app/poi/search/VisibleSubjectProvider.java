package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: every get() calls appDependencies.visibleSubject() again. The component's DoubleCheck
 * keeps one instance, and null throws NullPointerException.
 */
public final class VisibleSubjectProvider implements Factory<o.a.q0.c_2<Boolean>> {

  public final PageContract.AppDependencies appDependencies;

  public VisibleSubjectProvider(PageContract.AppDependencies appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static VisibleSubjectProvider create(PageContract.AppDependencies appDependencies) {
    return new VisibleSubjectProvider(appDependencies);
  }

  public static o.a.q0.c_2<Boolean> provideVisibleSubject(PageContract.AppDependencies instance) {
    return Preconditions.checkNotNull(instance.visibleSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public o.a.q0.c_2<Boolean> get() {
    return provideVisibleSubject(appDependencies);
  }
}
