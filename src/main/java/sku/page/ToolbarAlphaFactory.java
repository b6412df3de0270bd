/*
 * Supplies the toolbar alpha stream, read from the SKU module's toolbarAlphaChangeObservable();
 * the component caches it and exposes it only through alphaChangeObservable(), never injecting it
 * into the controller.
 */
package sku.page;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import io.reactivex.Observable;
import sku.page.SkuBuilder.SkuModule;

public final class ToolbarAlphaFactory implements Factory<Observable<Float>> {
  public final SkuModule module;

  public ToolbarAlphaFactory(SkuModule module) {
    this.module = module;
  }

  @Override
  public Observable<Float> get() {
    return provideToolbarAlphaObservable(module);
  }

  public static ToolbarAlphaFactory create(SkuModule module) {
    return new ToolbarAlphaFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static Observable<Float> provideToolbarAlphaObservable(SkuModule instance) {
    return checkNotNull(instance.toolbarAlphaChangeObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
