/*
 * Dagger Factory for the Observable<Unit> from a module's unitObservable(). SearchActionComponent
 * caches it per component and returns it from resetEvents().
 */
package search.result.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Unit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnitObservableProvider implements Factory<Observable<Unit>> {
  public final SearchResultBuilder.SearchResultScope module;

  public UnitObservableProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static UnitObservableProvider create(SearchResultBuilder.SearchResultScope module) {
    return new UnitObservableProvider(module);
  }

  // Runs the module method on every call, since this class does no caching. Null throws
  // NullPointerException with the shown message.
  public static Observable<Unit> provideUnitObservable(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.unitObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Unit> get() {
    return provideUnitObservable(module);
  }
}
