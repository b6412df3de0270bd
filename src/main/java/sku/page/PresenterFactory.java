/*
 * Supplies the SkuPresenter from the SKU module's presenter(); the component injects the cached
 * presenter into the controller through PresenterInjector before any other field.
 */
package sku.page;

import static dagger.internal.Preconditions.checkNotNull;

import com.lorvodex.lanbevio.pages.sku.page.SkuPresenter;

import dagger.internal.Factory;
import sku.page.SkuBuilder.SkuModule;

public final class PresenterFactory implements Factory<SkuPresenter> {
  public final SkuModule module;

  public PresenterFactory(SkuModule module) {
    this.module = module;
  }

  @Override
  public SkuPresenter get() {
    return providePresenter(module);
  }

  public static PresenterFactory create(SkuModule module) {
    return new PresenterFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static SkuPresenter providePresenter(SkuModule instance) {
    return checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
