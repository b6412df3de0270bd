package poi.childscene.presenter;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import tracking.proto.schema.model.ActionType;
import tracking.proto.schema.model.AdTargetBuilder;
import tracking.proto.schema.model.TargetType;

/**
 * Marks the target as a scenic spot project; isImpression true reports an impression, false a
 * click.
 */
public final class ImpressionTrackAction extends Lambda implements Function1 {
    public final boolean $isImpression;

    public ImpressionTrackAction(boolean z) {
        super(1);
        this.$isImpression = z;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.a;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.b(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.scenic_spot_project);
        adTargetBuilder.setAction(this.$isImpression ? ActionType.impression : ActionType.click);
    }
}
