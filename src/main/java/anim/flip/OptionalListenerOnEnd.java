/*
 * End listener that bounceInWithCallback adds. Like OptionalCallbackOnEnd, it hands the finished
 * Animator to the callback only when one was given, so a null callback makes the end do nothing.
 */
package anim.flip;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionalListenerOnEnd extends Lambda<Unit> implements Function1<Animator, Unit> {
   public final Function1 callback;

   public OptionalListenerOnEnd(Function1 callback) {
      super(1);
      this.callback = callback;
   }

   @Override
   public Unit invoke(Animator animator) {
      this.handle(animator);
      return Unit.INSTANCE;
   }

   public final void handle(Animator it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Function1 callback = this.callback;
      if (callback != null) {
         callback.invoke(it);
      }

   }
}
