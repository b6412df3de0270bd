/*
 * Turns ErrorReporter.e into a function object usable as an error callback; every Throwable it
 * receives goes to the reporter supplied at construction.
 */
package search.result.notes.subtag.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import search.helpers.ErrorReporter;

public final class SubTagActionErrorHandler extends FunctionReference implements Function1 {
    public SubTagActionErrorHandler(ErrorReporter errorReporter) {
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
     * Casts the untyped argument to Throwable and returns Unit after forwarding it; anything not a
     * Throwable fails with ClassCastException on the cast.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ((ErrorReporter) this.receiver).e(th);
    }
}
