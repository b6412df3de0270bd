/*
 * Dagger Factory that hands out the Observable<GoodsArrangement> from a SearchResultScope module's
 * arrangementObservable(). SearchActionComponent wraps it in DoubleCheck and serves it from
 * searchParamStream(), so the module is asked only once per component.
 */
package search.result.page;

import com.app.search.page.result.arrangement.GoodsArrangement;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelObservableProvider implements Factory<Observable<GoodsArrangement>> {
  public final SearchResultBuilder.SearchResultScope module;

  public ModelObservableProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static ModelObservableProvider create(SearchResultBuilder.SearchResultScope module) {
    return new ModelObservableProvider(module);
  }

  // Static, so callers holding only the module can use it without a factory. A null from the
  // module throws NullPointerException with the shown message.
  public static Observable<GoodsArrangement> provideModelObservable(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.arrangementObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<GoodsArrangement> get() {
    return provideModelObservable(module);
  }
}
