/*
 * Supplies the module's TrendingTabPresenter, through the static providePresenter or through get
 * on an instance holding the module. The component caches it with DoubleCheck and passes it to
 * PresenterInjector for the controller.
 */
package app.search.trending.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<TrendingTabPresenter> {
  public final TrendingBuilder.TrendingModule module;

  public PresenterFactory(TrendingBuilder.TrendingModule module) {
    this.module = module;
  }

  public static PresenterFactory create(TrendingBuilder.TrendingModule module) {
    return new PresenterFactory(module);
  }

  public static TrendingTabPresenter providePresenter(TrendingBuilder.TrendingModule module) {
    TrendingTabPresenter presenter = module.presenter();
    // Rejects a null presenter with this message.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public TrendingTabPresenter get() {
    return providePresenter(module);
  }
}
