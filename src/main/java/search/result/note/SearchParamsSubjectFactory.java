/*
 * Supplies the note-event Subject from the SearchComponent's searchParamsSubject() on every get().
 * Because NoteFilterComponent caches it, one subject serves the controller's note-event field,
 * searchParamsSubject(), searchParamsSubjectView(), getEventStream() and getActionSubject().
 */
package search.result.note;

import java.util.Map;

import search.result.convert.NoteClickEventType;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;
import kotlin.Pair;

public final class SearchParamsSubjectFactory implements Factory<Subject<Pair<NoteClickEventType, Map<String, Object>>>> {
  public final SearchComponent module;

  public SearchParamsSubjectFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public Subject<Pair<NoteClickEventType, Map<String, Object>>> get() {
    return provideSearchParamsSubject(module);
  }

  public static SearchParamsSubjectFactory create(SearchComponent module) {
    return new SearchParamsSubjectFactory(module);
  }

  public static Subject<Pair<NoteClickEventType, Map<String, Object>>> provideSearchParamsSubject(
      SearchComponent instance) {
    // A null throws NullPointerException; each event pairs a NoteClickEventType with a map of
    // String keys to Object values.
    return Preconditions.checkNotNull(instance.searchParamsSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
