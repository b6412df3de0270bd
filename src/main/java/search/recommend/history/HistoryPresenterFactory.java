/*
 * Dagger factory that obtains HistoryPresenter from the HistoryRouter module.
 */
package search.recommend.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryPresenterFactory implements Factory<HistoryPresenter> {
  public final HistoryBuilder.HistoryRouter module;

  public HistoryPresenterFactory(HistoryBuilder.HistoryRouter module) {
    this.module = module;
  }

  public static HistoryPresenterFactory create(HistoryBuilder.HistoryRouter module) {
    return new HistoryPresenterFactory(module);
  }

  /**
   * A null presenter from the module throws a NullPointerException with the given message.
   */
  public static HistoryPresenter providePresenter(HistoryBuilder.HistoryRouter module) {
    HistoryPresenter result = module.presenter();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public HistoryPresenter get() {
    // Each call asks the module again; DaggerHistoryComponent wraps this factory in DoubleCheck to
    // cache the first result.
    return providePresenter(module);
  }
}
