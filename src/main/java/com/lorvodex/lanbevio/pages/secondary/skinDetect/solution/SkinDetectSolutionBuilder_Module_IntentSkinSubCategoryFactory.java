/*
 * Supplies the subcategory string injected into the controller's intent subcategory field. Each
 * get() reads it from the module, and the component's DoubleCheck keeps the first value.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinDetectSolutionBuilder_Module_IntentSkinSubCategoryFactory implements Factory<String> {
  public final SkinDetectSolutionBuilder.Module module;

  public SkinDetectSolutionBuilder_Module_IntentSkinSubCategoryFactory(
      SkinDetectSolutionBuilder.Module module) {
    this.module = module;
  }

  @Override
  public String get() {
    return intentSkinSubCategory(module);
  }

  public static SkinDetectSolutionBuilder_Module_IntentSkinSubCategoryFactory create(
      SkinDetectSolutionBuilder.Module module) {
    return new SkinDetectSolutionBuilder_Module_IntentSkinSubCategoryFactory(module);
  }

  /**
   * A null from the module fails here as a NullPointerException with the fixed message; any other
   * string is returned as given.
   */
  public static String intentSkinSubCategory(SkinDetectSolutionBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.intentSkinSubCategory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
