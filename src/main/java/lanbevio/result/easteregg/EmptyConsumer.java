/*
 * Success callback that does nothing with its value and always returns Unit. The one shared
 * INSTANCE is used where a request's response is not needed.
 */
package lanbevio.result.easteregg;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyConsumer extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    public EmptyConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(Object obj) {
        accept(obj);
        return Unit.INSTANCE;
    }

    // The result is ignored.
    public final void accept(Object obj) {
    }
}
