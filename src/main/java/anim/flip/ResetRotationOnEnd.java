/*
 * End callback for rotateForever that sets the captured view's rotationY back to 0. With a repeat
 * count of -1 the animator never finishes by itself, so the reset waits until it is stopped.
 */
package anim.flip;

import android.animation.Animator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetRotationOnEnd extends Lambda<Unit> implements Function1<Animator, Unit> {
   public final View view;

   public ResetRotationOnEnd(View view) {
      super(1);
      this.view = view;
   }

   @Override
   public Unit invoke(Animator animator) {
      this.handle(animator);
      return Unit.INSTANCE;
   }

   public final void handle(Animator it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      this.view.setRotationY(0.0F);
   }
}
