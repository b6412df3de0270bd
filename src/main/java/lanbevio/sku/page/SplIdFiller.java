/*
 * Writes the stored id into an ad-track builder as the SPL id. SkuTrackHelper.trackSplClick
 * attaches it together with an SplImpressionParams target.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.AdTrackBuilder;

public final class SplIdFiller extends Lambda implements Function1 {
    public final String id;

    public final void fillSplId(AdTrackBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setSplId(id);
    }

    @Override
    public Object invoke(Object builder) {
        fillSplId((AdTrackBuilder) builder);
        return Unit.INSTANCE;
    }

    public SplIdFiller(String id) {
        super(1);
        this.id = id;
    }
}
