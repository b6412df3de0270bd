/*
 * Supplies the sub-tag presenter to dependency injection by asking the SubTagHolder module for it
 * each time get runs.
 */
package app.search.result.subtag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<ResultNoteSubTagPresenter> {
  public final SubTagBuilder.SubTagHolder module;

  public PresenterProvider(SubTagBuilder.SubTagHolder module) {
    this.module = module;
  }

  /**
   * Calls module.presenter() and fails with a NullPointerException carrying the given message if
   * it returns null, so injection never receives a null presenter.
   */
  public static ResultNoteSubTagPresenter providePresenter(SubTagBuilder.SubTagHolder module) {
    return Preconditions.checkNotNull(
        module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResultNoteSubTagPresenter get() {
    return providePresenter(module);
  }

  public static PresenterProvider create(SubTagBuilder.SubTagHolder module) {
    return new PresenterProvider(module);
  }
}
