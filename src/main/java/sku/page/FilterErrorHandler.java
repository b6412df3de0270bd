/*
 * Passes errors from the result subscription in filterOrSortRelatedNote to ErrorReporter.logError,
 * as a one-argument Kotlin function reference whose name, owner and signature getters supply
 * reflection metadata.
 */
package sku.page;

import search.helpers.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FilterErrorHandler extends FunctionReference implements Function1 {
    public FilterErrorHandler(ErrorReporter errorReporter) {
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

    /**
     * Untyped Function1 entry point: it casts the argument to Throwable, so any other type throws
     * ClassCastException, and it returns Unit.INSTANCE because a Kotlin function must return a
     * value.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        ErrorReporter.logError(th);
    }
}
