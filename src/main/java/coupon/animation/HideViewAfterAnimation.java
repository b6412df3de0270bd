/*
 * Function1 callback that ignores the Animator it receives and hides the captured view through
 * ViewUtils.hide; createDismissAnimator attaches it as the end listener of the keyword input fade.
 */
package coupon.animation;

import android.animation.Animator;
import android.view.View;

import app.core.utils.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HideViewAfterAnimation extends Lambda<Unit> implements Function1<Animator, Unit> {
   public final View view;

   public HideViewAfterAnimation(View view) {
      super(1);
      this.view = view;
   }

   public final void onAnimationEnd(Animator it) {
      ViewUtils.hide(this.view);
   }

   @Override
   public Unit invoke(Animator animator) {
      this.onAnimationEnd(animator);
      return Unit.INSTANCE;
   }
}
