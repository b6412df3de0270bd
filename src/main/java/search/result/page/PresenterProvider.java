/*
 * Dagger Factory supplying the SearchResultPresenter from a module's presenter().
 * SearchActionComponent caches it once and injects it first into each controller it fills.
 */
package search.result.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterProvider implements Factory<SearchResultPresenter> {
  public final SearchResultBuilder.SearchResultScope module;

  public PresenterProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static PresenterProvider create(SearchResultBuilder.SearchResultScope module) {
    return new PresenterProvider(module);
  }

  // Calls presenter() each time; a null presenter fails immediately with NullPointerException and
  // the shown message.
  public static SearchResultPresenter providePresenter(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchResultPresenter get() {
    return providePresenter(module);
  }
}
