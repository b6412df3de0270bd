/*
 * Writes the exposed row's position into a note event, converting the 0-based adapter index to
 * 1-based.
 */
package app.poi.answerdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Position;

public final class ExposePositionAction extends Lambda<Unit> implements Function1<Position.Builder, Unit> {
    private final int position;

    public ExposePositionAction(int position) {
        super(1);
        this.position = position;
    }

    @Override
    public final Unit invoke(Position.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // An index of 2 is sent as position 3.
        builder.setPosition(this.position + 1);
        return Unit.INSTANCE;
    }
}
