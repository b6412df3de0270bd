/*
 * End callback that fadeInAndRun registers through onEndRun; it invokes the caller's endFun with
 * no argument. endFun is called without a check, and fadeInAndRun's parameter check rejects null
 * before it is captured.
 */
package anim.flip;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RunOnEnd extends Lambda<Unit> implements Function1<Animator, Unit> {
   public final Function0 endFun;

   public RunOnEnd(Function0 endFun) {
      super(1);
      this.endFun = endFun;
   }

   @Override
   public Unit invoke(Animator animator) {
      this.handle(animator);
      return Unit.INSTANCE;
   }

   public final void handle(Animator it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      this.endFun.invoke();
   }
}
