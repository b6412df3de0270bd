/*
 * Fills an ad-target builder with any given target, and with impression or click according to the
 * flag. SkuTrackHelper.createTracker builds one per event, so createExposureTracker yields
 * impression events and createClickTracker or trackTarget yield click events for the same target.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class TargetImpressionParams extends Lambda implements Function1 {
    public final TargetType target;

    public final boolean isImpressionMode;

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(target);
        ActionType action;
        // There is no per-target rule, so every target follows the same flag; comment keywords and
        // the red-heart rank both come through here.
        if (isImpressionMode) {
            action = ActionType.impression;
        } else {
            action = ActionType.click;
        }

        builder.setAction(action);
    }

    public TargetImpressionParams(TargetType target, boolean isImpressionMode) {
        super(1);
        this.target = target;
        this.isImpressionMode = isImpressionMode;
    }
}
