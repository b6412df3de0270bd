/*
 * Supplies the PoiPreviewPresenter built by PoiPreviewModule.initData() to the Dagger graph,
 * throwing NullPointerException on null. get() delegates to the static provideController, so the
 * instance and static paths apply the same check.
 */
package lanbevio.poi.preview;

import poi.preview.headpicture.PoiPreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerProvider implements Factory<PoiPreviewPresenter> {
   public final PoiPreviewBuilder.PoiPreviewModule module;

   public ControllerProvider(PoiPreviewBuilder.PoiPreviewModule module) {
      this.module = module;
   }

   public static ControllerProvider create(PoiPreviewBuilder.PoiPreviewModule module) {
      return new ControllerProvider(module);
   }

   public static PoiPreviewPresenter provideController(PoiPreviewBuilder.PoiPreviewModule instance) {
      return (PoiPreviewPresenter)Preconditions.checkNotNull(instance.initData(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public PoiPreviewPresenter get() {
      return provideController(this.module);
   }
}
