/*
 * Returns the module's Observable of Float from toolbarAlphaChangeObservable(). The component
 * exposes it only through alphaChangeObservable(), and it never goes into the controller. Each
 * get() asks the module again, and the component's DoubleCheck keeps the first result.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class SkinDetectHistoryBuilder_Module_ToolbarAlphaChangeObservableFactory implements Factory<Observable<Float>> {
  public final SkinDetectHistoryBuilder.Module module;

  public SkinDetectHistoryBuilder_Module_ToolbarAlphaChangeObservableFactory(
      SkinDetectHistoryBuilder.Module module) {
    this.module = module;
  }

  public static SkinDetectHistoryBuilder_Module_ToolbarAlphaChangeObservableFactory create(
      SkinDetectHistoryBuilder.Module module) {
    return new SkinDetectHistoryBuilder_Module_ToolbarAlphaChangeObservableFactory(module);
  }

  public static Observable<Float> toolbarAlphaChangeObservable(
      SkinDetectHistoryBuilder.Module instance) {
    // A null stream from the module is rejected here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.toolbarAlphaChangeObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Float> get() {
    return toolbarAlphaChangeObservable(module);
  }
}
