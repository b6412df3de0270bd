/*
 * Maps each brand-row click, which carries only Unit, to the constant SKU_CLICK_BRAND_PARAM
 * action; one shared instance serves all holders.
 */
package search.note.adapter;

import io.reactivex.functions.Function;

import lanbevio.sku.page.SkuActionType;

import kotlin.Unit;

public final class BrandParamMapper implements Function<Unit, SkuActionType> {
    public static final BrandParamMapper INSTANCE = new BrandParamMapper();

    @Override
    public final SkuActionType apply(Unit unit) {
        return SkuActionType.SKU_CLICK_BRAND_PARAM;
    }
}
