/*
 * Fills an ad-target builder with the live_anchor target and the click action. The shared INSTANCE
 * holds no state, so it is reused for every event. SkuTrackHelper.trackLiveNote pairs it with
 * LiveNoteParams and NoteIdParams.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class LiveAnchorClickParams extends Lambda implements Function1 {
    public static final LiveAnchorClickParams INSTANCE =
            new LiveAnchorClickParams();

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // Target and action are fixed; the room, user and note ids come from the other fillers on
        // the same event.
        builder.setTarget(TargetType.live_anchor);
        builder.setAction(ActionType.click);
    }

    public LiveAnchorClickParams() {
        super(1);
    }
}
