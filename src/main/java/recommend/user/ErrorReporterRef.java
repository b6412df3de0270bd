/*
 * Wraps ErrorReporter's throwable-logging method as a one-argument Kotlin function, so it can
 * serve as the error handler in UserItemPresenter.refreshFollowState. The name, owner and
 * signature overrides describe the referenced method as e(Throwable) on ErrorReporter, and calling
 * the function logs through ErrorReporter.logThrowable.
 */
package recommend.user;

import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import search.helpers.ErrorReporter;

public final class ErrorReporterRef extends FunctionReference implements Function1 {
    public ErrorReporterRef(ErrorReporter reporter) {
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

    /**
     * A null argument fails the not-null check in the typed overload, and a non-Throwable argument
     * fails the cast.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Throwable)obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "p1");
        ErrorReporter.logThrowable(e);
    }
}
