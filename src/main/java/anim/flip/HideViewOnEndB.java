/*
 * End callback for the count-down alpha item in redPacketOpenAnimation: once that view has faded
 * in from 0 to 1, it calls ViewUtils.hide on it. The Animator argument is only checked for null.
 */
package anim.flip;

import android.animation.Animator;
import android.view.View;

import app.core.utils.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideViewOnEndB extends Lambda<Unit> implements Function1<Animator, Unit> {
   public final View redPacketCountDownView;

   public HideViewOnEndB(View redPacketCountDownView) {
      super(1);
      this.redPacketCountDownView = redPacketCountDownView;
   }

   @Override
   public Unit invoke(Animator animator) {
      this.handle(animator);
      return Unit.INSTANCE;
   }

   public final void handle(Animator it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      ViewUtils.hide(this.redPacketCountDownView);
   }
}
