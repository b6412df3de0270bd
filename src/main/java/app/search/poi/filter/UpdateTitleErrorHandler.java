package app.search.poi.filter;

import search.helpers.ErrorReporter;

import p.Unit;
import p.d0.KDeclarationContainer;
import p.z.b.Function1;
import p.z.c.CallableReference;
import p.z.c.FunctionReference;
import p.z.c.Intrinsics;
import p.z.c.Reflection;

/**
 * Error callback for the update-title stream, forwarding to ErrorReporter.e on the given reporter.
 * The name, owner and signature must match e(Throwable).
 */
final class UpdateTitleErrorHandler extends FunctionReference implements Function1 {
    UpdateTitleErrorHandler(ErrorReporter errorReporter) {
        super(1, errorReporter);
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

    public void invoke(Throwable th) {
        Intrinsics.b(th, "p1");
        ((ErrorReporter) ((CallableReference) this).receiver).e(th);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped invoke casts to Throwable, so any other argument fails with
        // ClassCastException.
        invoke((Throwable) obj);
        return Unit.a;
    }
}
