package search.result.note;

import app.core.base.search.recommend.SearchActionData;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for paramSubject on every get(); the component caches it, so the controller and
 * paramSubject() share one instance.
 */
public final class ParamSubjectFactory implements Factory<o.a.q0.f<p.i<SearchActionData, Object>>> {
  public final SearchComponent module;

  public ParamSubjectFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public o.a.q0.f<p.i<SearchActionData, Object>> get() {
    return provideParamSubject(module);
  }

  public static ParamSubjectFactory create(SearchComponent module) {
    return new ParamSubjectFactory(module);
  }

  /**
   * A null from the module throws NullPointerException here instead of reaching callers.
   */
  public static o.a.q0.f<p.i<SearchActionData, Object>> provideParamSubject(
      SearchComponent instance) {
    return Preconditions.checkNotNull(instance.paramSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
