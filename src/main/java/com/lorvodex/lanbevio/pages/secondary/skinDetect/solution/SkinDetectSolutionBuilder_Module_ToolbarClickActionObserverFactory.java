/*
 * Supplies the Observer of ToolbarClickAction that the component exposes through
 * toolbarClickObserver(). get() delegates to the module on every call, and caching happens only in
 * the component's DoubleCheck wrapper.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import lanbevio.toolbar.ToolbarClickAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observer;

public final class SkinDetectSolutionBuilder_Module_ToolbarClickActionObserverFactory implements Factory<Observer<ToolbarClickAction>> {
  public final SkinDetectSolutionBuilder.Module module;

  public SkinDetectSolutionBuilder_Module_ToolbarClickActionObserverFactory(
      SkinDetectSolutionBuilder.Module module) {
    this.module = module;
  }

  @Override
  public Observer<ToolbarClickAction> get() {
    return toolbarClickActionObserver(module);
  }

  public static SkinDetectSolutionBuilder_Module_ToolbarClickActionObserverFactory create(
      SkinDetectSolutionBuilder.Module module) {
    return new SkinDetectSolutionBuilder_Module_ToolbarClickActionObserverFactory(module);
  }

  /**
   * A null observer from the module fails here as a NullPointerException with the fixed message,
   * so toolbarClickObserver() never returns null.
   */
  public static Observer<ToolbarClickAction> toolbarClickActionObserver(
      SkinDetectSolutionBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.toolbarClickActionObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
