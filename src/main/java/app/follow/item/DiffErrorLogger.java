package app.follow.item;

import search.helpers.ErrorReporter;

import p.Unit;
import p.d0.KDeclarationContainer;
import p.z.b.Function1;
import p.z.c.FunctionReference;
import p.z.c.Intrinsics;
import p.z.c.Reflection;

/**
 * Error callback for load-more requests. It is bound to an ErrorReporter instance, but invoke
 * calls the static logThrowable, so the Throwable is only logged.
 */
public final class DiffErrorLogger extends FunctionReference implements Function1 {
    public DiffErrorLogger(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        Intrinsics.b(p1, "p1");
        ErrorReporter.logThrowable(p1);
    }

    public final String getName() {
        return "e";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.a(ErrorReporter.class);
    }

    /**
     * JVM descriptor: takes a Throwable and returns void.
     */
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }
}
