/*
 * Supplies the Observable of ToolbarUIState that the component returns from toolbarIconState().
 * create() binds the module, and get() delegates to the static helper, which calls the module
 * afresh each time.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import lanbevio.toolbar.ToolbarUIState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class SkinDetectSolutionBuilder_Module_BtnStateObservableFactory implements Factory<Observable<ToolbarUIState>> {
  public final SkinDetectSolutionBuilder.Module module;

  public SkinDetectSolutionBuilder_Module_BtnStateObservableFactory(
      SkinDetectSolutionBuilder.Module module) {
    this.module = module;
  }

  @Override
  public Observable<ToolbarUIState> get() {
    return btnStateObservable(module);
  }

  public static SkinDetectSolutionBuilder_Module_BtnStateObservableFactory create(
      SkinDetectSolutionBuilder.Module module) {
    return new SkinDetectSolutionBuilder_Module_BtnStateObservableFactory(module);
  }

  /**
   * Null-checks the module's result and throws a NullPointerException with the fixed message, so
   * toolbarIconState() never returns null.
   */
  public static Observable<ToolbarUIState> btnStateObservable(
      SkinDetectSolutionBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.btnStateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
