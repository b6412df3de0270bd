package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.poi.model.PoiFilterType;
import io.reactivex.subjects.PublishSubject;

/**
 * Unscoped: every get() calls appDependencies.subject() again. Only the component's DoubleCheck
 * wrapper makes the result shared, and null throws NullPointerException.
 */
public final class SubjectProvider implements Factory<PublishSubject<PoiFilterType>> {

  public final PageContract.AppDependencies appDependencies;

  public SubjectProvider(PageContract.AppDependencies appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static SubjectProvider create(PageContract.AppDependencies appDependencies) {
    return new SubjectProvider(appDependencies);
  }

  public static PublishSubject<PoiFilterType> provideSubject(PageContract.AppDependencies instance) {
    return Preconditions.checkNotNull(instance.subject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<PoiFilterType> get() {
    return provideSubject(appDependencies);
  }
}
