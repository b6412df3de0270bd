/*
 * Fills an ad-target builder for the AR makeup entry: the target is always ar_makeup_target, and
 * the action is impression when the constructor flag is true and click otherwise.
 * SkuTrackHelper.trackArMakeup creates one per event and passes it to withAdTarget.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class ArMakeupParams extends Lambda implements Function1 {
    public final boolean isImpression;

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(TargetType.ar_makeup_target);
        ActionType action;
        // The exposure callback in SkuTrackHelper passes true, so exposed AR entries are recorded
        // as impressions; a caller passing false records a click.
        if (isImpression) {
            action = ActionType.impression;
        } else {
            action = ActionType.click;
        }

        builder.setAction(action);
    }

    public ArMakeupParams(boolean isImpression) {
        super(1);
        this.isImpression = isImpression;
    }
}
