/*
 * Fills the event part of an item event for ChildSceneExposureTracker.trackItemEvent. The target
 * type is always scenic_spot_project, and the flag captured at construction chooses the action.
 */
package poi.childscene.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class ImpressionTrackAction extends Lambda implements Function1 {
    public final boolean $isImpression;

    public ImpressionTrackAction(boolean z) {
        super(1);
        this.$isImpression = z;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.scenic_spot_project);
        // true gives impression, which is what the exposure callback sends; false gives click.
        adTargetBuilder.setAction(this.$isImpression ? ActionType.impression : ActionType.click);
    }
}
