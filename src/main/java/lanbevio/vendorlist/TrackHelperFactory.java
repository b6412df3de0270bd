/*
 * Supplies the VendorTracker that becomes the controller's trackHelper, obtained from the scope
 * module and cached once per component by DoubleCheck.
 */
package lanbevio.vendorlist;

import sku.vendor.list.VendorTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackHelperFactory implements Factory<VendorTracker> {
  public final VendorListBuilder.VendorListScope module;

  public TrackHelperFactory(VendorListBuilder.VendorListScope module) {
    this.module = module;
  }

  @Override
  public VendorTracker get() {
    return provideTrackHelper(module);
  }

  public static VendorTracker provideTrackHelper(VendorListBuilder.VendorListScope instance) {
    // A null tracker from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.trackHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackHelperFactory create(VendorListBuilder.VendorListScope module) {
    return new TrackHelperFactory(module);
  }
}
