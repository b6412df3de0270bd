/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, so each value passed to accept()
 * goes to the function and its result is dropped.
 */
package app.nearby.autocomplete;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionConsumer implements Consumer {
   public final Function1 function;

   public ActionConsumer(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      Object result = this.function.invoke(value);
      // A null return from the function throws here instead of being ignored.
      Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
   }
}
