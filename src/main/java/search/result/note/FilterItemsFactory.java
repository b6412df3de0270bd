/*
 * Supplies the Optional<PageContract> from the SearchComponent's optionalState() on every get();
 * NoteFilterComponent caches it and injects it as the controller's recommend-words value.
 */
package search.result.note;

import lib.common.framework.page.reuse.PageContract;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.common.base.Optional;

public final class FilterItemsFactory implements Factory<Optional<PageContract>> {
  public final SearchComponent module;

  public FilterItemsFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public Optional<PageContract> get() {
    return provideFilterItems(module);
  }

  public static FilterItemsFactory create(SearchComponent module) {
    return new FilterItemsFactory(module);
  }

  public static Optional<PageContract> provideFilterItems(SearchComponent instance) {
    // The check is on the Optional itself: an absent Optional passes, and only a null reference
    // throws NullPointerException.
    return Preconditions.checkNotNull(instance.optionalState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
