/*
 * Fills an ad-target builder for a filter interaction on the sku result list. It records the
 * action it was built with and always sets the target type to the spvs result target.
 * SkuTracker.trackFilterAction creates one per call.
 */
package app.search.goods.sku;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class FilterActionAction extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    /**
     * This action is written on every invoke, and the caller picks it for each filter event.
     */
    public final ActionType action;

    public FilterActionAction(ActionType action) {
        super(1);
        this.action = action;
    }

    @Override
    public Unit invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(action);
        builder.setTargetType(TargetType.search_result_spvs_target);
        return Unit.INSTANCE;
    }
}
