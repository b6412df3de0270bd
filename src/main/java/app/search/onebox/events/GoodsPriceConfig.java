/*
 * Fills the ad-track section with a goods id and its original and new prices, turning both price
 * strings into floats.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.track.event.model.AdTrackBuilder;

public final class GoodsPriceConfig extends Lambda<Unit> implements Function1<AdTrackBuilder, Unit> {
    public final String goodsId;
    public final String goodsNewPrice;
    public final String goodsOriginPrice;

    /**
     * The constructor takes the original price before the new price, and logGoodsImpression passes
     * them in that order.
     */
    public GoodsPriceConfig(String goodsId, String goodsOriginPrice, String goodsNewPrice) {
        super(1);
        this.goodsId = goodsId;
        this.goodsOriginPrice = goodsOriginPrice;
        this.goodsNewPrice = goodsNewPrice;
    }

    @Override
    public final Unit invoke(AdTrackBuilder builder) {
        builder.setId(this.goodsId);
        // toFloatOrNull gives null for text that is not a number. For example, "19.9" records
        // 19.9, while "free" records 0.0 instead of throwing.
        Float originPrice = StringsKt.toFloatOrNull(this.goodsOriginPrice);
        builder.setOriginPrice(originPrice != null ? originPrice : 0.0F);
        Float newPrice = StringsKt.toFloatOrNull(this.goodsNewPrice);
        // The new price is parsed on its own, so one bad price does not zero the other.
        builder.setNewPrice(newPrice != null ? newPrice : 0.0F);
        return Unit.INSTANCE;
    }
}
