/*
 * Obtains the SkinDetectHistoryPresenter from the module's presenter(). The component passes it to
 * PresenterInjector before any other controller field is set. Each get() here calls the module
 * again without caching.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinDetectHistoryBuilder_Module_PresenterFactory implements Factory<SkinDetectHistoryPresenter> {
  public final SkinDetectHistoryBuilder.Module module;

  public SkinDetectHistoryBuilder_Module_PresenterFactory(SkinDetectHistoryBuilder.Module module) {
    this.module = module;
  }

  public static SkinDetectHistoryBuilder_Module_PresenterFactory create(
      SkinDetectHistoryBuilder.Module module) {
    return new SkinDetectHistoryBuilder_Module_PresenterFactory(module);
  }

  public static SkinDetectHistoryPresenter presenter(SkinDetectHistoryBuilder.Module instance) {
    // A null presenter is turned into a NullPointerException with this message at the point it is
    // fetched.
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SkinDetectHistoryPresenter get() {
    return presenter(module);
  }
}
