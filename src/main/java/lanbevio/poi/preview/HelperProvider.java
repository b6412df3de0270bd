/*
 * Supplies the PoiHeadPictureTracker from PoiPreviewModule.provideHeaderProvider() to the Dagger
 * graph, throwing NullPointerException when it is null. get() delegates to the static
 * provideHelper so that both call paths share one check.
 */
package lanbevio.poi.preview;

import poi.preview.headpicture.PoiHeadPictureTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperProvider implements Factory<PoiHeadPictureTracker> {
   public final PoiPreviewBuilder.PoiPreviewModule module;

   public HelperProvider(PoiPreviewBuilder.PoiPreviewModule module) {
      this.module = module;
   }

   public static HelperProvider create(PoiPreviewBuilder.PoiPreviewModule module) {
      return new HelperProvider(module);
   }

   public static PoiHeadPictureTracker provideHelper(PoiPreviewBuilder.PoiPreviewModule instance) {
      return (PoiHeadPictureTracker)Preconditions.checkNotNull(instance.provideHeaderProvider(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public PoiHeadPictureTracker get() {
      return provideHelper(this.module);
   }
}
