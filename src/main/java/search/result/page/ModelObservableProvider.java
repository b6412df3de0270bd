package search.result.page;

import app.share.search.result.page.action.SearchAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelObservableProvider implements Factory<Observable<SearchAction>> {
  public final SearchResultBuilder.SearchResultScope module;

  public ModelObservableProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static ModelObservableProvider create(SearchResultBuilder.SearchResultScope module) {
    return new ModelObservableProvider(module);
  }

  // A null result throws NullPointerException instead of returning.
  public static Observable<SearchAction> provideModelObservable(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.countObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<SearchAction> get() {
    return provideModelObservable(module);
  }
}
