/*
 * Ad-target block for trackSurroundSite on the poi target, choosing the action from a captured
 * flag.
 */
package poi.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class TrackPoi extends Lambda implements Function1 {
    public final boolean $isImpression;

    public TrackPoi(boolean z) {
        super(1);
        this.$isImpression = z;
    }

    @Override
    public Object invoke(Object adTargetBuilder) {
        invoke((AdTargetBuilder) adTargetBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTargetType(TargetType.poi);
        // true gives impression and false gives click; the site id and selected site tag come from
        // trackSurroundSite's other blocks.
        receiver.setAction(this.$isImpression ? ActionType.impression : ActionType.click);
    }
}
