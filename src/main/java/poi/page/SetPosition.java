/*
 * Position block for trackRoom, with the same zero-based to one-based shift as SetIndex.
 */
package poi.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class SetPosition extends Lambda implements Function1 {
    public final int $index;

    public SetPosition(int i) {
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
        // A room at index 2 goes out as position 3.
        receiver.setPosition(this.$index + 1);
    }
}
