package search.result.note;

import app.core.base.search.recommend.SearchActionData;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for paramObservable on every get(); the component caches it, so the controller
 * and paramObservable() share one instance.
 */
public final class ParamObservableFactory implements Factory<o.a.r<p.i<SearchActionData, Object>>> {
  public final SearchComponent module;

  public ParamObservableFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public o.a.r<p.i<SearchActionData, Object>> get() {
    return provideParamObservable(module);
  }

  public static ParamObservableFactory create(SearchComponent module) {
    return new ParamObservableFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null; never returns null.
   */
  public static o.a.r<p.i<SearchActionData, Object>> provideParamObservable(
      SearchComponent instance) {
    return Preconditions.checkNotNull(instance.paramObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
