/*
 * Fills a position builder with the index plus one, turning a zero-based index into a one-based
 * position, so index 0 becomes position 1. SkuTrackHelper.trackFilterTag adds it only for null or
 * non-video tags.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class IndexParams extends Lambda implements Function1 {
    public final int index;

    @Override
    public Object invoke(Object builder) {
        invoke((PositionBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(PositionBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPosition(index + 1);
    }

    public IndexParams(int index) {
        super(1);
        this.index = index;
    }
}
