package anim.flip;

import android.animation.Animator;
import android.view.View;

import app.core.live.util.ViewAnimUtils;

import p.Unit;
import p.z.b.Function0;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

public final class ShowViewThenRun extends Lambda implements Function1<Animator, Unit> {
   public final View $view;
   public final Function0 $endFun;

   public ShowViewThenRun(View view, Function0 endFun) {
      super(1);
      this.$view = view;
      this.$endFun = endFun;
   }

   @Override
   public Unit invoke(Animator animator) {
      this.handle(animator);
      return Unit.INSTANCE;
   }

   /**
    * The view is shown and alpha reset to 1 before endFun runs, so endFun sees a fully visible
    * view.
    */
   public final void handle(Animator it) {
      Intrinsics.b(it, "it");
      ViewAnimUtils.show$default(this.$view, false, 0L, 3, (Object)null);
      this.$view.setAlpha(1.0F);
      this.$endFun.invoke();
   }
}
