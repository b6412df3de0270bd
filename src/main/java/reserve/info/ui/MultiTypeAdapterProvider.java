/*
 * Supplies the list adapter for the reserve-info screen from the holder module, rejecting null
 * with a NullPointerException.
 */
package reserve.info.ui;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import reserve.info.ui.ReserveInfoBuilder.ReserveInfoHolder;

public final class MultiTypeAdapterProvider implements Factory<MultiTypeAdapter> {
  public final ReserveInfoHolder module;

  public MultiTypeAdapterProvider(ReserveInfoHolder module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static MultiTypeAdapterProvider create(ReserveInfoHolder module) {
    return new MultiTypeAdapterProvider(module);
  }

  /**
   * Calls adapter() afresh on every call; the component gets one shared instance only because it
   * wraps this factory in DoubleCheck.
   */
  public static MultiTypeAdapter provideAdapter(ReserveInfoHolder instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
