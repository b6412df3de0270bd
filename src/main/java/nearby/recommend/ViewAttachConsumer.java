/*
 * Kotlin function object of arity one that takes a Unit and only checks that it is non-null;
 * SearchController subscribes it to presenter attach events.
 */
package nearby.recommend;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewAttachConsumer extends Lambda implements Function1 {
    public static final ViewAttachConsumer INSTANCE = new ViewAttachConsumer();

    public ViewAttachConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object unit) {
        // Bridge from the untyped Function1 call; an argument that is not a Unit throws
        // ClassCastException.
        invoke((Unit) unit);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
    }
}
