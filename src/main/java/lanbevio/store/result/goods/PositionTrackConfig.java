/*
 * Fills the index section of a tracking record with the card's position, shifted from the
 * zero-based value it is given to one-based.
 */
package lanbevio.store.result.goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.IndexInfo;

public final class PositionTrackConfig extends Lambda implements Function1 {
    public final int position;

    public PositionTrackConfig(int position) {
        super(1);
        this.position = position;
    }

    @Override
    public Object invoke(Object o) {
        invoke((IndexInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(IndexInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // Example: view position 5 with goods starting at 3 gives 2 here, which is sent as object
        // position 3.
        builder.setObjectPosition(this.position + 1);
    }
}
