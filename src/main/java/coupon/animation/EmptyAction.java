package coupon.animation;

import p.Unit;
import p.z.b.Function0;
import p.z.c.Lambda;

/**
 * No-op Function0, shared as the default endFun of createFadeInAnimator.
 */
public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
   public static final EmptyAction INSTANCE = new EmptyAction();

   public EmptyAction() {
      super(0);
   }

   @Override
   public Unit invoke() {
      this.run();
      return Unit.INSTANCE;
   }

   public final void run() {
   }
}
