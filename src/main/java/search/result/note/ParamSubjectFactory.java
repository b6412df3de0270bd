/*
 * Supplies the recommend-action Subject from the SearchComponent's paramSubject() on every get();
 * once cached by NoteFilterComponent, the controller and paramSubject() share that single subject.
 */
package search.result.note;

import search.result.convert.NoteClickEventType;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;
import kotlin.Pair;

public final class ParamSubjectFactory implements Factory<Subject<Pair<NoteClickEventType, Object>>> {
  public final SearchComponent module;

  public ParamSubjectFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public Subject<Pair<NoteClickEventType, Object>> get() {
    return provideParamSubject(module);
  }

  public static ParamSubjectFactory create(SearchComponent module) {
    return new ParamSubjectFactory(module);
  }

  public static Subject<Pair<NoteClickEventType, Object>> provideParamSubject(
      SearchComponent instance) {
    // A null from paramSubject() throws NullPointerException on first request; each event pair
    // carries a NoteClickEventType and an untyped Object payload.
    return Preconditions.checkNotNull(instance.paramSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
