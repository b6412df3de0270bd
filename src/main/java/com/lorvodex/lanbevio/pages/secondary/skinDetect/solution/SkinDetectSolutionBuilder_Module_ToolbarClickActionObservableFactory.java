/*
 * Supplies the Observable of ToolbarClickAction that inject() gives the controller as its click
 * stream. create() binds the module, get() calls the module through the static helper each time,
 * and the component's DoubleCheck keeps one stream.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import lanbevio.toolbar.ToolbarClickAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class SkinDetectSolutionBuilder_Module_ToolbarClickActionObservableFactory implements Factory<Observable<ToolbarClickAction>> {
  public final SkinDetectSolutionBuilder.Module module;

  public SkinDetectSolutionBuilder_Module_ToolbarClickActionObservableFactory(
      SkinDetectSolutionBuilder.Module module) {
    this.module = module;
  }

  @Override
  public Observable<ToolbarClickAction> get() {
    return toolbarClickActionObservable(module);
  }

  public static SkinDetectSolutionBuilder_Module_ToolbarClickActionObservableFactory create(
      SkinDetectSolutionBuilder.Module module) {
    return new SkinDetectSolutionBuilder_Module_ToolbarClickActionObservableFactory(module);
  }

  /**
   * Null-checks the module's stream and throws a NullPointerException with the fixed message, so
   * the controller never receives a null click observable.
   */
  public static Observable<ToolbarClickAction> toolbarClickActionObservable(
      SkinDetectSolutionBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.toolbarClickActionObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
