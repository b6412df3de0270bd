/*
 * Fetches the SkinHistoryTrackHelper from the module's trackHelper(), and the component stores it
 * in the controller's trackHelper field. This factory holds only the module and calls it on each
 * get(); the component caches the first helper.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.track.SkinHistoryTrackHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinDetectHistoryBuilder_Module_TrackHelperFactory implements Factory<SkinHistoryTrackHelper> {
  public final SkinDetectHistoryBuilder.Module module;

  public SkinDetectHistoryBuilder_Module_TrackHelperFactory(
      SkinDetectHistoryBuilder.Module module) {
    this.module = module;
  }

  public static SkinDetectHistoryBuilder_Module_TrackHelperFactory create(
      SkinDetectHistoryBuilder.Module module) {
    return new SkinDetectHistoryBuilder_Module_TrackHelperFactory(module);
  }

  public static SkinHistoryTrackHelper trackHelper(SkinDetectHistoryBuilder.Module instance) {
    // Fails fast with NullPointerException and this message when the module returns null.
    return Preconditions.checkNotNull(instance.trackHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SkinHistoryTrackHelper get() {
    return trackHelper(module);
  }
}
