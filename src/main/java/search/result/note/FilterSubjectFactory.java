/*
 * Supplies the Subject<FilterEvent> from the SearchComponent's filterSubject() on every get();
 * after NoteFilterComponent caches it, one subject is shared by the controller's sticker-filter
 * field and the filter-click accessors.
 */
package search.result.note;

import l.f0.g.p.g.d0.filter.FilterEvent;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

public final class FilterSubjectFactory implements Factory<Subject<FilterEvent>> {
  public final SearchComponent module;

  public FilterSubjectFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public Subject<FilterEvent> get() {
    return provideFilterSubject(module);
  }

  public static FilterSubjectFactory create(SearchComponent module) {
    return new FilterSubjectFactory(module);
  }

  public static Subject<FilterEvent> provideFilterSubject(SearchComponent instance) {
    // Throws NullPointerException if filterSubject() returns null; the check runs once per
    // component, because later reads hit the cache.
    return Preconditions.checkNotNull(instance.filterSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
