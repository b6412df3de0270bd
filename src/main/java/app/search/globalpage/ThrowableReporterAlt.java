/*
 * The same function reference to ErrorReporter's e(Throwable) as ThrowableReporter, here used as
 * the error handler of the result-tab subscription in SearchPageController.
 */
package app.search.globalpage;

import search.helpers.ErrorReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ThrowableReporterAlt extends FunctionReference implements Function1 {
    public ThrowableReporterAlt(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a Throwable fails this cast with a ClassCastException.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    /**
     * A null throwable fails the parameter check; any other is logged through the static
     * ErrorReporter.logThrowable.
     */
    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ErrorReporter.logThrowable(th);
    }
}
