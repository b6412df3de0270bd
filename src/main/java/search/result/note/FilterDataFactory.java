/*
 * Supplies a NoteDataHelper from the SearchComponent's searchRecommendHelper() on every get();
 * this binding is kept apart from TrackHelperFactory's NoteDataHelper, which comes from
 * noteDataHelper().
 */
package search.result.note;

import app.search.onebox.events.NoteDataHelper;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterDataFactory implements Factory<NoteDataHelper> {
  public final SearchComponent module;

  public FilterDataFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public NoteDataHelper get() {
    return provideFilterData(module);
  }

  public static FilterDataFactory create(SearchComponent module) {
    return new FilterDataFactory(module);
  }

  public static NoteDataHelper provideFilterData(SearchComponent instance) {
    // A null result throws NullPointerException with the message below, at first request rather
    // than at build time.
    return Preconditions.checkNotNull(instance.searchRecommendHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
