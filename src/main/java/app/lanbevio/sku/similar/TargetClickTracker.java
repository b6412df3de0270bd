package app.lanbevio.sku.similar;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import track.platform.data.model.ActionType;
import track.platform.data.model.AdTargetBuilder;
import track.platform.data.model.TargetType;

/**
 * Target config for a click on whatever target trackTarget was given; unlike the popup trackers it
 * is not a shared instance, since the target varies.
 */
public final class TargetClickTracker extends Lambda implements Function1 {
    public final TargetType target;

    public TargetClickTracker(TargetType target) {
        super(1);
        this.target = target;
    }

    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.a;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.b(receiver, "$receiver");
        receiver.setTarget(this.target);
        receiver.setAction(ActionType.click);
    }
}
