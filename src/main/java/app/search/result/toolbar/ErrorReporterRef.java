/*
 * A Kotlin function reference bound to an ErrorReporter that can be called as a Function1 on a
 * Throwable. ErrorConsumer wraps it so that stream errors reach the reporter's e method.
 */
package app.search.result.toolbar;

import search.helpers.ErrorReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ErrorReporterRef extends FunctionReference implements Function1 {
    public ErrorReporterRef(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    /**
     * getName, getOwner and getSignature describe the referenced member for Kotlin reflection; the
     * signature is its JVM method descriptor.
     */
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
     * The generic entry casts its argument, so a value that is not a Throwable fails with
     * ClassCastException. It returns Unit so ErrorConsumer's null check passes.
     */
    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ((ErrorReporter) this.receiver).e(th);
    }
}
