/*
 * Stateless constraint block that places a view at the parent's top and start sides with zero
 * offset; BannerAdView uses it for the cover image in its base layout.
 */
package com.lorvodex.advert.search.banner;

import app.share.layout.dsl.ConstraintBuilder;
import app.share.layout.dsl.LayoutSide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopStartLayoutRule extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {

   /**
    * Because the rule holds no state, this one instance serves every caller.
    */
   public static final TopStartLayoutRule instance = new TopStartLayoutRule();

   public final void applyLayout(ConstraintBuilder $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      $receiver.parentSide(LayoutSide.TOP, 0);
      $receiver.parentSide(LayoutSide.START, 0);
   }

   @Override
   public Unit invoke(ConstraintBuilder builder) {
      this.applyLayout(builder);
      return Unit.INSTANCE;
   }

   public TopStartLayoutRule() {
      super(1);
   }
}
