/*
 * Produces the MultiTypeAdapter by asking the module on each get(). This factory holds nothing but
 * the module, so a single shared adapter depends on the DoubleCheck wrapper in the component.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinDetectHistoryBuilder_Module_AdapterFactory implements Factory<MultiTypeAdapter> {
  public final SkinDetectHistoryBuilder.Module module;

  public SkinDetectHistoryBuilder_Module_AdapterFactory(SkinDetectHistoryBuilder.Module module) {
    this.module = module;
  }

  public static MultiTypeAdapter adapter(SkinDetectHistoryBuilder.Module instance) {
    // A null adapter from the module fails here with NullPointerException rather than later inside
    // the controller.
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SkinDetectHistoryBuilder_Module_AdapterFactory create(
      SkinDetectHistoryBuilder.Module module) {
    return new SkinDetectHistoryBuilder_Module_AdapterFactory(module);
  }

  @Override
  public MultiTypeAdapter get() {
    return adapter(module);
  }
}
