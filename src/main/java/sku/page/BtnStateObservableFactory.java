/*
 * Supplies the toolbar button-state stream to the Dagger graph from the SKU module's
 * btnStateObservable(); the component caches it with DoubleCheck and exposes it only through
 * toolbarIconState(), not through controller injection.
 */
package sku.page;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import io.reactivex.Observable;
import sku.page.SkuBuilder.SkuModule;
import lanbevio.toolbar.ToolbarUIState;

public final class BtnStateObservableFactory implements Factory<Observable<ToolbarUIState>> {
  public final SkuModule module;

  public BtnStateObservableFactory(SkuModule module) {
    this.module = module;
  }

  @Override
  public Observable<ToolbarUIState> get() {
    return provideBtnStateObservable(module);
  }

  public static BtnStateObservableFactory create(SkuModule module) {
    return new BtnStateObservableFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static Observable<ToolbarUIState> provideBtnStateObservable(SkuModule instance) {
    return checkNotNull(instance.btnStateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
