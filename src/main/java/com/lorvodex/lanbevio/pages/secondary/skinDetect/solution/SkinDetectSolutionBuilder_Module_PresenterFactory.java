/*
 * Supplies the SkinDetectSolutionPresenter that inject() attaches through PresenterInjector before
 * any other field. get() calls the module every time, and the component memoizes the first result.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinDetectSolutionBuilder_Module_PresenterFactory implements Factory<SkinDetectSolutionPresenter> {
  public final SkinDetectSolutionBuilder.Module module;

  public SkinDetectSolutionBuilder_Module_PresenterFactory(SkinDetectSolutionBuilder.Module module) {
    this.module = module;
  }

  @Override
  public SkinDetectSolutionPresenter get() {
    return presenter(module);
  }

  public static SkinDetectSolutionBuilder_Module_PresenterFactory create(
      SkinDetectSolutionBuilder.Module module) {
    return new SkinDetectSolutionBuilder_Module_PresenterFactory(module);
  }

  /**
   * A null presenter from the module becomes a NullPointerException with the fixed message, which
   * is raised on the first injection step.
   */
  public static SkinDetectSolutionPresenter presenter(SkinDetectSolutionBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
