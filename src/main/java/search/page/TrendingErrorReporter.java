/*
 * Wraps ErrorReporter.e as a one-argument Kotlin function that takes a Throwable and returns Unit.
 * SearchPageController passes it as the error callback for the first-trending-title subscription.
 * The name, owner and signature overrides describe the referenced function to Kotlin reflection.
 */
package search.page;

import search.helpers.ErrorReporter;
import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TrendingErrorReporter extends FunctionReference implements Function1 {
    public TrendingErrorReporter(ErrorReporter errorReporter) {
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

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts its argument to Throwable, so any other argument type
        // raises ClassCastException.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        // e is called statically, so the bound receiver has no effect on the call.
        ErrorReporter.e(th);
    }
}
