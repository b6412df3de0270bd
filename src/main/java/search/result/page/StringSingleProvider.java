/*
 * Dagger Factory for the Observer<String> from a module's keywordSingle(). SearchActionComponent
 * injects it into the controller as the toolbar search text observer.
 */
package search.result.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StringSingleProvider implements Factory<Observer<String>> {
  public final SearchResultBuilder.SearchResultScope module;

  public StringSingleProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static StringSingleProvider create(SearchResultBuilder.SearchResultScope module) {
    return new StringSingleProvider(module);
  }

  // get() delegates here. A null result fails immediately with NullPointerException and the shown
  // message.
  public static Observer<String> provideStringSingle(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.keywordSingle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observer<String> get() {
    return provideStringSingle(module);
  }
}
