/*
 * Position callback for SkuTrackHelper.trackSort that writes the sort string, captured at
 * construction, into a PositionBuilder.
 */
package app.lanbevio.sku.similar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.PositionBuilder;

public final class SortTracker extends Lambda implements Function1 {
    public final String sort;

    public SortTracker(String sort) {
        super(1);
        this.sort = sort;
    }

    @Override
    public Object invoke(Object o) {
        // This casts to PositionBuilder and returns Unit, so another argument type fails with
        // ClassCastException.
        invoke((PositionBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(PositionBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setSort(this.sort);
    }
}
