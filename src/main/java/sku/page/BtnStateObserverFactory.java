/*
 * Supplies the observer that receives toolbar UI states, read from the SKU module's
 * btnStateObserver(); the component stores it in clickObserverProvider and injects it as the
 * controller's toolbarUIStateObserver.
 */
package sku.page;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import io.reactivex.Observer;
import sku.page.SkuBuilder.SkuModule;
import lanbevio.toolbar.ToolbarUIState;

public final class BtnStateObserverFactory implements Factory<Observer<ToolbarUIState>> {
  public final SkuModule module;

  public BtnStateObserverFactory(SkuModule module) {
    this.module = module;
  }

  @Override
  public Observer<ToolbarUIState> get() {
    return provideBtnStateObserver(module);
  }

  public static BtnStateObserverFactory create(SkuModule module) {
    return new BtnStateObserverFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static Observer<ToolbarUIState> provideBtnStateObserver(SkuModule instance) {
    return checkNotNull(instance.btnStateObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
