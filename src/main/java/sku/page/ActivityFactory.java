/*
 * Supplies the page's activity to the Dagger graph by calling the SKU module's activity() on every
 * get(); caching happens only where SkuComponentImpl wraps this factory in DoubleCheck.
 */
package sku.page;

import static dagger.internal.Preconditions.checkNotNull;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import sku.page.SkuBuilder.SkuModule;

public final class ActivityFactory implements Factory<XhsActivity> {
  public final SkuModule module;

  public ActivityFactory(SkuModule module) {
    this.module = module;
  }

  @Override
  public XhsActivity get() {
    return provideActivity(module);
  }

  public static ActivityFactory create(SkuModule module) {
    return new ActivityFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static XhsActivity provideActivity(SkuModule instance) {
    return checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
