/*
 * Bound Kotlin function reference that SinglePopViewController.subscribePresenterContainer uses as
 * the error callback for container taps. invoke sends each Throwable to ErrorReporter.e and
 * returns Unit, and the metadata methods describe e(Throwable) for Kotlin reflection.
 */
package search.poi.filter.singlepopview;

import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import search.helpers.ErrorReporter;

public final class ErrorHandlerRefD extends FunctionReference implements Function1 {
    public ErrorHandlerRefD(ErrorReporter errorReporter) {
        // Arity 1; the reporter becomes the receiver that invoke casts back.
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

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        // A null argument throws before the reporter is called.
        Intrinsics.checkParameterIsNotNull(throwable, "p1");
        ((ErrorReporter) this.receiver).e(throwable);
    }
}
