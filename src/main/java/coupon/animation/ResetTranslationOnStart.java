package coupon.animation;

import android.animation.Animator;
import android.view.View;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Lambda;

/**
 * Zeroes translationY when the animation starts, so the view begins from its resting position.
 */
public final class ResetTranslationOnStart extends Lambda<Unit> implements Function1<Animator, Unit> {
   public final View view;

   public ResetTranslationOnStart(View view) {
      super(1);
      this.view = view;
   }

   public final void onAnimationStart(Animator it) {
      this.view.setTranslationY(0.0F);
   }

   @Override
   public Unit invoke(Animator animator) {
      this.onAnimationStart(animator);
      return Unit.INSTANCE;
   }
}
