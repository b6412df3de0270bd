/*
 * Serves as the error callback of the first user fetch in UserListController.loadUser. It is a
 * one-argument Kotlin function that passes each Throwable to the static
 * ErrorReporter.logThrowable. The constructor's reporter is bound as the receiver but is not read
 * by invoke.
 */
package app.follow.item;

import search.helpers.ErrorReporter;

import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LoadErrorLogger extends FunctionReference implements Function1 {
    public LoadErrorLogger(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        // A null error throws here before anything is logged.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ErrorReporter.logThrowable(p1);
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
}
