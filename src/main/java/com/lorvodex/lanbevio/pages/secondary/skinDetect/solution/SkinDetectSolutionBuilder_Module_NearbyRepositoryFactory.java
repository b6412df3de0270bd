/*
 * Supplies the SkinDetectSolutionRepository that inject() stores in the controller's repo field,
 * drawn from the module's nearbyRepository() method. get() delegates each time, and the
 * component's DoubleCheck makes it one repository per component.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.repo.SkinDetectSolutionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinDetectSolutionBuilder_Module_NearbyRepositoryFactory implements Factory<SkinDetectSolutionRepository> {
  public final SkinDetectSolutionBuilder.Module module;

  public SkinDetectSolutionBuilder_Module_NearbyRepositoryFactory(
      SkinDetectSolutionBuilder.Module module) {
    this.module = module;
  }

  @Override
  public SkinDetectSolutionRepository get() {
    return nearbyRepository(module);
  }

  public static SkinDetectSolutionBuilder_Module_NearbyRepositoryFactory create(
      SkinDetectSolutionBuilder.Module module) {
    return new SkinDetectSolutionBuilder_Module_NearbyRepositoryFactory(module);
  }

  /**
   * Throws a NullPointerException with the fixed message if the module returns null, so injection
   * stops before the repo field is set.
   */
  public static SkinDetectSolutionRepository nearbyRepository(
      SkinDetectSolutionBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.nearbyRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
