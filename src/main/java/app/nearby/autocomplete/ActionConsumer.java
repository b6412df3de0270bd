package app.nearby.autocomplete;

import o.a.i0.Consumer;

import p.z.b.Function1;
import p.z.c.Intrinsics;

/**
 * Adapts a Function1 to a Consumer. The result is discarded, but a null result still throws.
 */
public final class ActionConsumer implements Consumer {
   public final Function1 function;

   public ActionConsumer(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      Object result = this.function.invoke(value);
      Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
   }
}
