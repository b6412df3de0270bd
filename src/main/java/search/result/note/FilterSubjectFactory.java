package search.result.note;

import l.f0.g.p.g.d0.filter.FilterEvent;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module again; the component's DoubleCheck wrapper is what makes the value
 * shared.
 */
public final class FilterSubjectFactory implements Factory<o.a.q0.f<FilterEvent>> {
  public final SearchComponent module;

  public FilterSubjectFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public o.a.q0.f<FilterEvent> get() {
    return provideFilterSubject(module);
  }

  public static FilterSubjectFactory create(SearchComponent module) {
    return new FilterSubjectFactory(module);
  }

  /**
   * A null from the module throws NullPointerException here instead of reaching callers.
   */
  public static o.a.q0.f<FilterEvent> provideFilterSubject(SearchComponent instance) {
    return Preconditions.checkNotNull(instance.filterSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
