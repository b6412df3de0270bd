/*
 * Animator callback that sets the captured view's translationY back to 0; createHideAnimator
 * attaches it to both moved views so they return after sliding.
 */
package coupon.animation;

import android.animation.Animator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetTranslationOnEnd extends Lambda<Unit> implements Function1<Animator, Unit> {
   public final View view;

   public ResetTranslationOnEnd(View view) {
      super(1);
      this.view = view;
   }

   public final void onAnimationEnd(Animator it) {
      this.view.setTranslationY(0.0F);
   }

   @Override
   public Unit invoke(Animator animator) {
      this.onAnimationEnd(animator);
      return Unit.INSTANCE;
   }
}
