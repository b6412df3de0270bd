/*
 * Supplies the observer for toolbar click actions from the SKU module's
 * toolbarClickActionObserver(); the component caches it and hands it out only through
 * toolbarClickObserver(), not by controller injection.
 */
package sku.page;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import io.reactivex.Observer;
import sku.page.SkuBuilder.SkuModule;
import lanbevio.toolbar.ToolbarClickAction;

public final class ToolbarClickObserverFactory implements Factory<Observer<ToolbarClickAction>> {
  public final SkuModule module;

  public ToolbarClickObserverFactory(SkuModule module) {
    this.module = module;
  }

  @Override
  public Observer<ToolbarClickAction> get() {
    return provideToolbarClickObserver(module);
  }

  public static ToolbarClickObserverFactory create(SkuModule module) {
    return new ToolbarClickObserverFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static Observer<ToolbarClickAction> provideToolbarClickObserver(SkuModule instance) {
    return checkNotNull(instance.toolbarClickActionObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
