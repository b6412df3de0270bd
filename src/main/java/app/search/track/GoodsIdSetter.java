/*
 * Function that copies the id of the captured GoodsItem into an AdTrackBuilder;
 * SearchTracker.trackGoodsAction hands one to withMallGoods.
 */
package app.search.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.AdTrackBuilder;
import lanbevio.search.model.GoodsItem;

public final class GoodsIdSetter extends Lambda<Unit> implements Function1<AdTrackBuilder, Unit> {
    public final GoodsItem goodsItem;

    public GoodsIdSetter(GoodsItem goodsItem) {
        super(1);
        this.goodsItem = goodsItem;
    }

    /**
     * Throws if the builder is null. It reads the id when this runs, not when the setter is built,
     * so it requires a non-null goodsItem.
     */
    public final void apply(@NotNull AdTrackBuilder adTrackBuilder) {
        Intrinsics.checkParameterIsNotNull(adTrackBuilder, "$receiver");
        adTrackBuilder.setGoodsId(this.goodsItem.getId());
    }

    @Override
    public Unit invoke(AdTrackBuilder builder) {
        apply(builder);
        return Unit.INSTANCE;
    }
}
