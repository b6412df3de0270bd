/*
 * Supplies the XhsActivity for the component's activityProvider. create() stores the module, and
 * each get() asks the module again through the static activity() helper, leaving caching to the
 * DoubleCheck wrapper.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinDetectSolutionBuilder_Module_ActivityFactory implements Factory<XhsActivity> {
  public final SkinDetectSolutionBuilder.Module module;

  public SkinDetectSolutionBuilder_Module_ActivityFactory(SkinDetectSolutionBuilder.Module module) {
    this.module = module;
  }

  @Override
  public XhsActivity get() {
    return activity(module);
  }

  public static SkinDetectSolutionBuilder_Module_ActivityFactory create(
      SkinDetectSolutionBuilder.Module module) {
    return new SkinDetectSolutionBuilder_Module_ActivityFactory(module);
  }

  /**
   * Throws a NullPointerException with the fixed message when the module returns null, so a null
   * never reaches the controller or activity().
   */
  public static XhsActivity activity(SkinDetectSolutionBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
