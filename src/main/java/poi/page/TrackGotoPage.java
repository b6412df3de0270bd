/*
 * Stateless ad-target block for trackPostNote, marking a goto_page action on the note compose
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

public final class TrackGotoPage extends Lambda implements Function1 {
    public static final TrackGotoPage INSTANCE = new TrackGotoPage();

    public TrackGotoPage() {
        super(1);
    }

    @Override
    public Object invoke(Object adTargetBuilder) {
        invoke((AdTargetBuilder) adTargetBuilder);
        return Unit.INSTANCE;
    }

    /**
     * The posted value itself is carried separately, by SetIdValue in the position block.
     */
    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTargetType(TargetType.note_compose_target);
        receiver.setAction(ActionType.goto_page);
    }
}
