/*
 * Supplies an Observer of ResultNoteFilterTagGroupWrapper from the SearchComponent's
 * tagGroupSubject() on every get(); NoteFilterComponent caches it and injects it as the
 * controller's filter-tag-group observer.
 */
package search.result.note;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;

import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

public final class TagGroupSubjectFactory implements Factory<Observer<ResultNoteFilterTagGroupWrapper>> {
  public final SearchComponent module;

  public TagGroupSubjectFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public Observer<ResultNoteFilterTagGroupWrapper> get() {
    return provideTagGroupSubject(module);
  }

  public static TagGroupSubjectFactory create(SearchComponent module) {
    return new TagGroupSubjectFactory(module);
  }

  public static Observer<ResultNoteFilterTagGroupWrapper> provideTagGroupSubject(
      SearchComponent instance) {
    // A null throws NullPointerException; the Observer type lets holders push tag groups but not
    // subscribe.
    return Preconditions.checkNotNull(instance.tagGroupSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
