/*
 * Dagger Factory for the Observable<String> from a module's keywordObservable().
 * SearchActionComponent caches it and returns it from inputTextStream().
 */
package search.result.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StringObservableProvider implements Factory<Observable<String>> {
  public final SearchResultBuilder.SearchResultScope module;

  public StringObservableProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static StringObservableProvider create(SearchResultBuilder.SearchResultScope module) {
    return new StringObservableProvider(module);
  }

  // Static, so it can be called without a factory instance. A null from the module throws
  // NullPointerException with the shown message.
  public static Observable<String> provideStringObservable(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.keywordObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<String> get() {
    return provideStringObservable(module);
  }
}
