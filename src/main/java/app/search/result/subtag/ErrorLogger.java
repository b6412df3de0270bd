/*
 * Wraps ErrorReporter.e as a one-argument function object, so a Throwable passed to invoke is
 * handed to that reporter; SubTagController uses it as the error handler of its tag stream.
 */
package app.search.result.subtag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import search.helpers.ErrorReporter;

public final class ErrorLogger extends FunctionReference implements Function1 {
    public ErrorLogger(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    /**
     * The name, owner and JVM signature describe the referenced function, e on ErrorReporter
     * taking a Throwable, for Kotlin reflection.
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

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    /**
     * A null throwable fails the parameter check with an exception before anything is reported.
     */
    public final void invoke(Throwable p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ErrorReporter errorReporter = (ErrorReporter) this.receiver;
        ErrorReporter.e(p1);
    }
}
