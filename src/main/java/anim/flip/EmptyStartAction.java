/*
 * No-op Function0 singleton that the masked fadeInAndRun overload uses when bit 4 omits endFun.
 * invoke runs the empty handle and returns Unit.
 */
package anim.flip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStartAction extends Lambda<Unit> implements Function0<Unit> {
   public final static EmptyStartAction INSTANCE;

   public EmptyStartAction() {
      super(0);
   }

   @Override
   public Unit invoke() {
      handle();
      return Unit.INSTANCE;
   }

   public final void handle() {
   }

   static {
      EmptyStartAction instance = new EmptyStartAction();
      INSTANCE = instance;
   }
}
