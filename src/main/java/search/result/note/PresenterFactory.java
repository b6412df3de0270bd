/*
 * Supplies the NoteListPresenter from the SearchComponent's presenter() on every get();
 * NoteFilterComponent caches it and injects it first into the controller.
 */
package search.result.note;

import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<NoteListPresenter> {
  public final SearchComponent module;

  public PresenterFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public NoteListPresenter get() {
    return providePresenter(module);
  }

  public static PresenterFactory create(SearchComponent module) {
    return new PresenterFactory(module);
  }

  public static NoteListPresenter providePresenter(SearchComponent instance) {
    // A null presenter throws NullPointerException here, before any other controller field is set.
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
