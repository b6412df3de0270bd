/*
 * Wraps the error reporter as a one-argument Kotlin function, so it can be the error callback of
 * the follow request in the presenter. The generic invoke casts its argument to Throwable, hands
 * it to ErrorReporter.report and returns Unit.
 */
package app.follow.item;

import search.helpers.ErrorReporter;
import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class ErrorLogHandler extends FunctionReference implements Function1 {
    public ErrorLogHandler(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    public final String getName() {
        return "e";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
    }

    public final String getSignature() {
        // JVM descriptor for a method named as above that takes one Throwable and returns void.
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        ErrorReporter receiver = (ErrorReporter) this.receiver;
        ErrorReporter.report(p1);
    }
}
