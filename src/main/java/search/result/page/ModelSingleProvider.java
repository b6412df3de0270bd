/*
 * Dagger Factory for the Observer<GoodsArrangement> returned by a module's arrangementSingle().
 * SearchActionComponent caches it per component and exposes it through stateEvents(); it is not
 * injected into the controller.
 */
package search.result.page;

import com.app.search.page.result.arrangement.GoodsArrangement;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelSingleProvider implements Factory<Observer<GoodsArrangement>> {
  public final SearchResultBuilder.SearchResultScope module;

  public ModelSingleProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static ModelSingleProvider create(SearchResultBuilder.SearchResultScope module) {
    return new ModelSingleProvider(module);
  }

  // get() forwards here with the stored module. A null result fails fast with NullPointerException
  // and the shown message.
  public static Observer<GoodsArrangement> provideModelSingle(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.arrangementSingle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observer<GoodsArrangement> get() {
    return provideModelSingle(module);
  }
}
