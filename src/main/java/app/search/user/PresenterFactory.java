/*
 * Dagger factory for the row presenter that calls the module's presenter method on each get. The
 * module builds a new SearchUserViewHolder over its view on every call, so one presenter per row
 * depends on the component's DoubleCheck wrapper.
 */
package app.search.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<SearchUserViewHolder> {
  public final UserItemRouter.UserItemModule module;

  public PresenterFactory(UserItemRouter.UserItemModule module) {
    this.module = module;
  }

  @Override
  public SearchUserViewHolder get() {
    return providePresenter(module);
  }

  public static PresenterFactory create(UserItemRouter.UserItemModule module) {
    return new PresenterFactory(module);
  }

  public static SearchUserViewHolder providePresenter(UserItemRouter.UserItemModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
