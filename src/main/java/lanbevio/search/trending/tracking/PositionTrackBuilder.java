/*
 * Position callback that turns the zero-based adapter position it was built with into the reported
 * position. For example, adapter position 0 is sent as 1 and position 4 as 5.
 */
package lanbevio.search.trending.tracking;

import app.track.event.model.PositionBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PositionTrackBuilder extends Lambda<Unit> implements Function1<PositionBuilder, Unit>{
    private final int position;

    public Unit invoke(PositionBuilder receiver) {
        // tracked positions start at 1
        receiver.setPosition(position + 1);
        return Unit.INSTANCE;
    }

    public PositionTrackBuilder(int position) {
        super(1);
        this.position = position;
    }
}
