/*
 * Hands the list adapter from PoiPreviewModule.adapter() to the Dagger graph, throwing
 * NullPointerException if it is null. get() goes through the static provideAdapter, so the factory
 * and direct callers both pass the same check.
 */
package lanbevio.poi.preview;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
   public final PoiPreviewBuilder.PoiPreviewModule module;

   public AdapterProvider(PoiPreviewBuilder.PoiPreviewModule module) {
      this.module = module;
   }

   public static MultiTypeAdapter provideAdapter(PoiPreviewBuilder.PoiPreviewModule instance) {
      return (MultiTypeAdapter)Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static AdapterProvider create(PoiPreviewBuilder.PoiPreviewModule module) {
      return new AdapterProvider(module);
   }

   @Override
   public MultiTypeAdapter get() {
      return provideAdapter(this.module);
   }
}
