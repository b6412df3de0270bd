/*
 * Constraint block that gives a view an exact height and width; BannerAdView's setImage uses it to
 * size the cover image. The values are captured at construction, so each size needs its own
 * instance.
 */
package com.lorvodex.advert.search.banner;

import app.share.layout.dsl.ConstraintBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FixedSizeLayoutRule extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {

   public final int heightPx;
   public final int widthPx;

   public final void applyLayout(ConstraintBuilder $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      $receiver.height(this.heightPx);
      $receiver.width(this.widthPx);
   }

   @Override
   public Unit invoke(ConstraintBuilder builder) {
      this.applyLayout(builder);
      return Unit.INSTANCE;
   }

   /**
    * Height comes before width, so callers must pass the two values in that order.
    */
   public FixedSizeLayoutRule(int heightPx, int widthPx) {
      super(1);
      this.heightPx = heightPx;
      this.widthPx = widthPx;
   }
}
