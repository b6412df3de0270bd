/*
 * Fills a position builder's item position with the index as a string. It does not apply the
 * plus-one shift that IndexParams uses, so index 2 stays "2". SkuTrackHelper.trackItemPosition
 * builds it.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class IndexStringParams extends Lambda implements Function1 {
    public final int index;

    @Override
    public Object invoke(Object builder) {
        invoke((PositionBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(PositionBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setItemPosition(String.valueOf(index));
    }

    public IndexStringParams(int index) {
        super(1);
        this.index = index;
    }
}
