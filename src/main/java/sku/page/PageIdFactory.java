/*
 * Supplies a page identifier string, taken from the SKU module's getAwardId(); it becomes the
 * controller's intentAwardId and getIntentAwardId()'s result.
 */
package sku.page;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import sku.page.SkuBuilder.SkuModule;

public final class PageIdFactory implements Factory<String> {
  public final SkuModule module;

  public PageIdFactory(SkuModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePageId(module);
  }

  public static PageIdFactory create(SkuModule module) {
    return new PageIdFactory(module);
  }

  /**
   * Null from the module throws NullPointerException rather than injecting null.
   */
  public static String providePageId(SkuModule instance) {
    return checkNotNull(instance.getAwardId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
