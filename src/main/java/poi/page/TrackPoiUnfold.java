/*
 * Stateless ad-target block for trackLinkClick, marking a target_unfold action on the poi target.
 */
package poi.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class TrackPoiUnfold extends Lambda implements Function1 {
    public static final TrackPoiUnfold INSTANCE = new TrackPoiUnfold();

    public TrackPoiUnfold() {
        super(1);
    }

    @Override
    public Object invoke(Object adTargetBuilder) {
        invoke((AdTargetBuilder) adTargetBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Same target type as TrackPoi, so the action alone tells an unfold from a poi click or
        // impression.
        receiver.setTargetType(TargetType.poi);
        receiver.setAction(ActionType.target_unfold);
    }
}
