/*
 * Supplies the note list's MultiTypeAdapter by asking the SearchComponent for it on every get(),
 * with no cache of its own; NoteFilterComponent wraps this factory in DoubleCheck, so the adapter
 * is fetched once per component.
 */
package search.result.note;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
  public final SearchComponent module;

  public AdapterFactory(SearchComponent module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static AdapterFactory create(SearchComponent module) {
    return new AdapterFactory(module);
  }

  public static MultiTypeAdapter provideAdapter(SearchComponent instance) {
    // A null from getAdapter() throws NullPointerException at the first request, so the controller
    // never receives a null adapter.
    return Preconditions.checkNotNull(instance.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
