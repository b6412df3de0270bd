/*
 * Supplies the list's MultiTypeAdapter from the scope module; the component caches it with
 * DoubleCheck, so the controller and the item linker built from the controller's adapter share one
 * adapter.
 */
package lanbevio.vendorlist;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
  public final VendorListBuilder.VendorListScope module;

  public AdapterFactory(VendorListBuilder.VendorListScope module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static MultiTypeAdapter provideAdapter(VendorListBuilder.VendorListScope instance) {
    // A null adapter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdapterFactory create(VendorListBuilder.VendorListScope module) {
    return new AdapterFactory(module);
  }
}
