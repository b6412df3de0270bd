/*
 * Produces the filter bar presenter by asking the view holder module for a GoodsFilterHolder,
 * failing with NullPointerException if it returns null. Each get creates a new holder; the
 * component wraps this factory in DoubleCheck so one component reuses its first result.
 */
package app.search.goods.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<GoodsFilterHolder> {
  public final FilterBuilder.FilterViewHolder module;

  public PresenterFactory(FilterBuilder.FilterViewHolder module) {
    this.module = module;
  }

  @Override
  public GoodsFilterHolder get() {
    return providePresenter(module);
  }

  public static PresenterFactory create(FilterBuilder.FilterViewHolder module) {
    return new PresenterFactory(module);
  }

  public static GoodsFilterHolder providePresenter(FilterBuilder.FilterViewHolder instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
