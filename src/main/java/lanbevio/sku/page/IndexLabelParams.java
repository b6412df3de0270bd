/*
 * Fills a position builder by writing the raw index, converted to a string, as the label. No
 * offset is applied, so index 3 becomes the label "3". SkuTrackHelper.trackTagUnfold uses it.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class IndexLabelParams extends Lambda implements Function1 {
    public final int index;

    @Override
    public Object invoke(Object builder) {
        invoke((PositionBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(PositionBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setLabel(String.valueOf(index));
    }

    public IndexLabelParams(int index) {
        super(1);
        this.index = index;
    }
}
