/*
 * Stateless ad-target block for trackScoreEntryClick, marking target_unfold on the tag_score
 * target.
 */
package poi.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class TrackTagScore extends Lambda implements Function1 {
    public static final TrackTagScore INSTANCE = new TrackTagScore();

    public TrackTagScore() {
        super(1);
    }

    @Override
    public Object invoke(Object adTargetBuilder) {
        invoke((AdTargetBuilder) adTargetBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTargetType(TargetType.tag_score);
        // TrackPoiUnfold uses the same target_unfold action, but on the poi target type.
        receiver.setAction(ActionType.target_unfold);
    }
}
