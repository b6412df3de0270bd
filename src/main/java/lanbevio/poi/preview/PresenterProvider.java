/*
 * Hands the PoiHeadImagePresenter from PoiPreviewModule.presenter() to the Dagger graph, throwing
 * NullPointerException on null. get() calls the static providePresenter so that both entry points
 * apply the same check.
 */
package lanbevio.poi.preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<PoiHeadImagePresenter> {
   public final PoiPreviewBuilder.PoiPreviewModule module;

   public PresenterProvider(PoiPreviewBuilder.PoiPreviewModule module) {
      this.module = module;
   }

   public static PresenterProvider create(PoiPreviewBuilder.PoiPreviewModule module) {
      return new PresenterProvider(module);
   }

   public static PoiHeadImagePresenter providePresenter(PoiPreviewBuilder.PoiPreviewModule instance) {
      return (PoiHeadImagePresenter)Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public PoiHeadImagePresenter get() {
      return providePresenter(this.module);
   }
}
