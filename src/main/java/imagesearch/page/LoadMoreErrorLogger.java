/*
 * Kotlin function reference to ErrorReporter.e that ImageSearchController.loadMore passes as its
 * error callback, so a failed next-page request is reported while the list keeps its current
 * items.
 */
package imagesearch.page;

import search.helpers.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LoadMoreErrorLogger extends FunctionReference implements Function1 {
    public LoadMoreErrorLogger(ErrorReporter errorReporter) {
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

    /**
     * getName, getOwner and getSignature describe the referenced function for Kotlin reflection
     * and must match ErrorReporter.e(Throwable).
     */
    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object o) {
        // The untyped entry point casts to Throwable; any other argument type fails with
        // ClassCastException.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        // A null argument throws here before the reporter is reached.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ErrorReporter.e(p1);
    }
}
