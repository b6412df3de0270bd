/*
 * Supplies the page's activity by asking the scope module for it on each get(); the component
 * wraps this factory in a DoubleCheck provider, so the module is asked once per component.
 */
package lanbevio.vendorlist;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<XhsActivity> {
  public final VendorListBuilder.VendorListScope module;

  public ActivityFactory(VendorListBuilder.VendorListScope module) {
    this.module = module;
  }

  @Override
  public XhsActivity get() {
    return provideActivity(module);
  }

  public static XhsActivity provideActivity(VendorListBuilder.VendorListScope instance) {
    // A null activity from the module fails at once with a NullPointerException carrying this
    // message, instead of being injected into the controller.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityFactory create(VendorListBuilder.VendorListScope module) {
    return new ActivityFactory(module);
  }
}
