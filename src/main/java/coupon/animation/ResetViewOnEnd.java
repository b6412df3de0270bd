/*
 * Animator callback that, ignoring the Animator passed in, calls ViewAnimUtils.setVisible$default
 * on the captured view with false and mask 3; createHideAnimator attaches it to the keyword input
 * fade.
 */
package coupon.animation;

import android.animation.Animator;
import android.view.View;

import app.core.alpha.utils.ViewAnimUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetViewOnEnd extends Lambda<Unit> implements Function1<Animator, Unit> {
   public final View view;

   public ResetViewOnEnd(View view) {
      super(1);
      this.view = view;
   }

   public final void onAnimationEnd(Animator it) {
      ViewAnimUtils.setVisible$default(this.view, false, 0L, 3, null);
   }

   @Override
   public Unit invoke(Animator animator) {
      this.onAnimationEnd(animator);
      return Unit.INSTANCE;
   }
}
