/*
 * Dagger Factory for the Observer<Pair<String, ShareListener>> from a module's pairSingle().
 * SearchActionComponent injects it into the controller as the share-icon click observer.
 */
package search.result.page;

import app.share.sharing.ShareListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;
import kotlin.Pair;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PairSingleProvider implements Factory<Observer<Pair<String, ShareListener>>> {
  public final SearchResultBuilder.SearchResultScope module;

  public PairSingleProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static PairSingleProvider create(SearchResultBuilder.SearchResultScope module) {
    return new PairSingleProvider(module);
  }

  // get() delegates here. Null from pairSingle() throws NullPointerException carrying the shown
  // message rather than passing null on to the controller.
  public static Observer<Pair<String, ShareListener>> providePairSingle(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.pairSingle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observer<Pair<String, ShareListener>> get() {
    return providePairSingle(module);
  }
}
