/*
 * End callback for the avatar alpha item in redPacketOpenAnimation: after the overshoot it hides
 * the captured view and sets its alpha to 0.
 */
package anim.flip;

import android.animation.Animator;
import android.view.View;

import app.core.utils.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideAndClearAlpha extends Lambda<Unit> implements Function1<Animator, Unit> {
   public final View redPacketAvatarView;

   public HideAndClearAlpha(View redPacketAvatarView) {
      super(1);
      this.redPacketAvatarView = redPacketAvatarView;
   }

   @Override
   public Unit invoke(Animator animator) {
      this.handle(animator);
      return Unit.INSTANCE;
   }

   public final void handle(Animator it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      ViewUtils.hide(this.redPacketAvatarView);
      // Alpha stays at 0 until other code restores it, so making the view visible alone still
      // leaves it transparent.
      this.redPacketAvatarView.setAlpha(0.0F);
   }
}
