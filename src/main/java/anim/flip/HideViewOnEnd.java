package anim.flip;

import android.animation.Animator;
import android.view.View;

import app.core.utils.view.ViewUtils;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

/**
 * End callback that hides the captured view. The finished Animator passed in must be non-null.
 */
public final class HideViewOnEnd extends Lambda implements Function1<Animator, Unit> {
   public final View $view;

   public HideViewOnEnd(View view) {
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
      ViewUtils.hide(this.$view);
   }
}
