/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. accept invokes it and throws if the
 * result is null, which the Unit-returning error handlers never produce.
 */
package app.search.autocomplete;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
   public final Function1 function;

   public FunctionConsumer(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      Intrinsics.checkNotNullExpressionValue(this.function.invoke(value), "invoke(...)");
   }
}
