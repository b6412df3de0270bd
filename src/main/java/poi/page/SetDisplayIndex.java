/*
 * Position block used by trackScoreClick; puts the captured int into the display index as a
 * decimal string.
 */
package poi.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class SetDisplayIndex extends Lambda implements Function1 {
    public final int $index;

    public SetDisplayIndex(int i) {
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
        // No offset is added, unlike SetIndex and SetPosition: a score of 4 is sent as "4".
        receiver.setDisplayIndex(String.valueOf(this.$index));
    }
}
