/*
 * Fills the ad-target section of an event with a fixed pair of values, target type dark_mode and
 * action modal_show. It keeps no state, so the one shared INSTANCE can be reused by every caller.
 * The untyped invoke casts its argument to AdTargetBuilder, delegates, and returns Unit.
 */
package search.brandzone.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class DarkModeTrack extends Lambda implements Function1 {
    public static final DarkModeTrack INSTANCE = new DarkModeTrack();

    public DarkModeTrack() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((AdTargetBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.dark_mode);
        adTargetBuilder.setAction(ActionType.modal_show);
    }
}
