/*
 * End callback for fadeOutAndRun: after the fade to 0 it shows the view and sets alpha back to 1.
 * Only then does it invoke endFun, so endFun runs with the view visible at full opacity.
 */
package anim.flip;

import android.animation.Animator;
import android.view.View;

import app.core.alpha.utils.ViewAnimUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowViewThenRun extends Lambda<Unit> implements Function1<Animator, Unit> {
   public final View view;
   public final Function0 endFun;

   public ShowViewThenRun(View view, Function0 endFun) {
      super(1);
      this.view = view;
      this.endFun = endFun;
   }

   @Override
   public Unit invoke(Animator animator) {
      this.handle(animator);
      return Unit.INSTANCE;
   }

   public final void handle(Animator it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Mask 3 selects the defaults for both optional arguments of show, in the same way as this
      // package's own masked overloads.
      ViewAnimUtils.show$default(this.view, false, 0L, 3, (Object)null);
      this.view.setAlpha(1.0F);
      this.endFun.invoke();
   }
}
