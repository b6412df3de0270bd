/*
 * Supplies the MultiTypeAdapter that is injected into the controller. get() calls the module on
 * every call, and only the component's DoubleCheck wrapper makes the adapter a single instance.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinDetectSolutionBuilder_Module_AdapterFactory implements Factory<MultiTypeAdapter> {
  public final SkinDetectSolutionBuilder.Module module;

  public SkinDetectSolutionBuilder_Module_AdapterFactory(SkinDetectSolutionBuilder.Module module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return adapter(module);
  }

  public static SkinDetectSolutionBuilder_Module_AdapterFactory create(
      SkinDetectSolutionBuilder.Module module) {
    return new SkinDetectSolutionBuilder_Module_AdapterFactory(module);
  }

  public static MultiTypeAdapter adapter(SkinDetectSolutionBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
