/*
 * Wraps error logging as a one-argument Kotlin function reference, so it can be handed to
 * FunctionConsumer as a stream's error handler. Its reflection metadata names the target e on
 * ErrorReporter; calling it casts the argument to Throwable, rejects null and passes it to
 * ErrorReporter.logThrowable.
 */
package lanbevio.result.advanced_filter.builder;

import search.helpers.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ErrorLoggerFunction extends FunctionReference implements Function1 {

    public ErrorLoggerFunction(ErrorReporter obj) {
        super(1, obj);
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

    /**
     * Returns Unit so that FunctionConsumer's non-null check on the result passes.
     */
    @Override
    public Object invoke(Object arg) {
        invoke((Throwable) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "p1");
        ErrorReporter.logThrowable(throwable);
    }
}
