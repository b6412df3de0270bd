/*
 * Writes a list position, captured at construction, into the position section of a tracking event.
 */
package lanbevio.search.result.goods.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

final class PositionSetter extends Lambda implements Function1 {
    private final int position;

    public void invoke(PositionBuilder positionBuilder) {
        Intrinsics.checkParameterIsNotNull(positionBuilder, "$receiver");
        // Converts the 0-based adapter position to 1-based, so the first item, at position 0, is
        // tracked as 1.
        positionBuilder.setPosition(this.position + 1);
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((PositionBuilder) receiver);
        return Unit.INSTANCE;
    }

    PositionSetter(int position) {
        super(1);
        this.position = position;
    }

}
