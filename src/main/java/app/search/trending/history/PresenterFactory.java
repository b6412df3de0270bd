package app.search.trending.history;

/**
 * Hands out the module's presenter. get() asks the module again on every call and does not hold
 * the result itself.
 */
public final class PresenterFactory implements m.c.b<TrendingTabPresenter> {
  public final TrendingBuilder.TrendingModule module;

  public PresenterFactory(TrendingBuilder.TrendingModule module) {
    this.module = module;
  }

  public static PresenterFactory create(TrendingBuilder.TrendingModule module) {
    return new PresenterFactory(module);
  }

  public static TrendingTabPresenter providePresenter(TrendingBuilder.TrendingModule module) {
    TrendingTabPresenter presenter = module.presenter();
    m.c.c_2.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public TrendingTabPresenter get() {
    return providePresenter(module);
  }
}
