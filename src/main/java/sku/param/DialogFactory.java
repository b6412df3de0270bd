/*
 * Hands the page's SkuPageParamDialog from the module scope to the injection graph, querying the
 * module on each get() and rejecting null.
 */
package sku.param;

import com.lorvodex.lanbevio.pages.param.SkuPageParamDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFactory implements Factory<SkuPageParamDialog> {

  public final SkuPageParamBuilder.SkuPageParamScope module;

  public DialogFactory(SkuPageParamBuilder.SkuPageParamScope module) {
    this.module = module;
  }

  @Override
  public SkuPageParamDialog get() {
    return provideDialog(module);
  }

  public static DialogFactory create(SkuPageParamBuilder.SkuPageParamScope module) {
    return new DialogFactory(module);
  }

  /**
   * Throws NullPointerException when the module's provideDialog() returns null, so this path never
   * hands the controller a null dialog.
   */
  public static SkuPageParamDialog provideDialog(SkuPageParamBuilder.SkuPageParamScope instance) {
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
