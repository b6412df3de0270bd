/*
 * Supplies the Observable of Float that the component returns from alphaChangeObservable(). Each
 * get() reaches the module through the static helper, and the component's DoubleCheck wrapper
 * keeps the first stream.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class SkinDetectSolutionBuilder_Module_ToolbarAlphaChangeObservableFactory implements Factory<Observable<Float>> {
  public final SkinDetectSolutionBuilder.Module module;

  public SkinDetectSolutionBuilder_Module_ToolbarAlphaChangeObservableFactory(
      SkinDetectSolutionBuilder.Module module) {
    this.module = module;
  }

  @Override
  public Observable<Float> get() {
    return toolbarAlphaChangeObservable(module);
  }

  public static SkinDetectSolutionBuilder_Module_ToolbarAlphaChangeObservableFactory create(
      SkinDetectSolutionBuilder.Module module) {
    return new SkinDetectSolutionBuilder_Module_ToolbarAlphaChangeObservableFactory(module);
  }

  /**
   * Rejects a null stream from the module with a NullPointerException and the fixed message.
   */
  public static Observable<Float> toolbarAlphaChangeObservable(SkinDetectSolutionBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.toolbarAlphaChangeObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
