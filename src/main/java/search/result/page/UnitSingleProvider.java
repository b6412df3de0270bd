/*
 * Dagger Factory for the Observer<Unit> from a module's unitSingle(). SearchActionComponent caches
 * it and returns it from searchClickSingle().
 */
package search.result.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;
import kotlin.Unit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnitSingleProvider implements Factory<Observer<Unit>> {
  public final SearchResultBuilder.SearchResultScope module;

  public UnitSingleProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static UnitSingleProvider create(SearchResultBuilder.SearchResultScope module) {
    return new UnitSingleProvider(module);
  }

  // get() forwards here. A null from unitSingle() throws NullPointerException with the shown
  // message.
  public static Observer<Unit> provideUnitSingle(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.unitSingle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observer<Unit> get() {
    return provideUnitSingle(module);
  }
}
