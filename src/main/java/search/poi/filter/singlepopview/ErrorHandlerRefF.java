package search.poi.filter.singlepopview;

import p.Unit;
import p.d0.KDeclarationContainer;
import p.z.b.Function1;
import p.z.c.FunctionReference;
import p.z.c.Intrinsics;
import p.z.c.Reflection;

import search.helpers.ErrorReporter;

/**
 * Function reference to ErrorReporter.e, used as the error callback for show-filter events.
 * getName, getOwner and getSignature describe that target.
 */
public final class ErrorHandlerRefF extends FunctionReference implements Function1 {
    public ErrorHandlerRefF(ErrorReporter errorReporter) {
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

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        // A null throwable is rejected here before it reaches the reporter.
        Intrinsics.checkParameterIsNotNull(throwable, "p1");
        ((ErrorReporter) this.receiver).e(throwable);
    }
}
