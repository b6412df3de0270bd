/*
 * Dagger Factory returning the Observable<Integer> from a module's countObservable().
 * SearchActionComponent caches it and returns it from getPageIndexEvents().
 */
package search.result.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObservableIntegerProvider implements Factory<Observable<Integer>> {
  public final SearchResultBuilder.SearchResultScope module;

  public ObservableIntegerProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  // Without the component's DoubleCheck, each call would reach countObservable() again. A null
  // from the module throws NullPointerException with the shown message.
  public static Observable<Integer> provideObservableInteger(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.countObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObservableIntegerProvider create(SearchResultBuilder.SearchResultScope module) {
    return new ObservableIntegerProvider(module);
  }

  @Override
  public Observable<Integer> get() {
    return provideObservableInteger(module);
  }
}
