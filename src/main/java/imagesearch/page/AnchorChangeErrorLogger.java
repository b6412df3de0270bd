/*
 * Kotlin function reference to ErrorReporter.e that ImageSearchController.selectAnchorChange
 * passes as its error callback, so a failure while loading data for a newly selected anchor is
 * reported rather than dropped.
 */
package imagesearch.page;

import search.helpers.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class AnchorChangeErrorLogger extends FunctionReference implements Function1 {
    public AnchorChangeErrorLogger(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    /**
     * getName, getOwner and getSignature describe the referenced function for Kotlin reflection
     * and must all match ErrorReporter.e(Throwable).
     */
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
        // The untyped entry point casts to Throwable, so a non-Throwable argument fails with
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
