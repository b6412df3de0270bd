/*
 * Supplies the Observable<Rect> from the SearchComponent's rectObservable() on every get();
 * NoteFilterComponent caches it, so rectObservable() and getRectStream() return one instance.
 */
package search.result.note;

import android.graphics.Rect;

import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class RectObservableFactory implements Factory<Observable<Rect>> {
  public final SearchComponent module;

  public RectObservableFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public Observable<Rect> get() {
    return provideRectObservable(module);
  }

  public static RectObservableFactory create(SearchComponent module) {
    return new RectObservableFactory(module);
  }

  public static Observable<Rect> provideRectObservable(SearchComponent instance) {
    // A null throws NullPointerException at first request; later reads come from the component's
    // cache.
    return Preconditions.checkNotNull(instance.rectObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
