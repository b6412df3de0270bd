/*
 * Supplies the Observable of ResultNoteFilterTagGroupWrapper from the SearchComponent's
 * tagGroupObservable() on every get(); after caching in NoteFilterComponent, tagGroupObservable()
 * and getTagGroupStream() return that one Observable.
 */
package search.result.note;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;

import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class TagGroupObservableFactory implements Factory<Observable<ResultNoteFilterTagGroupWrapper>> {
  public final SearchComponent module;

  public TagGroupObservableFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public Observable<ResultNoteFilterTagGroupWrapper> get() {
    return provideTagGroupObservable(module);
  }

  public static TagGroupObservableFactory create(SearchComponent module) {
    return new TagGroupObservableFactory(module);
  }

  public static Observable<ResultNoteFilterTagGroupWrapper> provideTagGroupObservable(
      SearchComponent instance) {
    // A null throws NullPointerException at first request. This read-side binding is separate from
    // the Observer that TagGroupSubjectFactory provides.
    return Preconditions.checkNotNull(instance.tagGroupObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
