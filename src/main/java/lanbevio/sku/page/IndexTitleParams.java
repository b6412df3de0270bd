/*
 * Fills a position builder with a one-based position and a label taken from the given title.
 * SkuTrackHelper.trackParamClick uses it for base-info entries, so running index 0 is reported as
 * position 1 together with that entry's label.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class IndexTitleParams extends Lambda implements Function1 {
    public final int position;
    public final String title;

    @Override
    public Object invoke(Object builder) {
        invoke((PositionBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(PositionBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPosition(position + 1);
        builder.setLabel(title);
    }

    public IndexTitleParams(int position, String title) {
        super(1);
        this.position = position;
        this.title = title;
    }
}
