/*
 * Supplies the VendorListLoader that becomes the controller's dataRepo, taken from the scope
 * module and cached once per component by DoubleCheck.
 */
package lanbevio.vendorlist;

import sku.vendor.list.VendorListLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelFactory implements Factory<VendorListLoader> {
  public final VendorListBuilder.VendorListScope module;

  public ModelFactory(VendorListBuilder.VendorListScope module) {
    this.module = module;
  }

  @Override
  public VendorListLoader get() {
    return provideModel(module);
  }

  public static VendorListLoader provideModel(VendorListBuilder.VendorListScope instance) {
    // The loader comes from the module's createStateHolder(); a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createStateHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelFactory create(VendorListBuilder.VendorListScope module) {
    return new ModelFactory(module);
  }
}
