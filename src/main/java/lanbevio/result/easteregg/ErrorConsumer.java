/*
 * Error callback that checks the throwable is not null and then drops it. Used for the
 * close-feedback request, so a failed request is neither reported nor rethrown.
 */
package lanbevio.result.easteregg;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorConsumer extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    public ErrorConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        accept(th);
        return Unit.INSTANCE;
    }

    public final void accept(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
    }
}
