/*
 * Shared ad-target block for trackReload, marking a click on the all-note page target; the single
 * INSTANCE holds no state, so one object serves every such event.
 */
package poi.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class TrackAllNotePage extends Lambda implements Function1 {
    public static final TrackAllNotePage INSTANCE = new TrackAllNotePage();

    public TrackAllNotePage() {
        super(1);
    }

    @Override
    public Object invoke(Object adTargetBuilder) {
        invoke((AdTargetBuilder) adTargetBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Only target type and action are set; the note tag id comes from trackReload's own position
     * block.
     */
    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTargetType(TargetType.tag_poi_all_note_page_target);
        receiver.setAction(ActionType.click);
    }
}
