/*
 * Dagger Factory for the Observable<Pair<String, ShareListener>> from a module's pairObservable().
 * SearchActionComponent caches it per component and returns it from getPairEvents(), opposite the
 * Observer that PairSingleProvider supplies to the controller.
 */
package search.result.page;

import app.share.sharing.ShareListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PairObservableProvider implements Factory<Observable<Pair<String, ShareListener>>> {
  public final SearchResultBuilder.SearchResultScope module;

  public PairObservableProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static PairObservableProvider create(SearchResultBuilder.SearchResultScope module) {
    return new PairObservableProvider(module);
  }

  // The module is asked on each call; a null result throws NullPointerException with the shown
  // message.
  public static Observable<Pair<String, ShareListener>> providePairObservable(
      SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.pairObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Pair<String, ShareListener>> get() {
    return providePairObservable(module);
  }
}
