/*
 * Supplies the NoteTrackHelper from the SearchComponent's trackHelper() on every get(); once
 * cached in NoteFilterComponent, it backs the controller's note-model field and four tracker
 * accessors.
 */
package search.result.note;

import search.result.convert.NoteTrackHelper;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackHelperProviderFactory implements Factory<NoteTrackHelper> {
  public final SearchComponent module;

  public TrackHelperProviderFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public NoteTrackHelper get() {
    return provideTrackHelperProvider(module);
  }

  public static TrackHelperProviderFactory create(SearchComponent module) {
    return new TrackHelperProviderFactory(module);
  }

  public static NoteTrackHelper provideTrackHelperProvider(SearchComponent instance) {
    // Calls the module's trackHelper(), not the component's; a null throws NullPointerException.
    return Preconditions.checkNotNull(instance.trackHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
