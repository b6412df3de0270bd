/*
 * Supplies a NoteDataHelper, despite the factory's name, from the SearchComponent's
 * noteDataHelper() on every get(); NoteFilterComponent caches it and injects it as the
 * controller's filter-tag helper.
 */
package search.result.note;

import app.search.onebox.events.NoteDataHelper;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackHelperFactory implements Factory<NoteDataHelper> {
  public final SearchComponent module;

  public TrackHelperFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public NoteDataHelper get() {
    return provideTrackHelper(module);
  }

  public static TrackHelperFactory create(SearchComponent module) {
    return new TrackHelperFactory(module);
  }

  public static NoteDataHelper provideTrackHelper(SearchComponent instance) {
    // A null throws NullPointerException at first request; later reads are served from the
    // component's cache.
    return Preconditions.checkNotNull(instance.noteDataHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
