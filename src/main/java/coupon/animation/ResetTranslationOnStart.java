/*
 * Animator callback that sets the captured view's translationY to 0 from onAnimationStart,
 * ignoring the Animator passed in, and returns Unit from invoke.
 */
package coupon.animation;

import android.animation.Animator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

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
