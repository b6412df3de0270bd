/*
 * Presents error logging as a one-argument Kotlin function for the parent-item click subscription.
 * Each throwable it receives is checked for null and handed to ErrorReporter.logThrowable.
 */
package search.poi.filter;

import search.helpers.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ParentErrorLogRef extends FunctionReference implements Function1 {
    public ParentErrorLogRef(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    public final String getName() {
        return "e";
    }

    /**
     * The owner reported for this reference is the Kotlin class of ErrorReporter, obtained through
     * Kotlin reflection.
     */
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
    }

    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object th) {
        invoke((Throwable) th);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ErrorReporter.logThrowable(th);
    }
}
