/*
 * Adapts a Function0 into an animator callback: invoke ignores the Animator and runs the stored
 * action, so a null action throws NullPointerException when invoked.
 */
package coupon.animation;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvokeOnEnd extends Lambda<Unit> implements Function1<Animator, Unit> {
   public final Function0 action;

   public InvokeOnEnd(Function0 action) {
      super(1);
      this.action = action;
   }

   public final void onAnimationEnd(Animator it) {
      this.action.invoke();
   }

   @Override
   public Unit invoke(Animator animator) {
      this.onAnimationEnd(animator);
      return Unit.INSTANCE;
   }
}
