/*
 * Kotlin function-reference object that the controller passes as the error callback for its
 * view-attach subscription. Each Throwable given to invoke is null-checked and handed to
 * ErrorReporter.report, and the generic invoke returns Unit.INSTANCE. getName, getOwner and
 * getSignature describe the target as method e on ErrorReporter taking a Throwable, for Kotlin
 * reflection.
 */
package app.nearby.trending;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

import search.helpers.ErrorReporter;

public final class HistoryErrorHandler extends FunctionReference implements Function1 {
    public HistoryErrorHandler(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getName() {
        return "e";
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // A null error throws here, before anything is reported.
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ErrorReporter.report(th);
    }
}
