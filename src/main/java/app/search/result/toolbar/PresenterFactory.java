/*
 * A Dagger factory that produces the toolbar presenter by asking the builder module for one on
 * every get call.
 */
package app.search.result.toolbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<ResultToolbarPresenter> {
  public final ResultToolbarBuilder.Module module;

  public PresenterFactory(ResultToolbarBuilder.Module module) {
    this.module = module;
  }

  public static PresenterFactory create(ResultToolbarBuilder.Module module) {
    return new PresenterFactory(module);
  }

  public static ResultToolbarPresenter providePresenter(ResultToolbarBuilder.Module module) {
    // If the module returns null, this fails here with the message below instead of injecting the
    // null.
    return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResultToolbarPresenter get() {
    return providePresenter(module);
  }
}
