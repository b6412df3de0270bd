/*
 * Supplies the reserve-info presenter from the holder module on each get call. A null result
 * throws a NullPointerException here, so the controller's presenter slot is never filled with
 * null.
 */
package reserve.info.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import reserve.info.ui.ReserveInfoBuilder.ReserveInfoHolder;

public final class PresenterProvider implements Factory<ReserveInfoPresenter> {
  public final ReserveInfoHolder module;

  public PresenterProvider(ReserveInfoHolder module) {
    this.module = module;
  }

  @Override
  public ReserveInfoPresenter get() {
    return providePresenter(module);
  }

  public static PresenterProvider create(ReserveInfoHolder module) {
    return new PresenterProvider(module);
  }

  public static ReserveInfoPresenter providePresenter(ReserveInfoHolder instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
