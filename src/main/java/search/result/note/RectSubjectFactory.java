/*
 * Supplies an Observer<Rect> from the SearchComponent's rectSubject() on every get();
 * NoteFilterComponent caches it and injects it as the controller's filter-tag rect observer.
 */
package search.result.note;

import android.graphics.Rect;

import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

public final class RectSubjectFactory implements Factory<Observer<Rect>> {
  public final SearchComponent module;

  public RectSubjectFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public Observer<Rect> get() {
    return provideRectSubject(module);
  }

  public static RectSubjectFactory create(SearchComponent module) {
    return new RectSubjectFactory(module);
  }

  public static Observer<Rect> provideRectSubject(SearchComponent instance) {
    // Only the Observer type is exposed, so consumers can push Rects but cannot subscribe through
    // this binding.
    return Preconditions.checkNotNull(instance.rectSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
