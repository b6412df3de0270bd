/*
 * Returns the Observable of ToolbarClickAction from the module's toolbarClickActionObservable().
 * The component places it in the controller's toolbarClickActionObservable field. The factory
 * calls the module on every get() and relies on the component for a single cached instance.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page;

import lanbevio.toolbar.ToolbarClickAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class SkinDetectHistoryBuilder_Module_ToolbarClickActionObservableFactory implements Factory<Observable<ToolbarClickAction>> {
  public final SkinDetectHistoryBuilder.Module module;

  public SkinDetectHistoryBuilder_Module_ToolbarClickActionObservableFactory(
      SkinDetectHistoryBuilder.Module module) {
    this.module = module;
  }

  public static SkinDetectHistoryBuilder_Module_ToolbarClickActionObservableFactory create(
      SkinDetectHistoryBuilder.Module module) {
    return new SkinDetectHistoryBuilder_Module_ToolbarClickActionObservableFactory(module);
  }

  public static Observable<ToolbarClickAction> toolbarClickActionObservable(
      SkinDetectHistoryBuilder.Module instance) {
    // The module must supply a non-null stream; otherwise this throws NullPointerException with
    // the message shown.
    return Preconditions.checkNotNull(instance.toolbarClickActionObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<ToolbarClickAction> get() {
    return toolbarClickActionObservable(module);
  }
}
