/*
 * Supplies the ReserveInfo whose details fill the list, read from the holder module on each get
 * call. A null from the holder throws a NullPointerException rather than reaching the controller.
 */
package reserve.info.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import poi.model.ReserveInfo;

import reserve.info.ui.ReserveInfoBuilder.ReserveInfoHolder;

public final class ReserveInfoProvider implements Factory<ReserveInfo> {
  public final ReserveInfoHolder module;

  public ReserveInfoProvider(ReserveInfoHolder module) {
    this.module = module;
  }

  @Override
  public ReserveInfo get() {
    return provideReserveInfo(module);
  }

  public static ReserveInfoProvider create(ReserveInfoHolder module) {
    return new ReserveInfoProvider(module);
  }

  public static ReserveInfo provideReserveInfo(ReserveInfoHolder instance) {
    return Preconditions.checkNotNull(instance.getReserveInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
