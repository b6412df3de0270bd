/*
 * Wraps ErrorReporter.e as a one-argument Kotlin function so it can serve as an Rx error handler.
 * Each throwable is null-checked and passed to the static ErrorReporter.e; the receiver given to
 * the constructor is not used by invoke. getOwner, getName and getSignature describe that target
 * method for Kotlin reflection.
 */
package lanbevio.result.easteregg;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import search.helpers.ErrorReporter;

public final class ErrorReporterReference extends FunctionReference implements Function1 {
    public ErrorReporterReference(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument fails the cast here with ClassCastException.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ErrorReporter.e(th);
    }
}
