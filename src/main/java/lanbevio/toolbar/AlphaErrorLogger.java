/*
 * Wraps ErrorReporter's throwable logging as a one-argument Kotlin function, so
 * PageToolbarController can pass it as the throwable handler for the alpha stream. The generic
 * invoke casts its argument to Throwable and returns Unit. The typed invoke rejects null and then
 * hands the throwable to the static ErrorReporter.logThrowable.
 */
package lanbevio.toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

import search.helpers.ErrorReporter;

public final class AlphaErrorLogger extends FunctionReference implements Function1 {

    public AlphaErrorLogger(ErrorReporter reporter) {
        // FunctionReference keeps the arity and the bound receiver; getName, getOwner and
        // getSignature give the reflection metadata that names ErrorReporter as owner.
        super(1, reporter);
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
    public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Throwable p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ErrorReporter reporter = (ErrorReporter) this.receiver;
        ErrorReporter.logThrowable(p1);
    }
}
