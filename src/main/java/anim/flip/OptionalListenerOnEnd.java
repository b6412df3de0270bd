package anim.flip;

import android.animation.Animator;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

/**
 * Same behaviour as OptionalCallbackOnEnd, used by bounceInWithCallback. A null callback is
 * skipped.
 */
public final class OptionalListenerOnEnd extends Lambda implements Function1<Animator, Unit> {
   public final Function1 $callback;

   public OptionalListenerOnEnd(Function1 callback) {
      super(1);
      this.$callback = callback;
   }

   @Override
   public Unit invoke(Animator animator) {
      this.handle(animator);
      return Unit.INSTANCE;
   }

   public final void handle(Animator it) {
      Intrinsics.b(it, "it");
      Function1 callback = this.$callback;
      if (callback != null) {
         callback.invoke(it);
      }

   }
}
