/*
 * Stateless constraint block, used through its single shared instance, that ties a view's end to
 * the parent's end and adds a margin of 4 on that end-to-end link. BannerAdView applies it to the
 * user name in its default layout.
 */
package com.lorvodex.advert.search.banner;

import app.share.layout.dsl.ConstraintBuilder;
import app.share.layout.dsl.LayoutSide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoverLayoutRule extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {

   public static final CoverLayoutRule instance = new CoverLayoutRule();

   public final void applyLayout(ConstraintBuilder $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      $receiver.toParent(new LayoutSide[]{LayoutSide.END});
      $receiver.margin($receiver.parentLink($receiver.link(LayoutSide.END, LayoutSide.END), 0), 4);
   }

   @Override
   public Unit invoke(ConstraintBuilder builder) {
      this.applyLayout(builder);
      return Unit.INSTANCE;
   }

   public CoverLayoutRule() {
      // Arity 1 matches the single ConstraintBuilder argument of invoke.
      super(1);
   }
}
