/*
 * Supplies the stream of toolbar click actions from the SKU module's
 * toolbarClickActionObservable(); the component caches it with DoubleCheck and injects it into the
 * controller's toolbarClickActionObservable field.
 */
package sku.page;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import io.reactivex.Observable;
import sku.page.SkuBuilder.SkuModule;
import lanbevio.toolbar.ToolbarClickAction;

public final class ToolbarClickFactory implements Factory<Observable<ToolbarClickAction>> {
  public final SkuModule module;

  public ToolbarClickFactory(SkuModule module) {
    this.module = module;
  }

  @Override
  public Observable<ToolbarClickAction> get() {
    return provideToolbarClickObservable(module);
  }

  public static ToolbarClickFactory create(SkuModule module) {
    return new ToolbarClickFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static Observable<ToolbarClickAction> provideToolbarClickObservable(SkuModule instance) {
    return checkNotNull(instance.toolbarClickActionObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
