/*
 * Obtains the SkinDetectHistoryRepository from the module's repository(), and the component stores
 * it in the controller's repo field. This factory keeps no instance, so the DoubleCheck wrapper is
 * what makes the controller and any later injection share one repository.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.repo.SkinDetectHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinDetectHistoryBuilder_Module_RepositoryFactory implements Factory<SkinDetectHistoryRepository> {
  public final SkinDetectHistoryBuilder.Module module;

  public SkinDetectHistoryBuilder_Module_RepositoryFactory(
      SkinDetectHistoryBuilder.Module module) {
    this.module = module;
  }

  public static SkinDetectHistoryBuilder_Module_RepositoryFactory create(
      SkinDetectHistoryBuilder.Module module) {
    return new SkinDetectHistoryBuilder_Module_RepositoryFactory(module);
  }

  public static SkinDetectHistoryRepository repository(SkinDetectHistoryBuilder.Module instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.repository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SkinDetectHistoryRepository get() {
    return repository(module);
  }
}
