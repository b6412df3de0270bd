/*
 * Target callback used by SkuTrackHelper.trackTarget that records a click action on whichever
 * TargetType was passed at construction. Each call to trackTarget creates a new instance, unlike
 * the shared popup and channel tab trackers.
 */
package app.lanbevio.sku.similar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class TargetClickTracker extends Lambda implements Function1 {
    public final TargetType target;

    public TargetClickTracker(TargetType target) {
        super(1);
        this.target = target;
    }

    @Override
    public Object invoke(Object o) {
        // This casts the untyped argument to AdTargetBuilder and returns Unit, so a wrong argument
        // type fails with ClassCastException.
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTarget(this.target);
        receiver.setAction(ActionType.click);
    }
}
