/*
 * End callback for the shadow alpha item in redPacketOpenAnimation, doing for the count-down
 * shadow view what HideViewOnEndB does for the count-down view. After the shadow's ease-in fade
 * from 0 to 1 it calls ViewUtils.hide, and the Animator is only checked for null.
 */
package anim.flip;

import android.animation.Animator;
import android.view.View;

import app.core.utils.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideViewOnEndC extends Lambda<Unit> implements Function1<Animator, Unit> {
   public final View redPacketCountDownViewShadow;

   public HideViewOnEndC(View redPacketCountDownViewShadow) {
      super(1);
      this.redPacketCountDownViewShadow = redPacketCountDownViewShadow;
   }

   @Override
   public Unit invoke(Animator animator) {
      this.handle(animator);
      return Unit.INSTANCE;
   }

   public final void handle(Animator it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      ViewUtils.hide(this.redPacketCountDownViewShadow);
   }
}
