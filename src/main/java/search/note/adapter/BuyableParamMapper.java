/*
 * Maps each vendor-row click, carrying only Unit, to the constant SKU_CLICK_BASE_INFO_BUYABLE
 * action; one shared instance is reused.
 */
package search.note.adapter;

import io.reactivex.functions.Function;

import lanbevio.sku.page.SkuActionType;

import kotlin.Unit;

public final class BuyableParamMapper implements Function<Unit, SkuActionType> {
    public static final BuyableParamMapper INSTANCE = new BuyableParamMapper();

    @Override
    public final SkuActionType apply(Unit unit) {
        return SkuActionType.SKU_CLICK_BASE_INFO_BUYABLE;
    }
}
