/*
 * Maps each variants-row click to SKU_CLICK_MORE_PARAM, ignoring the Unit payload; one shared
 * instance is reused.
 */
package search.note.adapter;

import io.reactivex.functions.Function;

import lanbevio.sku.page.SkuActionType;

import kotlin.Unit;

public final class MoreParamMapper implements Function<Unit, SkuActionType> {
    public static final MoreParamMapper INSTANCE = new MoreParamMapper();

    @Override
    public final SkuActionType apply(Unit unit) {
        return SkuActionType.SKU_CLICK_MORE_PARAM;
    }
}
