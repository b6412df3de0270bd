/*
 * Lets ErrorReporter.e serve as the error callback passed to subscribeSafely for the trending type
 * stream. The super call records arity 1 and the receiver; getName, getOwner and getSignature
 * describe the target for Kotlin reflection.
 */
package app.search.autocomplete;

import search.helpers.ErrorReporter;
import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

// Function reference to ErrorReporter.e, used as an error callback
public final class ErrorHandlerRefI extends FunctionReference implements Function1 {
   public ErrorHandlerRefI(ErrorReporter errorReporter) {
      super(1, errorReporter);
   }

   public final String getName() {
      return "e";
   }

   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
   }

   public final String getSignature() {
      return "e(Ljava/lang/Throwable;)V";
   }

   /**
    * Generic Function1 entry: it casts to Throwable, so a non-Throwable argument throws
    * ClassCastException, and then returns Unit.
    */
   @Override
   public Object invoke(Object throwable) {
      invoke((Throwable)throwable);
      return Unit.INSTANCE;
   }

   /**
    * Rejects a null throwable before logging it.
    */
   public final void invoke(Throwable throwable) {
      Intrinsics.checkNotNullParameter(throwable, "p1");
      ErrorReporter.e(throwable);
   }
}
