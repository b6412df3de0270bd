/*
 * Stateless ad-target block for trackPageEnd that sets only the page_end action, with no target
 * type.
 */
package poi.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class TrackPageEnd extends Lambda implements Function1 {
    public static final TrackPageEnd INSTANCE = new TrackPageEnd();

    public TrackPageEnd() {
        super(1);
    }

    @Override
    public Object invoke(Object adTargetBuilder) {
        invoke((AdTargetBuilder) adTargetBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Page id, instance and duration are filled by trackPageEnd's page block, not here.
        receiver.setAction(ActionType.page_end);
    }
}
