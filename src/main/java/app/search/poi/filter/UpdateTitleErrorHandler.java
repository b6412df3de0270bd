package app.search.poi.filter;

import search.helpers.ErrorReporter;

import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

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
        return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    public void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ((ErrorReporter) this.receiver).e(th);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped invoke casts to Throwable, so any other argument fails with
        // ClassCastException.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
