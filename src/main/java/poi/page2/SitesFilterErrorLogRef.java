/*
 * Wraps the static ErrorReporter.logThrowable as a Kotlin one-argument function, so it can be
 * passed wherever a Throwable handler is expected. The three getters supply the name, owner and
 * JVM descriptor that Kotlin reflection reads, and both invoke overloads end in one logging call.
 */
package poi.page2;

import search.helpers.ErrorReporter;

/**
 * Bound one-argument function reference to ErrorReporter's "e". It serves as a callback that takes
 * a Throwable and logs it.
 */
public final class SitesFilterErrorLogRef extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public SitesFilterErrorLogRef(ErrorReporter errorReporter) {
        // Arity 1, with the given reporter kept as the bound receiver.
        super(1, errorReporter);
    }

    public final String getName() {
        return "e";
    }

    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ErrorReporter.class);
    }

    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    public final void invoke(Throwable th) {
        ErrorReporter.logThrowable(th);
    }

    /**
     * Untyped entry point: the cast throws ClassCastException for a non-Throwable argument. It
     * always returns Unit because the target is void.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }
}
