/*
 * Supplies the Float observer for toolbar alpha changes from the SKU module's
 * toolbarAlphaChangeObserver(); the component caches it and injects it into the controller's
 * toolbarAlphaChangeObserver field.
 */
package sku.page;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import io.reactivex.Observer;
import sku.page.SkuBuilder.SkuModule;

public final class ToolbarAlphaObserverFactory implements Factory<Observer<Float>> {
  public final SkuModule module;

  public ToolbarAlphaObserverFactory(SkuModule module) {
    this.module = module;
  }

  @Override
  public Observer<Float> get() {
    return provideToolbarAlphaObserver(module);
  }

  public static ToolbarAlphaObserverFactory create(SkuModule module) {
    return new ToolbarAlphaObserverFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static Observer<Float> provideToolbarAlphaObserver(SkuModule instance) {
    return checkNotNull(instance.toolbarAlphaChangeObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
