/*
 * Stateless ad-target block for trackScoreClick, marking target_submit_success on the tag_score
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

public final class TrackSubmitSuccess extends Lambda implements Function1 {
    public static final TrackSubmitSuccess INSTANCE = new TrackSubmitSuccess();

    public TrackSubmitSuccess() {
        super(1);
    }

    @Override
    public Object invoke(Object adTargetBuilder) {
        invoke((AdTargetBuilder) adTargetBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Shares tag_score with TrackTagScore, so only the action tells a submitted score from
        // opening the score entry.
        receiver.setTargetType(TargetType.tag_score);
        receiver.setAction(ActionType.target_submit_success);
    }
}
