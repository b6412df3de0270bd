package recommend.user;

import p.Unit;
import p.d0.KDeclarationContainer;
import p.z.b.Function1;
import p.z.c.FunctionReference;
import p.z.c.Intrinsics;
import p.z.c.Reflection;
import search.helpers.ErrorReporter;

/**
 * Wraps ErrorReporter.logThrowable as a one-argument function, used as an error handler. The name
 * and signature describe that target.
 */
public final class ErrorReporterRef extends FunctionReference implements Function1 {
    public ErrorReporterRef(ErrorReporter reporter) {
        super(1, reporter);
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.a(ErrorReporter.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument fails here with ClassCastException.
        invoke((Throwable)obj);
        return Unit.a;
    }

    public final void invoke(Throwable e) {
        Intrinsics.b(e, "p1");
        ErrorReporter receiver = (ErrorReporter) this.receiver;
        // The call is static, so the bound receiver is not used.
        ErrorReporter.logThrowable(e);
    }
}
