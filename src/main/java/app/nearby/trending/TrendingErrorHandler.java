package app.nearby.trending;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Reflection;
import p.z.c.FunctionReference;
import p.d0.KDeclarationContainer;

import search.helpers.ErrorReporter;

/**
 * Forwards errors from the trending load to ErrorReporter.report.
 */
public final class TrendingErrorHandler extends FunctionReference implements Function1 {
    public TrendingErrorHandler(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    /**
     * getName, getOwner and getSignature describe this as a reference to
     * ErrorReporter.e(Throwable).
     */
    @Override // p.z.c.CallableReference
    public final String getName() {
        return "e";
    }

    @Override // p.z.c.CallableReference
    public final KDeclarationContainer getOwner() {
        return Reflection.a(ErrorReporter.class);
    }

    @Override // p.z.c.CallableReference
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    /**
     * Returns Unit.INSTANCE so this fits Function1.
     */
    @Override // p.z.b.Function1
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public final void invoke(Throwable th) {
        Intrinsics.b(th, "p1");
        ErrorReporter receiver = (ErrorReporter) this.receiver;
        ErrorReporter.report(th);
    }
}
