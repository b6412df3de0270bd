/*
 * Fills an ad-target builder for one goods card. The target type is always spv, and the boolean
 * given at construction decides whether the event counts as an impression or a click.
 */
package app.search.goods.sku;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class ImpressionAction extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public final boolean impression;

    public ImpressionAction(boolean impression) {
        super(1);
        this.impression = impression;
    }

    @Override
    public Unit invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTargetType(TargetType.spv);
        // True gives impression and false gives click; SkuTracker's exposure callback always
        // passes true.
        builder.setAction(impression ? ActionType.impression : ActionType.click);
        return Unit.INSTANCE;
    }
}
