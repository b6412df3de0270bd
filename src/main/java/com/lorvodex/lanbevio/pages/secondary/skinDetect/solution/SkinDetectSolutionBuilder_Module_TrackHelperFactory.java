/*
 * Dagger Factory that supplies the SkinSolutionTrackHelper by calling trackHelper() on the held
 * SkinDetectSolutionBuilder.Module each time get() runs, so nothing is cached here.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track.SkinSolutionTrackHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinDetectSolutionBuilder_Module_TrackHelperFactory implements Factory<SkinSolutionTrackHelper> {
  public final SkinDetectSolutionBuilder.Module module;

  public SkinDetectSolutionBuilder_Module_TrackHelperFactory(SkinDetectSolutionBuilder.Module module) {
    this.module = module;
  }

  @Override
  public SkinSolutionTrackHelper get() {
    return trackHelper(module);
  }

  public static SkinDetectSolutionBuilder_Module_TrackHelperFactory create(
      SkinDetectSolutionBuilder.Module module) {
    return new SkinDetectSolutionBuilder_Module_TrackHelperFactory(module);
  }

  public static SkinSolutionTrackHelper trackHelper(SkinDetectSolutionBuilder.Module instance) {
    // A null from the module method is rejected with a NullPointerException carrying this message
    // rather than being passed on to the injected field.
    return Preconditions.checkNotNull(instance.trackHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
