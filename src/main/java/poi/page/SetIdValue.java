/*
 * Position block used by trackPostNote; writes the captured int as a decimal string into the
 * position's name field, not into an id or index.
 */
package poi.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class SetIdValue extends Lambda implements Function1 {
    public final int $index;

    public SetIdValue(int i) {
        super(1);
        this.$index = i;
    }

    @Override
    public Object invoke(Object positionBuilder) {
        invoke((PositionBuilder) positionBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(PositionBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // No offset is added: 2 is sent as the name "2".
        receiver.setName(String.valueOf(this.$index));
    }
}
