/*
 * Supplies the list adapter to the Dagger graph by calling the SKU module's adapter() on each
 * get(); the component wraps this in DoubleCheck so one adapter is shared.
 */
package sku.page;

import static dagger.internal.Preconditions.checkNotNull;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import sku.page.SkuBuilder.SkuModule;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
  public final SkuModule module;

  public AdapterFactory(SkuModule module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static AdapterFactory create(SkuModule module) {
    return new AdapterFactory(module);
  }

  /**
   * A null adapter from the module fails here with NullPointerException.
   */
  public static MultiTypeAdapter provideAdapter(SkuModule instance) {
    return checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
