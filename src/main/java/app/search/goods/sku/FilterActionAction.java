package app.search.goods.sku;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import proto.tracker.data.event.ActionType;
import proto.tracker.data.event.AdTargetBuilder;
import proto.tracker.data.event.TargetType;

/**
 * Target block that forwards the caller's action unchanged and always adds the spvs result target
 * type, whatever the page.
 */
public final class FilterActionAction extends Lambda implements Function1<AdTargetBuilder, Unit> {
    public final ActionType action;

    public FilterActionAction(ActionType action) {
        super(1);
        this.action = action;
    }

    @Override
    public Unit invoke(AdTargetBuilder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setAction(action);
        $receiver.setTargetType(TargetType.search_result_spvs_target);
        return Unit.INSTANCE;
    }
}
