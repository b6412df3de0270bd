/*
 * Supplies the recommend-action Observable from the SearchComponent's paramObservable() on every
 * get(); NoteFilterComponent caches it, injects it into the controller and returns it from
 * paramObservable().
 */
package search.result.note;

import search.result.convert.NoteClickEventType;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

public final class ParamObservableFactory implements Factory<Observable<Pair<NoteClickEventType, Object>>> {
  public final SearchComponent module;

  public ParamObservableFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public Observable<Pair<NoteClickEventType, Object>> get() {
    return provideParamObservable(module);
  }

  public static ParamObservableFactory create(SearchComponent module) {
    return new ParamObservableFactory(module);
  }

  public static Observable<Pair<NoteClickEventType, Object>> provideParamObservable(
      SearchComponent instance) {
    // A null throws NullPointerException. The value is not derived from the instance that
    // ParamSubjectFactory provides, only read from the module.
    return Preconditions.checkNotNull(instance.paramObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
