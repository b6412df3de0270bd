/*
 * Returns the Observer of ToolbarClickAction from the module's toolbarClickActionObserver(). The
 * component exposes it through toolbarClickObserver() rather than injecting it into the
 * controller. Every get() calls the module again; one shared observer comes from the component's
 * DoubleCheck wrapper.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page;

import lanbevio.toolbar.ToolbarClickAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observer;

public final class SkinDetectHistoryBuilder_Module_ToolbarClickActionObserverFactory implements Factory<Observer<ToolbarClickAction>> {
  public final SkinDetectHistoryBuilder.Module module;

  public SkinDetectHistoryBuilder_Module_ToolbarClickActionObserverFactory(
      SkinDetectHistoryBuilder.Module module) {
    this.module = module;
  }

  public static SkinDetectHistoryBuilder_Module_ToolbarClickActionObserverFactory create(
      SkinDetectHistoryBuilder.Module module) {
    return new SkinDetectHistoryBuilder_Module_ToolbarClickActionObserverFactory(module);
  }

  public static Observer<ToolbarClickAction> toolbarClickActionObserver(
      SkinDetectHistoryBuilder.Module instance) {
    // Turns a null observer from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.toolbarClickActionObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observer<ToolbarClickAction> get() {
    return toolbarClickActionObserver(module);
  }
}
