package lanbevio.preview.video;

import search.helpers.ErrorReporter;

import p.Unit;
import p.d0.KDeclarationContainer;
import p.z.b.Function1;
import p.z.c.FunctionReference;
import p.z.c.Intrinsics;
import p.z.c.Reflection;

/**
 * Kotlin function reference to ErrorReporter.logThrowable, used as the error callback of one
 * subscription.
 */
public final class ErrorHandlerRef1 extends FunctionReference implements Function1 {
    public ErrorHandlerRef1(ErrorReporter reporter) {
        super(1, reporter);
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.a(ErrorReporter.class);
    }

    public final void invoke(Throwable th) {
        Intrinsics.b(th, "p1");
        ErrorReporter.logThrowable(th);
    }

    public final String getName() {
        return "e";
    }

    /**
     * The name and signature describe the referenced function for reflection only. Logging does
     * not read them.
     */
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.a;
    }
}
