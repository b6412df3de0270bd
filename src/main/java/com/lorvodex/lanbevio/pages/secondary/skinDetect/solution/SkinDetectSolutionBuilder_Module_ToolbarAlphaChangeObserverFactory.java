/*
 * Supplies an Observer of Float from the module's toolbarAlphaChangeObserver() method. create()
 * binds the module, and get() delegates to the static helper without caching, so each direct call
 * asks the module again.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observer;

public final class SkinDetectSolutionBuilder_Module_ToolbarAlphaChangeObserverFactory implements Factory<Observer<Float>> {
  public final SkinDetectSolutionBuilder.Module module;

  public SkinDetectSolutionBuilder_Module_ToolbarAlphaChangeObserverFactory(
      SkinDetectSolutionBuilder.Module module) {
    this.module = module;
  }

  @Override
  public Observer<Float> get() {
    return toolbarAlphaChangeObserver(module);
  }

  public static SkinDetectSolutionBuilder_Module_ToolbarAlphaChangeObserverFactory create(
      SkinDetectSolutionBuilder.Module module) {
    return new SkinDetectSolutionBuilder_Module_ToolbarAlphaChangeObserverFactory(module);
  }

  /**
   * Throws a NullPointerException with the fixed message when the module returns null.
   */
  public static Observer<Float> toolbarAlphaChangeObserver(SkinDetectSolutionBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.toolbarAlphaChangeObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
