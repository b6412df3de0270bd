/*
 * Supplies the NoteSessionState from the SearchComponent's sessionState() on every get();
 * NoteFilterComponent caches it, injects it as the controller's data store and returns it from
 * getModel().
 */
package search.result.note;

import search.result.convert.NoteSessionState;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelFactory implements Factory<NoteSessionState> {
  public final SearchComponent module;

  public ModelFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public NoteSessionState get() {
    return provideModel(module);
  }

  public static ModelFactory create(SearchComponent module) {
    return new ModelFactory(module);
  }

  public static NoteSessionState provideModel(SearchComponent instance) {
    // A null session state throws NullPointerException here, on the first request.
    return Preconditions.checkNotNull(instance.sessionState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
