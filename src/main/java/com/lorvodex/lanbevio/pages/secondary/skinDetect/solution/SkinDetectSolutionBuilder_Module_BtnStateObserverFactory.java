/*
 * Supplies the Observer of ToolbarUIState that inject() places in the controller as its toolbar
 * state observer. Each get() asks the module anew, and the component's DoubleCheck keeps one
 * instance.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import lanbevio.toolbar.ToolbarUIState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observer;

public final class SkinDetectSolutionBuilder_Module_BtnStateObserverFactory implements Factory<Observer<ToolbarUIState>> {
  public final SkinDetectSolutionBuilder.Module module;

  public SkinDetectSolutionBuilder_Module_BtnStateObserverFactory(
      SkinDetectSolutionBuilder.Module module) {
    this.module = module;
  }

  @Override
  public Observer<ToolbarUIState> get() {
    return btnStateObserver(module);
  }

  public static SkinDetectSolutionBuilder_Module_BtnStateObserverFactory create(
      SkinDetectSolutionBuilder.Module module) {
    return new SkinDetectSolutionBuilder_Module_BtnStateObserverFactory(module);
  }

  /**
   * Fails with a NullPointerException and the fixed message if the module returns null, so the
   * controller never receives a null observer.
   */
  public static Observer<ToolbarUIState> btnStateObserver(
      SkinDetectSolutionBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.btnStateObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
