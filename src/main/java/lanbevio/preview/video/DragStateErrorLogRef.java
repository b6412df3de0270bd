/*
 * Adapts ErrorReporter.logThrowable to a one-argument Kotlin function for use as an error handler.
 * The generic invoke casts its argument to Throwable and returns Unit. The typed invoke rejects a
 * null argument before logging.
 */
package lanbevio.preview.video;

import search.helpers.ErrorReporter;

import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Kotlin function reference to ErrorReporter.logThrowable, used as the error callback of one
 * subscription.
 */
public final class DragStateErrorLogRef extends FunctionReference implements Function1 {
    public DragStateErrorLogRef(ErrorReporter reporter) {
        // Arity 1, with the reporter kept as the bound receiver; logging goes through the static
        // method and does not use it.
        super(1, reporter);
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ErrorReporter.logThrowable(th);
    }

    public final String getName() {
        return "e";
    }

    /**
     * The name and signature describe the referenced function for reflection only. Logging does
     * not read them.
     */
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
