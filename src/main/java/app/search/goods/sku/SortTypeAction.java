/*
 * Maps the sort type chosen on the sku result page to a resort action on an ad-target builder,
 * always with the spvs result target type. SkuTracker.trackSortChange builds one per call with the
 * new sort type.
 */
package app.search.goods.sku;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import search.result.goods.recommend.FilterState;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class SortTypeAction extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public final String sortType;

    public SortTypeAction(String sortType) {
        super(1);
        this.sortType = sortType;
    }

    @Override
    public Unit invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTargetType(TargetType.search_result_spvs_target);
        // The sort type is compared with FilterState's price-ascending and price-descending
        // values. Anything else, null included since areEqual tolerates null, is reported as
        // search_resort_by_ai. For example, the price-descending value yields
        // search_resort_by_price_desc.
        builder.setAction(Intrinsics.areEqual(sortType, FilterState.COMPANION.getPriceAscSort()) ?
                ActionType.search_resort_by_price_asc : Intrinsics.areEqual(sortType, FilterState.COMPANION.getPriceDescSort())
                ? ActionType.search_resort_by_price_desc : ActionType.search_resort_by_ai);
        return Unit.INSTANCE;
    }
}
