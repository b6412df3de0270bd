/*
 * Yields the Observer of ToolbarUIState from the module's btnStateObserver(). The component writes
 * it into the controller's toolbarUIStateObserver field. The factory itself calls the module
 * afresh on every get().
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page;

import lanbevio.toolbar.ToolbarUIState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observer;

public final class SkinDetectHistoryBuilder_Module_BtnStateObserverFactory implements Factory<Observer<ToolbarUIState>> {
  public final SkinDetectHistoryBuilder.Module module;

  public SkinDetectHistoryBuilder_Module_BtnStateObserverFactory(
      SkinDetectHistoryBuilder.Module module) {
    this.module = module;
  }

  public static Observer<ToolbarUIState> btnStateObserver(SkinDetectHistoryBuilder.Module instance) {
    // Rejects a null module result with NullPointerException, so the controller never receives a
    // null observer through this path.
    return Preconditions.checkNotNull(instance.btnStateObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SkinDetectHistoryBuilder_Module_BtnStateObserverFactory create(
      SkinDetectHistoryBuilder.Module module) {
    return new SkinDetectHistoryBuilder_Module_BtnStateObserverFactory(module);
  }

  @Override
  public Observer<ToolbarUIState> get() {
    return btnStateObserver(module);
  }
}
