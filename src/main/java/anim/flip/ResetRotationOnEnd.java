package anim.flip;

import android.animation.Animator;
import android.view.View;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

/**
 * End callback for rotateForever. It leaves rotationY at 0 once the endless spin is ended or
 * cancelled.
 */
public final class ResetRotationOnEnd extends Lambda implements Function1<Animator, Unit> {
   public final View $view;

   public ResetRotationOnEnd(View view) {
      super(1);
      this.$view = view;
   }

   @Override
   public Unit invoke(Animator animator) {
      this.handle(animator);
      return Unit.INSTANCE;
   }

   public final void handle(Animator it) {
      Intrinsics.b(it, "it");
      this.$view.setRotationY(0.0F);
   }
}
