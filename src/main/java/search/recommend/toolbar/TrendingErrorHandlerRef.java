package search.recommend.toolbar;

import p.Unit;
import p.d0.KDeclarationContainer;
import p.z.b.Function1;
import p.z.c.FunctionReference;
import p.z.c.Intrinsics;
import p.z.c.Reflection;

import search.helpers.ErrorReporter;

/**
 * Same behaviour as ErrorHandlerRef, as a separate class. Serves as the error callback for the
 * trending title binding.
 */
public final class TrendingErrorHandlerRef extends FunctionReference implements Function1 {
    public TrendingErrorHandlerRef(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    @Override // p.z.c.CallableReference
    public final String getName() {
        return "e";
    }

    @Override // p.z.c.CallableReference
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
    }

    @Override // p.z.c.CallableReference
    public final String getSignature() {
        // JVM descriptor of a method taking one Throwable and returning void.
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override // p.z.b.Function1
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ((ErrorReporter) this.receiver).logThrowable(th);
    }
}
