/*
 * A Kotlin function reference bound to an ErrorReporter that takes a Throwable and hands it to
 * logThrowable. The controller passes it as the error callback of its attach-event subscription.
 * getName, getOwner and getSignature give Kotlin reflection the name, owning class and JVM
 * descriptor of the referenced function.
 */
package search.recommend.toolbar;

import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import search.helpers.ErrorReporter;

public final class ErrorHandlerRef extends FunctionReference implements Function1 {
    public ErrorHandlerRef(ErrorReporter errorReporter) {
        // Arity 1 matches the single Throwable argument; the reporter becomes the bound receiver
        // that invoke casts back.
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
        // The generic entry point casts and delegates, then returns Unit because Kotlin function
        // types must return a value.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ((ErrorReporter) this.receiver).logThrowable(th);
    }
}
