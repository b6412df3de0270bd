/*
 * Hands the host activity from PoiPreviewModule to the Dagger graph, throwing NullPointerException
 * if the module returns null. get() calls the static provideActivity, so the factory and direct
 * callers both go through the same null check.
 */
package lanbevio.poi.preview;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<XhsActivity> {
   public final PoiPreviewBuilder.PoiPreviewModule module;

   public ActivityProvider(PoiPreviewBuilder.PoiPreviewModule module) {
      this.module = module;
   }

   public static XhsActivity provideActivity(PoiPreviewBuilder.PoiPreviewModule instance) {
      return (XhsActivity)Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static ActivityProvider create(PoiPreviewBuilder.PoiPreviewModule module) {
      return new ActivityProvider(module);
   }

   @Override
   public XhsActivity get() {
      return provideActivity(this.module);
   }
}
