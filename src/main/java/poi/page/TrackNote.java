/*
 * Ad-target block for trackNoteAction on the note target, passing on whatever action the caller
 * chose.
 */
package poi.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class TrackNote extends Lambda implements Function1 {
    public final ActionType $actionType;

    public TrackNote(ActionType actionType) {
        super(1);
        this.$actionType = actionType;
    }

    @Override
    public Object invoke(Object adTargetBuilder) {
        invoke((AdTargetBuilder) adTargetBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTargetType(TargetType.note);
        // The action is set unchanged, such as ActionType.impression from bindImpression;
        // trackNoteAction rejects a null action before building this block.
        receiver.setAction(this.$actionType);
    }
}
