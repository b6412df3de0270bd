/*
 * Dagger Factory for the Observable<ResultItemViewScrollBean> from a module's scrollObservable().
 * It pairs with PageDelegateSingleProvider: the component injects that Observer into the
 * controller and returns this Observable from getStateEvents().
 */
package search.result.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageDelegateObservableProvider implements Factory<Observable<ResultItemViewScrollBean>> {
  public final SearchResultBuilder.SearchResultScope module;

  public PageDelegateObservableProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static PageDelegateObservableProvider create(SearchResultBuilder.SearchResultScope module) {
    return new PageDelegateObservableProvider(module);
  }

  // Runs the module method on every call; caching comes only from the component's DoubleCheck
  // wrapper. Throws NullPointerException when the module returns null.
  public static Observable<ResultItemViewScrollBean> providePageDelegateObservable(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.scrollObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<ResultItemViewScrollBean> get() {
    return providePageDelegateObservable(module);
  }
}
