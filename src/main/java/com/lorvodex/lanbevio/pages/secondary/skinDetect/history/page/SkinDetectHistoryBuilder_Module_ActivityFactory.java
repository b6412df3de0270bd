/*
 * Supplies the page's XhsActivity by calling the module's activity() on every get(), with no
 * caching here. The component wraps this factory in DoubleCheck to keep one instance.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinDetectHistoryBuilder_Module_ActivityFactory implements Factory<XhsActivity> {
  public final SkinDetectHistoryBuilder.Module module;

  public SkinDetectHistoryBuilder_Module_ActivityFactory(SkinDetectHistoryBuilder.Module module) {
    this.module = module;
  }

  public static XhsActivity activity(SkinDetectHistoryBuilder.Module instance) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // passing null on to the controller.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SkinDetectHistoryBuilder_Module_ActivityFactory create(
      SkinDetectHistoryBuilder.Module module) {
    return new SkinDetectHistoryBuilder_Module_ActivityFactory(module);
  }

  @Override
  public XhsActivity get() {
    return activity(module);
  }
}
