/*
 * Dagger Factory for the Observer<ResultItemViewScrollBean> from a module's scrollSingle().
 * SearchActionComponent injects it into the controller as the result-item scroll observer.
 */
package search.result.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageDelegateSingleProvider implements Factory<Observer<ResultItemViewScrollBean>> {
  public final SearchResultBuilder.SearchResultScope module;

  public PageDelegateSingleProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static PageDelegateSingleProvider create(SearchResultBuilder.SearchResultScope module) {
    return new PageDelegateSingleProvider(module);
  }

  // Static entry used by get(). A null from scrollSingle() throws NullPointerException with the
  // shown message, so the controller never gets a null observer.
  public static Observer<ResultItemViewScrollBean> providePageDelegateSingle(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.scrollSingle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observer<ResultItemViewScrollBean> get() {
    return providePageDelegateSingle(module);
  }
}
