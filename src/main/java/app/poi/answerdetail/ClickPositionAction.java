/*
 * Writes a click position into an event, converting the 0-based adapter index to 1-based.
 */
package app.poi.answerdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Position;

public final class ClickPositionAction extends Lambda<Unit> implements Function1<Position.Builder, Unit> {
    private final int position;

    public ClickPositionAction(int position) {
        super(1);
        this.position = position;
    }

    @Override
    public final Unit invoke(Position.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // An adapter index of 0 is reported as 1, and 4 as 5.
        builder.setPosition(this.position + 1);
        return Unit.INSTANCE;
    }
}
