package search.result.note;

import app.core.base.search.recommend.ResultFeedback;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies module.optionalState(); the component injects it as the controller's search source and
 * returns it from optionalState().
 */
public final class FilterItemsFactory implements Factory<l.q.b.a.i<ResultFeedback>> {
  public final SearchComponent module;

  public FilterItemsFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public l.q.b.a.i<ResultFeedback> get() {
    return provideFilterItems(module);
  }

  public static FilterItemsFactory create(SearchComponent module) {
    return new FilterItemsFactory(module);
  }

  /**
   * A null from the module throws NullPointerException here; never returns null.
   */
  public static l.q.b.a.i<ResultFeedback> provideFilterItems(SearchComponent instance) {
    return Preconditions.checkNotNull(instance.optionalState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
