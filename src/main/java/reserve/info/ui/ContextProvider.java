/*
 * Supplies the Android Context for the reserve-info component by asking the holder module on every
 * get call. A null from the holder throws a NullPointerException with the message below, so the
 * controller never receives null.
 */
package reserve.info.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import reserve.info.ui.ReserveInfoBuilder.ReserveInfoHolder;

public final class ContextProvider implements Factory<Context> {
  public final ReserveInfoHolder module;

  public ContextProvider(ReserveInfoHolder module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextProvider create(ReserveInfoHolder module) {
    return new ContextProvider(module);
  }

  public static Context provideContext(ReserveInfoHolder instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
