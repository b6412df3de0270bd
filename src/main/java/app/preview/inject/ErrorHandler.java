/*
 * Adapts an ErrorReporter into a one-argument function. invoke casts its argument to Throwable,
 * rejects null, passes it to the reporter's logThrowable and returns Unit, so it can serve as an
 * error callback, as the preview controller's lifecycle subscription uses it.
 */
package app.preview.inject;

import search.helpers.ErrorReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ErrorHandler extends FunctionReference implements Function1 {
  public ErrorHandler(ErrorReporter reporter) {
    // Arity 1 and the reporter, which becomes the bound receiver that invoke casts back to
    // ErrorReporter.
    super(1, reporter);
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

  @Override
  public Object invoke(Object p1) {
    this.invoke((Throwable) p1);
    return Unit.INSTANCE;
  }

  public final void invoke(Throwable p1) {
    Intrinsics.checkParameterIsNotNull(p1, "p1");
    ((ErrorReporter) this.receiver).logThrowable(p1);
  }
}
