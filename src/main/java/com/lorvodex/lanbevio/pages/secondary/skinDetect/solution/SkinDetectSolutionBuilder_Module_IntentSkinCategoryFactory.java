/*
 * Supplies the category string injected into the controller's intent category field. It reads the
 * string from the module on each get(), and the component caches the first value.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinDetectSolutionBuilder_Module_IntentSkinCategoryFactory implements Factory<String> {
  public final SkinDetectSolutionBuilder.Module module;

  public SkinDetectSolutionBuilder_Module_IntentSkinCategoryFactory(
      SkinDetectSolutionBuilder.Module module) {
    this.module = module;
  }

  @Override
  public String get() {
    return intentSkinCategory(module);
  }

  public static SkinDetectSolutionBuilder_Module_IntentSkinCategoryFactory create(
      SkinDetectSolutionBuilder.Module module) {
    return new SkinDetectSolutionBuilder_Module_IntentSkinCategoryFactory(module);
  }

  /**
   * Only null is rejected here, as a NullPointerException with the fixed message; any other string
   * the module returns is passed on unchanged.
   */
  public static String intentSkinCategory(SkinDetectSolutionBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.intentSkinCategory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
