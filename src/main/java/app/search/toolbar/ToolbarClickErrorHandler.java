/*
 * Kotlin function reference passed as the error callback of the controller's toolbar click
 * subscription; it forwards each Throwable to ErrorReporter.logThrowable and returns Unit. The
 * overrides report the referenced function's name, owner and JVM signature for Kotlin reflection.
 */
package app.search.toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import search.helpers.ErrorReporter;

public final class ToolbarClickErrorHandler extends FunctionReference implements Function1 {
    public ToolbarClickErrorHandler(ErrorReporter reporter) {
        super(1, reporter);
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
        // Casts to Throwable; a non-Throwable argument throws ClassCastException.
        return invoke((Throwable) o);
    }

    public final Unit invoke(Throwable throwable) {
        ErrorReporter.logThrowable(throwable);
        return Unit.INSTANCE;
    }
}
