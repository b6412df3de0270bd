/*
 * No-op Function0 singleton that the masked fadeOutAndRun overload uses when bit 4 omits the end
 * action. invoke runs the empty handle and returns Unit.
 */
package anim.flip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyEndAction extends Lambda<Unit> implements Function0<Unit> {
   public final static EmptyEndAction INSTANCE;

   public EmptyEndAction() {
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
      EmptyEndAction instance = new EmptyEndAction();
      INSTANCE = instance;
   }
}
