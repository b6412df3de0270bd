/*
 * Kotlin function reference that logs a Throwable through ErrorReporter and can be passed wherever
 * a one-argument function is expected. The name, owner and signature getters describe the
 * referenced member to Kotlin reflection, and invoke forwards to the static
 * ErrorReporter.logThrowable.
 */
package poi.page2;

import search.helpers.ErrorReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ErrorConsumer extends FunctionReference implements Function1 {
    public ErrorConsumer(ErrorReporter reporter) {
        super(1, reporter);
    }

    /**
     * FunctionReference uses name, owner and signature for reflection and equality, so these three
     * getters must describe the same member.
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
     * Bridge for untyped Function1 calls; after logging it returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object throwable) {
        invoke((Throwable) throwable);
        return Unit.INSTANCE;
    }

    /**
     * A null throwable throws before anything is logged.
     */
    public final void invoke(Throwable p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ErrorReporter.logThrowable(p1);
    }
}
