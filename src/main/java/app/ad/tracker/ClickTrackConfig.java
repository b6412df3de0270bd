/*
 * Shared event config that marks an AdTarget.Builder as an ads target with a click action;
 * AdTrackerPresenter.trackClick passes INSTANCE to withEvent.
 */
package app.ad.tracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;
import app.track.event.model.TargetType;

final class ClickTrackConfig extends Lambda implements Function1 {
    public static final ClickTrackConfig INSTANCE = new ClickTrackConfig();

    ClickTrackConfig() {
        super(1);
    }

    /**
     * The untyped entry point casts its argument to AdTarget.Builder, so any other type throws
     * ClassCastException.
     */
    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object obj) {
        invoke((AdTarget.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTarget.Builder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.ads_target);
        adTargetBuilder.setAction(ActionType.click);
    }
}
