package search.result.note;

import app.core.base.search.recommend.ResultFeedback;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.common.base.Optional;

/**
 * Supplies module.optionalState(); the component injects it as the controller's search source and
 * returns it from optionalState().
 */
public final class FilterItemsFactory implements Factory<Optional<ResultFeedback>> {
  public final SearchComponent module;

  public FilterItemsFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public Optional<ResultFeedback> get() {
    return provideFilterItems(module);
  }

  public static FilterItemsFactory create(SearchComponent module) {
    return new FilterItemsFactory(module);
  }

  /**
   * A null from the module throws NullPointerException here; never returns null.
   */
  public static Optional<ResultFeedback> provideFilterItems(SearchComponent instance) {
    return Preconditions.checkNotNull(instance.optionalState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
