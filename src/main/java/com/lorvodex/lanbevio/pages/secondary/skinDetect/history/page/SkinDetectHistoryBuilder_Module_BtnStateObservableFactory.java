/*
 * Yields the Observable of ToolbarUIState from the module's btnStateObservable(). The component
 * exposes it through toolbarIconState(), and it is not injected into the controller. Each get()
 * calls the module again, so reuse comes from the component's cache.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page;

import lanbevio.toolbar.ToolbarUIState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class SkinDetectHistoryBuilder_Module_BtnStateObservableFactory implements Factory<Observable<ToolbarUIState>> {
  public final SkinDetectHistoryBuilder.Module module;

  public SkinDetectHistoryBuilder_Module_BtnStateObservableFactory(
      SkinDetectHistoryBuilder.Module module) {
    this.module = module;
  }

  public static Observable<ToolbarUIState> btnStateObservable(SkinDetectHistoryBuilder.Module instance) {
    // The module must not return null; a null result becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.btnStateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SkinDetectHistoryBuilder_Module_BtnStateObservableFactory create(
      SkinDetectHistoryBuilder.Module module) {
    return new SkinDetectHistoryBuilder_Module_BtnStateObservableFactory(module);
  }

  @Override
  public Observable<ToolbarUIState> get() {
    return btnStateObservable(module);
  }
}
