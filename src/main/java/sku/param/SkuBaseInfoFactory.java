/*
 * Supplies the SkuBaseInfo from the module scope to the injection graph, reading getBaseInfo()
 * again on each get() of this unwrapped factory.
 */
package sku.param;

import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkuBaseInfoFactory implements Factory<SkuBaseInfo> {

  public final SkuPageParamBuilder.SkuPageParamScope module;

  public SkuBaseInfoFactory(SkuPageParamBuilder.SkuPageParamScope module) {
    this.module = module;
  }

  @Override
  public SkuBaseInfo get() {
    return provideSkuBaseInfo(module);
  }

  public static SkuBaseInfoFactory create(SkuPageParamBuilder.SkuPageParamScope module) {
    return new SkuBaseInfoFactory(module);
  }

  /**
   * A null base info throws NullPointerException here, so once injected, the controller's variants
   * lookup has a non-null baseInfo.
   */
  public static SkuBaseInfo provideSkuBaseInfo(SkuPageParamBuilder.SkuPageParamScope instance) {
    return Preconditions.checkNotNull(instance.getBaseInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
