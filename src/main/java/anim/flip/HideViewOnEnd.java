/*
 * End callback that fadeInAndRun registers through onEndHide. When the fade-in finishes it passes
 * the captured view to ViewUtils.hide; the Animator argument must be non-null and is otherwise
 * unused.
 */
package anim.flip;

import android.animation.Animator;
import android.view.View;

import app.core.utils.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideViewOnEnd extends Lambda<Unit> implements Function1<Animator, Unit> {
   public final View view;

   public HideViewOnEnd(View view) {
      super(1);
      this.view = view;
   }

   @Override
   public Unit invoke(Animator animator) {
      this.handle(animator);
      return Unit.INSTANCE;
   }

   public final void handle(Animator it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      ViewUtils.hide(this.view);
   }
}
