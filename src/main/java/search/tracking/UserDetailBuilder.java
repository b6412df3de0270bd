/*
 * Fills the position block of a user event with the row's one-based position and the fixed type
 * "user_detail".
 */
package search.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class UserDetailBuilder extends Lambda<Unit> implements Function1<PositionBuilder, Unit> {
    public final int position;

    public UserDetailBuilder(int i) {
        super(1);
        this.position = i;
    }

    @Override
    public Unit invoke(PositionBuilder positionBuilder) {
        PositionBuilder positionBuilder2 = positionBuilder;
        Intrinsics.checkParameterIsNotNull(positionBuilder2, "$receiver");
        // The stored position is zero-based, so adapter position 0 is reported as 1.
        positionBuilder2.setPosition(this.position + 1);
        positionBuilder2.setType("user_detail");
        return Unit.INSTANCE;
    }
}
