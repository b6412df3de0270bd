package anim.flip;

import android.animation.Animator;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

/**
 * Passes the finished Animator to the callback. A null callback, bounceIn's default, is silently
 * skipped.
 */
public final class OptionalCallbackOnEnd extends Lambda implements Function1<Animator, Unit> {
   public final Function1 $callback;

   public OptionalCallbackOnEnd(Function1 callback) {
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
