/*
 * Supplies the SkuTrackHelper from the SKU module's createTrackHelper(); once cached by the
 * component, the controller's trackHelper and getTrackHelper() return the same object.
 */
package sku.page;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import lanbevio.sku.page.SkuTrackHelper;
import sku.page.SkuBuilder.SkuModule;

public final class LinkerFactory implements Factory<SkuTrackHelper> {
  public final SkuModule module;

  public LinkerFactory(SkuModule module) {
    this.module = module;
  }

  @Override
  public SkuTrackHelper get() {
    return provideLinker(module);
  }

  public static LinkerFactory create(SkuModule module) {
    return new LinkerFactory(module);
  }

  /**
   * A null helper from the module fails here with NullPointerException.
   */
  public static SkuTrackHelper provideLinker(SkuModule instance) {
    return checkNotNull(instance.createTrackHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
