/*
 * Wraps an ErrorReporter as a one-argument Kotlin function so that UserCardController can pass it
 * as the error callback of the brand-user request. invoke(Object) casts its argument to Throwable,
 * rejects null with Kotlin's parameter check, hands the throwable to the reporter's e method and
 * returns Unit.
 */
package poi.detail.basicinfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import search.helpers.ErrorReporter;

public final class BrandUserErrorHandler extends FunctionReference implements Function1 {
    public BrandUserErrorHandler(ErrorReporter errorReporter) {
        // Arity is 1, and the reporter is stored as the bound receiver that invoke reads back.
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

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ((ErrorReporter) this.receiver).e(th);
    }
}
