/*
 * Supplies the sub-tag list adapter to dependency injection by asking the SubTagHolder module for
 * it each time get runs.
 */
package app.search.result.subtag;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
  public final SubTagBuilder.SubTagHolder module;

  public AdapterProvider(SubTagBuilder.SubTagHolder module) {
    this.module = module;
  }

  /**
   * Calls module.adapter() and fails with a NullPointerException carrying the given message if it
   * returns null, so injection never receives a null adapter.
   */
  public static MultiTypeAdapter provideAdapter(SubTagBuilder.SubTagHolder module) {
    return Preconditions.checkNotNull(
        module.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static AdapterProvider create(SubTagBuilder.SubTagHolder module) {
    return new AdapterProvider(module);
  }
}
