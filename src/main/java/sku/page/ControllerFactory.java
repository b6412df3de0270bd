/*
 * Supplies the page's SkuDataModel by calling the SKU module's getDataModel(); the component
 * shares one cached instance between the controller's dataModel field and getDataModel().
 */
package sku.page;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import lanbevio.sku.page.SkuDataModel;
import sku.page.SkuBuilder.SkuModule;

public final class ControllerFactory implements Factory<SkuDataModel> {
  public final SkuModule module;

  public ControllerFactory(SkuModule module) {
    this.module = module;
  }

  @Override
  public SkuDataModel get() {
    return provideController(module);
  }

  public static ControllerFactory create(SkuModule module) {
    return new ControllerFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static SkuDataModel provideController(SkuModule instance) {
    return checkNotNull(instance.getDataModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
