/*
 * Shared no-op Function0: invoke runs the empty run method and returns Unit; CouponAnimations uses
 * it as the default fade-in end callback.
 */
package coupon.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
