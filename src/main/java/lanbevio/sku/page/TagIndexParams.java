/*
 * Fills a position builder with the index plus one, so a zero-based index 2 is reported as
 * position 3. SkuTrackHelper.trackTagScore uses it with the search-word display target.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class TagIndexParams extends Lambda implements Function1 {
    public final int index;

    @Override
    public Object invoke(Object builder) {
        invoke((PositionBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(PositionBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPosition(index+1);
    }

    public TagIndexParams(int index) {
        super(1);
        this.index = index;
    }
}
